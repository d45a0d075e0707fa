/*
 * Lists a fixed set of registration form choices, each a title with an image, and opens the form
 * screen when one is tapped. Rows come from two parallel arrays. The tapped row's position is
 * saved in TilismatiStorageClass before FormRegistrationActivity starts.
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

import com.lordabex.tilismatiduniya.FormRegistrationActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

public class RegistrationListAdapter extends RecyclerView.Adapter<RegistrationListAdapter.MyHolder> {

    /**
     * listNames and listImages are parallel: index i of each belongs to the same row, and
     * getItemCount uses listNames.length, so both arrays must keep the same length and order.
     */
    private String[] listNames = {"BECOME A STUDENT", "HEALTH PROBLEMS", "MAKE ZAICHA", "ROHANI PROBLEMS", "SHAKHSIYAT NAMA"};
    private Integer[] listImages = {R.drawable.becomeastudentimg, R.drawable.healthproblemimg, R.drawable.makezaichaimg, R.drawable.rohaniproblemimg, R.drawable.shakhsiyatnamaimg};

    private Context mContext;

    public RegistrationListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_register_details, viewGroup, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        myHolder.registerTextView.setText(listNames[i]);
        myHolder.registerImage.setImageResource(listImages[i]);
    }

    @Override
    public int getItemCount() {
        return listNames.length;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.registerImage)
        ImageView registerImage;

        @BindView(R.id.registerTextView)
        TextView registerTextView;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Replaces the adapter's context with the row view's context, which is then used to
            // start the activity on click.
            mContext = view.getContext();
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // getAdapterPosition gives the row's current position, for example 2 for MAKE
                    // ZAICHA; it is stored before startActivity, so the value is already set when
                    // the form activity starts.
                    TilismatiStorageClass.setFormPostion(getAdapterPosition());
                    mContext.startActivity(new Intent(mContext, FormRegistrationActivity.class));
                }
            });
        }
    }
}
