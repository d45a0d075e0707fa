/*
 * Lists categories by name only. Tapping a row stores that category in TilismatiStorageClass and
 * opens OurProductDisplayingActivity. No network request is made. Each holder gets its click
 * listener once, at creation, and the listener looks up the row's position at the moment of the
 * tap.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

public class ProductOurAdapter extends RecyclerView.Adapter<ProductOurAdapter.myHolder>{

    /**
     * Each holder overwrites this with its item view's context, and the click handler then uses it
     * to start the activity.
     */
    private Context mContext;
    private List<CategoryPogo> data;

    public ProductOurAdapter(Context context, List<CategoryPogo> list) {
        mContext = context;
        data = list;
    }

    @NonNull
    @Override
    public ProductOurAdapter.myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_our_products,parent,false);

        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductOurAdapter.myHolder holder, int position) {

        // Binding sets only the text; the click listener stays the one attached when the holder
        // was created.
        holder.textViewOurProduct.setText(data.get(position).getCategory());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class myHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textViewOurProduct)
        TextView textViewOurProduct;

        myHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            // Replaces the adapter's shared context with this row's context every time a holder is
            // created.
            mContext = itemView.getContext();
            // The listener is attached once per holder rather than on every bind, which is why it
            // asks for the position at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // getAdapterPosition is read when the row is tapped, so after reuse the stored
                   // category is the one the row currently shows.
                   TilismatiStorageClass.setProductName(data.get(getAdapterPosition()).getCategory());
                   TilismatiStorageClass.setCatId(data.get(getAdapterPosition()).getCatid());
                   // The Intent has no extras. The name, the id and a product count of 20 are
                   // handed over only through TilismatiStorageClass.
                   TilismatiStorageClass.setProductCount(20);
                   mContext.startActivity(new Intent(mContext, OurProductDisplayingActivity.class));

                }
            });



        }
    }

}
