/*
 * Shows a user's saved addresses as a list and lets each one be deleted on the server.
 * onBindViewHolder copies one ProfileData's fields into a row's text views and attaches a delete
 * handler to its button. That handler calls deleteAddress with the row's id, which reads the
 * stored email from shared preferences and sends a Retrofit request asynchronously. On a success
 * status the ProfileDisplay screen is started again and the current one finished, so the list is
 * reloaded rather than edited in place.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.ProfileDisplay;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile.ProfileData;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProfileDisplayAdapter extends RecyclerView.Adapter<ProfileDisplayAdapter.MyHolder> {
    /**
     * Used for toasts, preferences and starting activities; deleteAddress casts it to
     * ProfileDisplay, so the adapter must be created with that activity.
     */
    private Context baseContext;
    private List<ProfileData> data;

    public ProfileDisplayAdapter(Context context, List<ProfileData> data) {

        this.baseContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_view_recycler, viewGroup, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, @SuppressLint("RecyclerView") final int position) {

        myHolder.userNameView.setText(data.get(position).getName());
        myHolder.mobileNumberView.setText(data.get(position).getMobile());
        myHolder.landmarkView.setText(data.get(position).getLandmark());
        // Example: city Delhi and postal code 110001 give "Delhi-110001"; string concatenation
        // shows a null field as the text null.
        String cityPin = data.get(position).getCity() + "-" + data.get(position).getPostalcode();
        myHolder.cityPinView.setText(cityPin);
        // State and country are joined as "State, Country." with a trailing full stop.
        String stateCountry = data.get(position).getState() + ", " + data.get(position).getCountry() + ".";
        myHolder.stateCountryView.setText(stateCountry);

        myHolder.butnDeleteAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Toast.makeText(baseContext, "Please wait till we complete our action", Toast.LENGTH_SHORT).show();
                // Uses the position captured when this row was bound, looked up in data at click
                // time.
                deleteAddress(data.get(position).getId());
            }
        });

    }

    private void deleteAddress(String id) {

        // The email saved under TilismatiStorageClass keys identifies the account; if none is
        // stored, the default value from the same class is sent instead.
        SharedPreferences shared = baseContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String email = shared.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());

        TilismatiDuniyaInterface tilismatiDuniyaInterface = ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);

        // The literal action name, the user email and the address id form the request, and the
        // reply is parsed as a RemoveCart.
        Call<RemoveCart> deleteCall = tilismatiDuniyaInterface.deleteProfile("deleteaddresses", email, id);

        // enqueue runs the call off the main thread and Retrofit on Android delivers these
        // callbacks on the main thread, so the toasts and the activity start below can touch the
        // UI.
        deleteCall.enqueue(new Callback<RemoveCart>() {

            @Override
            public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                RemoveCart cart = response.body();
                // A reply without a body (an HTTP error) is a failed delete.
                if (cart == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Toast.makeText(baseContext, cart.getMessage(), Toast.LENGTH_SHORT).show();
                // Only the exact status string success triggers the reload; any other status just
                // shows the server's message.
                if (cart.getStatus().equals("success")){
                // Starting a fresh ProfileDisplay and finishing the current one fetches the
                // addresses again, so the deleted row disappears.
                baseContext.startActivity(new Intent(baseContext,ProfileDisplay.class));
                ((ProfileDisplay)baseContext).finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                // Shows the throwable's toString, for example the HttpException built above for a
                // reply with no body.
                Toast.makeText(baseContext, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields in the constructor
     * through the matching ViewBinding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.butnDeleteAddress)
        Button butnDeleteAddress;

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
