/*
 * Shows gallery images from ContentStorageData entries as RecyclerView rows, each with an optional
 * caption and a progress bar while the image loads. onBindViewHolder sets the caption, shows the
 * bar, asks Picasso to load the image into the row and hides the bar from the load callback. The
 * list reference from the constructor is read on each bind and on each count.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyHolder> {
    private List<ContentStorageData> list;
    private Context mContext;

    public GalleryAdapter(List<ContentStorageData> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_gallery,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        // An empty title hides the caption. Any other title is shown and the view is made visible
        // again, because a reused row may have had it hidden. Only the empty string counts, so a
        // title made of spaces still shows.
        if (list.get(position).getTitle().equals("")){
            holder.galleryTextView.setVisibility(View.GONE);
        }else{
            holder.galleryTextView.setVisibility(View.VISIBLE);
            holder.galleryTextView.setText(list.get(position).getTitle());
        }
        // The bar shows while this image loads, also in a reused row. The callback hides it on
        // success and also on error, so a failed URL does not leave the bar spinning.
        holder.progressBar.setVisibility(View.VISIBLE);
        Picasso.with(mContext)
                .load(list.get(position).getImage())
                .placeholder(R.drawable.defaultimage)
                .fit()
                .into(holder.galleryImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
        // FIT_XY stretches the image to the view's bounds on both axes, so the image's aspect
        // ratio is not kept.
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

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mContext=itemView.getContext();
        }
    }
}
