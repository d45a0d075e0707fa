/*
 * Shows the user's saved addresses during ordering and moves on to the order summary once one is
 * chosen. Each row displays a ProfileData's name, mobile, landmark, city with postal code, and
 * state with country. Tapping select records that address's id in TilismatiStorageClass and then
 * swaps an OrderSummaryFragment into the host activity's frame layout. The id is therefore stored
 * before the summary fragment is created.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.OrderNowProcessFragments.OrderSummaryFragment;
import com.lordabex.tilismatiduniya.OrderProcessActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ProfileData;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.MyHolder> {

    /**
     * Must be the OrderProcessActivity that hosts the list, since the select handler casts it to
     * reach its fragment manager.
     */
    private Context baseContext;
    private List<ProfileData> data;

    public ShippingAddressAdapter(Context context, List<ProfileData> data) {

        this.baseContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shipping_address_recycler, viewGroup, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, @SuppressLint("RecyclerView") final int position) {

        myHolder.userNameView.setText(data.get(position).getName());
        myHolder.mobileNumberView.setText(data.get(position).getMobile());
        myHolder.landmarkView.setText(data.get(position).getLandmark());
        // Example: city Lucknow and postal code 226001 display as Lucknow-226001.
        String cityPin = data.get(position).getCity() + "-" + data.get(position).getPostalcode();
        myHolder.cityPinView.setText(cityPin);
        String stateCountry = data.get(position).getState() + ", " + data.get(position).getCountry() + ".";
        myHolder.stateCountryView.setText(stateCountry);

        myHolder.butnSelectAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Saved before the transaction, so the id is already in place when
                // OrderSummaryFragment runs.
                TilismatiStorageClass.setShippingId(data.get(position).getId());

                FragmentManager supportManager = ((OrderProcessActivity) baseContext).getSupportFragmentManager();
                FragmentTransaction transaction = supportManager.beginTransaction();
                // replace removes whatever fragment sits in R.id.frameLayout, including the one
                // showing this list, and shows a new summary; nothing is added to the back stack.
                transaction.replace(R.id.frameLayout, new OrderSummaryFragment());
                // commit schedules the swap rather than performing it immediately.
                transaction.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.userNameView)
        TextView userNameView;

        @BindView(R.id.mobileNumberView)
        TextView mobileNumberView;

        @BindView(R.id.landmarkView)
        TextView landmarkView;

        @BindView(R.id.cityPinView)
        TextView cityPinView;

        @BindView(R.id.stateCountryView)
        TextView stateCountryView;

        @BindView(R.id.butnSelectAddress)
        Button butnSelectAddress;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
