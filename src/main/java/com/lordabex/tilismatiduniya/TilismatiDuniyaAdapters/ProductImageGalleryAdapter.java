/*
 * Feeds a RecyclerView with one ImageView for each ProductImageData entry, and loads each entry's
 * image address through Picasso with a placeholder shown while it loads. The holder's image view
 * is bound by ButterKnife, and each bind reads the list by position.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductImageData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductImageGalleryAdapter extends RecyclerView.Adapter<ProductImageGalleryAdapter.MyHolder> {

    private List<ProductImageData> list;
    private Context mContext;

    /**
     * Package-private, so only classes in this package can create it. The list is kept by
     * reference, and each bind reads it.
     */
    ProductImageGalleryAdapter(List<ProductImageData> list, Context context){
        this.list = list;
        mContext = context;

    }




    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_image_display_gallery, parent, false);

        return new MyHolder(v);
    }



    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // "No Image" marks an entry with no picture. No load is started for it, and a reused
        // row's earlier picture, or its pending load, is cleared.
        if(list.get(position).getImage().equals("No Image")){
            Picasso.with(mContext).cancelRequest(holder.detImageDisplay);
            holder.detImageDisplay.setImageDrawable(null);
        }else{
            // Spaces are the only characters escaped. For example, "a b.jpg" becomes "a%20b.jpg",
            // and every other character reaches Picasso unchanged.
            String imageUrl = list.get(position).getImage().replace(" ","%20");
            // Calling into() on a reused ImageView replaces Picasso's earlier request for that
            // view, so the row ends up showing the newest image.
            Picasso
                    .with(mContext)
                    .load(imageUrl)
                    .placeholder(R.drawable.defaultimage)
                    .fit()
                    .into(holder.detImageDisplay);
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the list's size. Entries marked "No Image" still count and still get
        // an empty row.
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.detImageDisplay)
        ImageView detImageDisplay;

        private MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
