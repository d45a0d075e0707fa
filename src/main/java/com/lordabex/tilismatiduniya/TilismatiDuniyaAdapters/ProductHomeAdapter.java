/*
 * Shows one row per category. Each row has a title that opens OurProductDisplayingActivity and a
 * horizontal strip of that category's products, fetched over the network. onBindViewHolder sets
 * the title, tags the strip with the category id and calls setRecyclerAdapter. The Retrofit
 * callback from that call either fills the strip with a ProductSpecialEditionAdapter, or shows the
 * row's empty-state view and schedules another attempt through ApiClient.retryLater. The adapter,
 * its holders and the callbacks share mContext.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.OurProductDisplayingActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.CategoryPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductCategoryList;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProductHomeAdapter extends RecyclerView.Adapter<ProductHomeAdapter.myHolder>{

    /**
     * Each new holder overwrites this with its item view's context. That context is later used to
     * start activities and to build the strip adapters.
     */
    private Context mContext;
    private List<CategoryPogo> data;

    public ProductHomeAdapter(Context context, List<CategoryPogo> list) {
        mContext = context;
        data = list;
    }

    @NonNull
    @Override
    public ProductHomeAdapter.myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_home_products,parent,false);

        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHomeAdapter.myHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Rows come from the category list by index. getCategory supplies the title and getCatid
        // supplies the key for the network request.
        holder.textViewProduct.setText(data.get(position).getCategory());

        holder.textViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent below carries no extras. The category's name and id, plus a product
                // count of 20, reach the next screen only through static setters on
                // TilismatiStorageClass.
                TilismatiStorageClass.setProductName(data.get(position).getCategory());
                TilismatiStorageClass.setCatId(data.get(position).getCatid());
                TilismatiStorageClass.setProductCount(20);
                mContext.startActivity(new Intent(mContext, OurProductDisplayingActivity.class));

            }
        });


        // Each bind starts a new request, so a row that scrolls back into view fetches its
        // products again. The strip is tagged with the category it now shows, so a late reply
        // for the row's earlier category is dropped.
        holder.recyclerViewProduct.setTag(data.get(position).getCatid());
        setRecyclerAdapter(holder.recyclerViewProduct, holder.noItemsAvail, data.get(position).getCatid());



    }

    @Override
    public int getItemCount() {
        // The row count is the category list's size, and every row that gets bound starts its own
        // request.
        return data.size();
    }

    class myHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textViewProduct)
        TextView textViewProduct;

        @BindView(R.id.recyclerViewProduct)
        RecyclerView recyclerViewProduct;

        TextView noItemsAvail;

        myHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            // The adapter's shared field is replaced by this holder's item view context. Later
            // clicks and strip adapters use the context from whichever holder was created last.
            mContext = itemView.getContext();
            // Looked up by hand rather than with @BindView. This is the empty-state view that is
            // shown when the strip's request fails.
            noItemsAvail = itemView.findViewById(R.id.noItemsAvail);
            // The layout manager is set once per holder, so a reused holder keeps its
            // sideways-scrolling strip without setting it again.
            recyclerViewProduct.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            recyclerViewProduct.setHasFixedSize(true);
            // Nested scrolling is turned off, so the strip does not coordinate its scrolling with
            // the scrolling view that holds the rows.
            recyclerViewProduct.setNestedScrollingEnabled(false);



        }
    }


    /**
     * Asks for "products" in category catid with the argument "30". When a response arrives, the
     * strip's adapter is replaced and the row's own empty-state view is updated.
     */
    private void setRecyclerAdapter(final RecyclerView recyclerViewProduct, final TextView noItemsAvail, final String catid) {
        // A new service proxy is built from ApiClient's Retrofit instance on each call, and also
        // on each retry.
        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
        Call<ProductCategoryList> call = tilismatiDuniyaInterface.getSpecialEdition("products",catid,"30");
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so both callbacks can change views directly.
        call.enqueue(new Callback<ProductCategoryList>() {
            @Override
            public void onResponse(@NonNull Call<ProductCategoryList> call, @NonNull Response<ProductCategoryList> response) {
                // If the holder has been rebound since the request started, the tag no longer
                // matches and the reply is ignored. For example, a row asks for catid "5" and is
                // reused for "9" before the reply arrives; the tag is then "9", so the reply for
                // "5" is dropped.
                if (!catid.equals(recyclerViewProduct.getTag())) {
                    return;
                }
                // A reply without a body (an HTTP error) is a failed call.
                if (response.body() == null) {
                    // Sending this case to onFailure reuses the same tag check, empty-state view
                    // and retry path.
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<ProductData> dataList = response.body().getData();

                // A success that follows an earlier failure hides the empty-state view again. If
                // getData returns an empty list, the strip is still shown, just with no items.
                noItemsAvail.setVisibility(View.GONE);
                recyclerViewProduct.setVisibility(View.VISIBLE);

                // A new adapter replaces any earlier one, so a reused strip shows only this
                // category's products.
                recyclerViewProduct.setAdapter(new ProductSpecialEditionAdapter(dataList, mContext));
            }

            @Override
            public void onFailure(@NonNull Call<ProductCategoryList> call, @NonNull Throwable t) {
                // On failure the empty-state view is shown and the same request is sent again for
                // this catid after a pause, while the row still shows it on screen.
                if (!catid.equals(recyclerViewProduct.getTag())) {
                    return;
                }
                // Only the empty-state view changes here. The strip keeps its current visibility
                // and contents.
                noItemsAvail.setVisibility(View.VISIBLE);

                // A retry that fails again reaches this point and schedules another retry. Retries
                // therefore repeat for as long as the strip's tag still equals this catid.
                ApiClient.retryLater(recyclerViewProduct, new Runnable() {
                    @Override
                    public void run() {
                        setRecyclerAdapter(recyclerViewProduct, noItemsAvail, catid);
                    }
                });
            }
        });
    }
}
