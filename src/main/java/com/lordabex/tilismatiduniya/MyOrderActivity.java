package com.lordabex.tilismatiduniya;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.MyOrderMainAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo.MyOrderDataClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo.MyOrderPogoClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The logged-in user's orders. They load on every start, so a cancel made in the details shows
 * on return.
 */
public class MyOrderActivity extends AppCompatActivity {

    private RecyclerView recyclerViewMyOrders;
    private View textViewNoOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerViewMyOrders = findViewById(R.id.recyclerViewMyOrders);
        textViewNoOrders = findViewById(R.id.textViewNoOrders);
        recyclerViewMyOrders.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        String session = getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), MODE_PRIVATE)
                .getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .getOrderDetails("myorders", session).enqueue(new Callback<MyOrderPogoClass>() {
            @Override
            public void onResponse(@NonNull Call<MyOrderPogoClass> call, @NonNull Response<MyOrderPogoClass> response) {
                // A reply without a body (an HTTP error) is a failed load.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<MyOrderDataClass> orders = response.body().getData();
                textViewNoOrders.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerViewMyOrders.setAdapter(new MyOrderMainAdapter(MyOrderActivity.this, orders));
            }

            @Override
            public void onFailure(@NonNull Call<MyOrderPogoClass> call, @NonNull Throwable t) {
                textViewNoOrders.setVisibility(View.VISIBLE);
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
