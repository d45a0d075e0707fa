/*
 * Lists ContentStorageData entries as tappable rows with a title and an optional image, and opens
 * a detail screen for a tapped row. onBindViewHolder fills each recycler_testimonials row, and the
 * holder listens for clicks on the whole row. A click copies the entry's title, content, image and
 * url into TilismatiStorageClass through its setters, then starts DetailDisplayActivity with an
 * Intent that carries no extras.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.DetailDisplayActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomerReviewAdapter extends RecyclerView.Adapter<CustomerReviewAdapter.myHolder> {
    private Context mContext;
    private List<ContentStorageData> data;

    public CustomerReviewAdapter(Context mContext, List<ContentStorageData> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_testimonials,parent,false);
        return new myHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        holder.textViewTitleTestimonials.setText(data.get(position).getTitle());
        // This uses the same "No Image" marker as the contacts list: the view is either hidden, or
        // shown and loaded from the URL. Visibility is reset each time because rows are reused.
        if (data.get(position).getImage().equals("No Image")){
            holder.imageViewTestimonials.setVisibility(View.GONE);
        }else{
            holder.imageViewTestimonials.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(data.get(position).getImage())
                    .placeholder(R.drawable.defaultimage)
                    .fit()
                    .into(holder.imageViewTestimonials);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.imageViewTestimonials)
        ImageView imageViewTestimonials;

        @BindView(R.id.textViewTitleTestimonials)
        TextView textViewTitleTestimonials;

        myHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mContext=itemView.getContext();
            // The holder gets one listener, set once here. It reads the holder's current adapter
            // position at click time, so the tapped row decides which entry is used.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // All four values must be stored before startActivity, because the Intent passed to it
            // carries nothing else.
            TilismatiStorageClass.setDetailTitle(data.get(getAdapterPosition()).getTitle());
            TilismatiStorageClass.setDetailContent(data.get(getAdapterPosition()).getContent());
            TilismatiStorageClass.setDetailImage(data.get(getAdapterPosition()).getImage());
            TilismatiStorageClass.setDetailUrl(data.get(getAdapterPosition()).getUrl());
            mContext.startActivity(new Intent(mContext, DetailDisplayActivity.class));
        }
    }
}
