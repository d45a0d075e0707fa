package com.lordabex.tilismatiduniya;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ProductOurProductAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductCategoryList;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The products of the category stored in TilismatiStorageClass, in a two-column grid.
 */
public class OurProductDisplayingActivity extends AppCompatActivity {

    private RecyclerView recyclerViewOurProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_product_displaying);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(TilismatiStorageClass.getProductName());

        recyclerViewOurProducts = findViewById(R.id.recyclerViewOurProducts);
        recyclerViewOurProducts.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewOurProducts.setHasFixedSize(true);
        readJsonProducts();
    }

    private void readJsonProducts() {
        // The first page, getProductCount() products long.
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .getOurProducts("products", TilismatiStorageClass.getCatId(), "1", String.valueOf(TilismatiStorageClass.getProductCount()))
                .enqueue(new Callback<ProductCategoryList>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductCategoryList> call, @NonNull Response<ProductCategoryList> response) {
                        // A reply without a body (an HTTP error) is a failed call.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        recyclerViewOurProducts.setAdapter(new ProductOurProductAdapter(response.body().getData(), OurProductDisplayingActivity.this));
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProductCategoryList> call, @NonNull Throwable t) {
                        // Asked again after a pause, while the grid is on screen.
                        ApiClient.retryLater(recyclerViewOurProducts, new Runnable() {
                            @Override
                            public void run() {
                                readJsonProducts();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
