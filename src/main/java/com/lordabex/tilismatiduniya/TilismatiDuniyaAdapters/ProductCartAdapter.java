/*
 * Shows the editable shopping cart as a RecyclerView list and sends update and delete requests for
 * single lines to the server. onBindViewHolder fills each row from the ViewCartDataPogo at its
 * position and wires the row's update and remove buttons to update and removeItem. Both methods
 * read a session id from shared preferences, show a blocking progress dialog and enqueue a
 * Retrofit call built from ApiClient. On a success status they finish the hosting
 * AddToCartActivity and start a fresh one; in every case they then show the server's message. The
 * context used must be an AddToCartActivity for that success path to work.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.AddToCartActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartDataPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductCartAdapter extends RecyclerView.Adapter<ProductCartAdapter.myHolder> {
    /**
     * Used for resources, dialogs, toasts and starting activities. The holder constructor
     * reassigns it to the row view's context.
     */
    private Context mContext;
    private List<ViewCartDataPogo> data;

    public ProductCartAdapter(Context mContext, List<ViewCartDataPogo> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_add_to_cart, parent, false);

        return new myHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ProductCartAdapter.myHolder holder, @SuppressLint("RecyclerView") final int position) {

        // "No Image" marks an entry without a picture. Both branches set visibility because
        // recycled rows keep their previous state.
        if (data.get(position).getImage().equals("No Image")) {
            holder.imageCart.setVisibility(View.GONE);
        } else {
            holder.imageCart.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage).fit().into(holder.imageCart);
        }


        // Shows the stored quantity with the cursor after its last character, so typing adds to
        // the end of the number.
        holder.editQuantityCart.setText(data.get(position).getPqty());
        holder.editQuantityCart.setSelection(data.get(position).getPqty().length());
        holder.textTitleCart.setText(data.get(position).getTitle());

        // A "Normal" line shows only getPrice as our price. Any other type shows getPrice as a
        // struck MRP and getPrice1 as our price. For example, 300 and 250 give a struck "MRP: 300"
        // and "Our Price: 250", with the labels coming from resources.
        if (data.get(position).getType().equals("Normal")) {
            // A reused row may still show the struck MRP of an offer line.
            holder.textMrpCart.setVisibility(View.GONE);
            String our_price_cart = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice();
            holder.textOurPriceCart.setText(our_price_cart);
        } else {
            holder.textMrpCart.setVisibility(View.VISIBLE);
            String mrp_price_cart = mContext.getResources().getString(R.string.cart_mrp_price) + ": " + data.get(position).getPrice();
            holder.textMrpCart.setText(mrp_price_cart.trim());

            holder.textMrpCart.setPaintFlags(holder.textMrpCart.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String our_price_cart = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice1();
            holder.textOurPriceCart.setText(our_price_cart);

        }

        //remove item from cart
        holder.removeItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
            }
        });

        holder.updateItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText itself is passed, so update reads what is typed at click time
                // rather than the value bound earlier.
                update(position, holder.editQuantityCart);
            }
        });

        String total_cart = mContext.getResources().getString(R.string.cart_total_price) + ": " + data.get(position).getSubtotal();
        holder.textTotalPriceCart.setText(total_cart);

        String saving_cart = mContext.getResources().getString(R.string.cart_saving) + ": " + data.get(position).getSavings();
        holder.textviewSavings.setText(saving_cart);

        //setting shipping price

        String ship_price = "Shipping Price : " + data.get(position).getShipprice();
        holder.textShippingPriceCart.setText(ship_price);

    }

    /**
     * Sends the quantity typed in the row's box for the line at position. Only text that is
     * exactly "0" after trimming is rejected locally. Empty or non-numeric text goes to the server
     * unchanged.
     */
    private void update(int position, final EditText editQuantityCart) {
        String quantity = editQuantityCart.getText().toString().trim();
        if (quantity.equals("0")) {
            Toast.makeText(mContext, "Please Enter Correct Quantity or Press Delete Button", Toast.LENGTH_SHORT).show();
            return;
        }
        // The same preferences file and keys are read in removeItem, so both requests carry the
        // same session id.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String session_id;
        // The default key means no string session is stored. The id then falls back to the int key
        // as text, which gives "0" when neither key is set.
        if (sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
            session_id = "" + sharedPreferences.getInt(TilismatiStorageClass.getIntegerKey(), 0);
        } else {
            session_id = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        }


        // The last argument makes the dialog non-cancelable. Every callback path below dismisses
        // it, including the empty-body case that goes through onFailure.
        final ProgressDialog progressDialog = ProgressDialog.show(mContext, "Updating the item", "Processing your request. Please wait!", false);

        Retrofit retrofit = ApiClient.getApiClient();
        TilismatiDuniyaInterface tilismatiDuniyaInterface = retrofit.create(TilismatiDuniyaInterface.class);
        // Sends the action name "updatecart" together with the line id, product id, pack id, new
        // quantity and session id. All of these are read from data when the click happens.
        Call<RemoveCart> call = tilismatiDuniyaInterface.updateCart("updatecart", data.get(position).getId(), data.get(position).getPid(), data.get(position).getPackid(), quantity, session_id);
        // Retrofit runs the request in the background and, on Android, delivers these callbacks on
        // the main thread, so the dialog and Toast can be used here.
        call.enqueue(new Callback<RemoveCart>() {
            @Override
            public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                RemoveCart removeCart = response.body();
                // A reply without a body (an HTTP error) is a failed update.
                if (removeCart == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On "success" the current cart screen is finished and replaced by a new
                // AddToCartActivity, so the whole list is rebuilt instead of being edited in
                // place. Any other status leaves the screen as it is and only shows the message.
                if (removeCart.getStatus().equals("success")) {
                    ((AddToCartActivity) mContext).finish();
                    mContext.startActivity(new Intent(mContext, AddToCartActivity.class));
                }
                progressDialog.dismiss();
                Toast.makeText(mContext, removeCart.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // t.toString() shows the exception class and its message, for example a network
                // error or the HttpException created for an empty body.
                Toast.makeText(mContext, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Deletes the line at position on the server with the action "deletecart", sending only its id
     * and the session id. It then follows the same dismiss, restart and toast path as update. No
     * confirmation is asked before the request.
     */
    private void removeItem(int position) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        String session_id;
        // Same session-id choice as in update: the stored string session if present, otherwise the
        // int key as text, which is "0" when neither key is set.
        if (sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey()).equals(TilismatiStorageClass.getDefaultKey())) {
            session_id = "" + sharedPreferences.getInt(TilismatiStorageClass.getIntegerKey(), 0);
        } else {
            session_id = sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        }


        // Non-cancelable, like the update dialog. Both callbacks dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(mContext, "Deleting the item", "Processing your request. Please wait!", false);

        Retrofit retrofit = ApiClient.getApiClient();
        TilismatiDuniyaInterface tilismatiDuniyaInterface = retrofit.create(TilismatiDuniyaInterface.class);
        Call<RemoveCart> call = tilismatiDuniyaInterface.removeCart("deletecart", data.get(position).getId(), session_id);
        call.enqueue(new Callback<RemoveCart>() {
            @Override
            public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                RemoveCart removeCart = response.body();
                // A response without a body is handled as a failure, so the dialog is still
                // dismissed and an error is shown.
                if (removeCart == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A successful delete restarts the cart activity so the removed row disappears.
                // Other statuses only show the server's message.
                if (removeCart.getStatus().equals("success")) {
                    ((AddToCartActivity) mContext).finish();
                    mContext.startActivity(new Intent(mContext, AddToCartActivity.class));
                }
                progressDialog.dismiss();

                Toast.makeText(mContext, removeCart.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives zero rows for an empty list; the list must not be null.
        return data.size();
    }

    /**
     * Non-static inner class, so its constructor can assign the adapter's mContext.
     */
    class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageCart)
        ImageView imageCart;

        @BindView(R.id.textTitleCart)
        TextView textTitleCart;


        @BindView(R.id.cart_quantity)
        TextView cartQuantity;


        @BindView(R.id.editQuantityCart)
        EditText editQuantityCart;

        @BindView(R.id.textMrpCart)
        TextView textMrpCart;
        @BindView(R.id.textOurPriceCart)
        TextView textOurPriceCart;
        @BindView(R.id.textview_savings)
        TextView textviewSavings;
        @BindView(R.id.textTotalPriceCart)
        TextView textTotalPriceCart;

        @BindView(R.id.updateItemCart)
        Button updateItemCart;
        @BindView(R.id.removeItemCart)
        Button removeItemCart;


        @BindView(R.id.textShippingPriceCart)
        TextView textShippingPriceCart;


        myHolder(View view) {
            super(view);

            // Fills every @BindView field, including both buttons, before onBindViewHolder
            // attaches listeners to them.
            ButterKnife.bind(this, view);
            // The context set here is the one used later by the dialogs, the toasts and the
            // AddToCartActivity cast.
            mContext = view.getContext();
        }
    }
}
