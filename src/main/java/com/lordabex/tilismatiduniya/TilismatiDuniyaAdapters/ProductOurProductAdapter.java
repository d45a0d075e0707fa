/*
 * Shows a list of products, each with a title and a picture that Picasso loads from the product's
 * image address. Tapping an item stores its title and id in TilismatiStorageClass and opens
 * DisplayProductDetailsActivity. It matches ProductSpecialEditionAdapter except for its inflated
 * layout and its public constructor.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.DisplayProductDetailsActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass.ProductData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductOurProductAdapter extends RecyclerView.Adapter<ProductOurProductAdapter.MyHolder> {

    private List<ProductData> list;
    private Context mContext;

    /**
     * Public, so code outside this package can build it. The list is kept by reference and read at
     * each bind and each tap.
     */
    public ProductOurProductAdapter(List<ProductData> list, Context context){
        this.list = list;
        mContext = context;

    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_our_product_display, parent, false);

        return new MyHolder(v);
    }



    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // getTitle supplies the text and getImage supplies the address that the next line parses.
        holder.galleryTextView.setText(list.get(position).getTitle());
        // Uri.parse does not check or escape the string, so an address that contains spaces is
        // passed on as is. ProductImageGalleryAdapter, by contrast, replaces spaces with %20.
        Uri myUri = Uri.parse(list.get(position).getImage());
        // into() replaces any earlier Picasso request for this ImageView, so a reused row does not
        // end up showing the previous product's picture.
        Picasso
                .with(mContext)
                .load(myUri)
                .placeholder(R.drawable.defaultimage)
                .fit()
                .into(holder.galleryImage);

        // FIT_XY stretches the picture to the view's width and height independently, so the aspect
        // ratio is not kept. It is set on every bind.
        holder.galleryImage.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.galleryImage)
        ImageView galleryImage;

        @BindView(R.id.galleryTextView)
        TextView galleryTextView;

        MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The context passed to the constructor is replaced by the item view's context, and
            // the click handler uses that context.
            mContext = itemView.getContext();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the title and id belong to the
                    // product the row shows now.
                    TilismatiStorageClass.setProductName(list.get(getAdapterPosition()).getTitle());
                    TilismatiStorageClass.setProductId(list.get(getAdapterPosition()).getId());
                    // No extras are put on the Intent, and no product count is set here. Only the
                    // title and id are stored through TilismatiStorageClass.
                    mContext.startActivity(new Intent(mContext, DisplayProductDetailsActivity.class));
                }
            });

        }
    }
}
