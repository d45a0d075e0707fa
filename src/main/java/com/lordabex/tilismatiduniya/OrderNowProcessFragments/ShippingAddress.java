package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.ShippingAddressAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ProfileData;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ViewProfilePogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Checkout step that lists the saved addresses; choosing one moves on to the order summary.
 */
public class ShippingAddress extends Fragment {

    private RecyclerView recyclerShippingAddress;
    private View textViewNoAddress;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipping_address, container, false);
        recyclerShippingAddress = view.findViewById(R.id.recyclerShippingAddress);
        textViewNoAddress = view.findViewById(R.id.textViewNoAddress);
        recyclerShippingAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        String sessionId = getContext().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE)
                .getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .viewProfile("savedaddresses", sessionId).enqueue(new Callback<ViewProfilePogo>() {
            @Override
            public void onResponse(@NonNull Call<ViewProfilePogo> call, @NonNull Response<ViewProfilePogo> response) {
                // A reply without a body (an HTTP error) is a failed load.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<ProfileData> data = response.body().getData();
                textViewNoAddress.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                // The adapter swaps the checkout steps through the activity's fragment manager.
                recyclerShippingAddress.setAdapter(new ShippingAddressAdapter(getActivity(), data));
            }

            @Override
            public void onFailure(@NonNull Call<ViewProfilePogo> call, @NonNull Throwable t) {
                textViewNoAddress.setVisibility(View.VISIBLE);
            }
        });
    }
}
