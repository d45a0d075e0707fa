/*
 * Shows a list of ContentStorageData items in a RecyclerView, each row with a title, a content
 * text and an optional image. onCreateViewHolder inflates recycler_contactus, and myHolder binds
 * its views. onBindViewHolder then fills them from the list entry at the given position, passing
 * the content through TilismatiStorageClass.replaceString first. The constructor keeps the list
 * reference it is given, and getItemCount reads its size on each call.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ContentStorageData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactAboutUsAdapter extends RecyclerView.Adapter<ContactAboutUsAdapter.myHolder> {
    private Context mContext;
    private List<ContentStorageData> data;

    public ContactAboutUsAdapter(Context mContext, List<ContentStorageData> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_contactus,parent,false);
        return new myHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        holder.textViewTitleContacts.setText(data.get(position).getTitle());
        // The content goes through replaceString before display, while the title is shown as
        // stored.
        holder.textViewContentContacts.setText(TilismatiStorageClass.replaceString(data.get(position).getContent()));
        // The literal "No Image" marks an entry without a picture. The other branch must set
        // VISIBLE because a reused row may still be GONE from an earlier entry.
        if (data.get(position).getImage().equals("No Image")){
            holder.imageViewContacts.setVisibility(View.GONE);
        }else {
            holder.imageViewContacts.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(data.get(position).getImage())
                    .placeholder(R.drawable.defaultimage)
                    .fit()
                    .into(holder.imageViewContacts);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class myHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageViewContacts)
        ImageView imageViewContacts;

        @BindView(R.id.textViewTitleContacts)
        TextView textViewTitleContacts;

        @BindView(R.id.textViewContentContacts)
        TextView textViewContentContacts;

        myHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Replaces the adapter's context with the row's context, so Picasso in
            // onBindViewHolder uses whichever context was set last.
            mContext=itemView.getContext();
        }
    }
}
