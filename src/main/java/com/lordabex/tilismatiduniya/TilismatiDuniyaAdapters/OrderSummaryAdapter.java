/*
 * Shows the lines of an order summary as a read-only RecyclerView list, one row per
 * ViewCartDataPogo in the list passed to the constructor. onCreateViewHolder inflates the row
 * layout, and myHolder binds its widgets. onBindViewHolder then fills the image, quantity, title,
 * prices, total, savings and shipping text from the entry at the given position. The list is kept
 * by reference, and its size is the item count, so changes to it appear only after the adapter is
 * notified.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartDataPogo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.myHolder> {
    /**
     * Used for string resources and Picasso. The holder constructor reassigns it to the row view's
     * context.
     */
    private Context mContext;
    private List<ViewCartDataPogo> data;

    public OrderSummaryAdapter(Context mContext, List<ViewCartDataPogo> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_summary_recycler, parent, false);

        return new myHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final OrderSummaryAdapter.myHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The literal "No Image" marks an entry without a picture, so the view is hidden instead
        // of loaded. Visibility is set in both branches because a recycled row keeps whatever
        // state it had before.
        if (data.get(position).getImage().equals("No Image")) {
            holder.imageCart.setVisibility(View.GONE);
        } else {
            holder.imageCart.setVisibility(View.VISIBLE);
            // fit() waits until the ImageView is measured and scales the picture to its size. The
            // placeholder drawable shows until loading ends.
            Picasso.with(mContext).load(data.get(position).getImage()).placeholder(R.drawable.defaultimage).fit().into(holder.imageCart);
        }

        //setting quantity and title
        String quantity = mContext.getResources().getString(R.string.cart_quantity) + " " + data.get(position).getPqty();
        holder.cartQuantity.setText(quantity);
        holder.textTitleCart.setText(data.get(position).getTitle());

        // Type "Normal" shows getPrice as our price only. Any other type treats getPrice as the
        // MRP and getPrice1 as our price. For example, price 500 and price1 450 on an offer line
        // give a struck "MRP: 500" above "Our Price: 450", with the labels coming from resources.
        if (data.get(position).getType().equals("Normal")) {
            // A reused row may still show the struck MRP of an offer line.
            holder.textMrpCart.setVisibility(View.GONE);
            String our_price_cart = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice();
            holder.textOurPriceCart.setText(our_price_cart);
        } else {
            holder.textMrpCart.setVisibility(View.VISIBLE);
            String mrp_price_cart = mContext.getResources().getString(R.string.cart_mrp_price) + ": " + data.get(position).getPrice();
            holder.textMrpCart.setText(mrp_price_cart.trim());

            // OR-ing keeps the view's other paint flags while adding the strike-through line.
            holder.textMrpCart.setPaintFlags(holder.textMrpCart.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String our_price_cart = mContext.getResources().getString(R.string.cart_our_price) + ": " + data.get(position).getPrice1();
            holder.textOurPriceCart.setText(our_price_cart);

        }

        // Subtotal and savings are shown exactly as the entry provides them; nothing is computed
        // here.
        String total_cart = mContext.getResources().getString(R.string.cart_total_price) + ": " + data.get(position).getSubtotal();
        holder.textTotalPriceCart.setText(total_cart);

        String saving_cart = mContext.getResources().getString(R.string.cart_saving) + ": " + data.get(position).getSavings();
        holder.textviewSavings.setText(saving_cart);

        //setting shipping price

        String ship_price = "Shipping Price : " + data.get(position).getShipprice();
        holder.textShippingPriceCart.setText(ship_price);

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list must not be null.
        return data.size();
    }

    /**
     * Non-static inner class, so its constructor can write the adapter's mContext field.
     */
    class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageCart)
        ImageView imageCart;

        @BindView(R.id.textTitleCart)
        TextView textTitleCart;


        @BindView(R.id.cart_quantity)
        TextView cartQuantity;


        @BindView(R.id.textMrpCart)
        TextView textMrpCart;
        @BindView(R.id.textOurPriceCart)
        TextView textOurPriceCart;
        @BindView(R.id.textview_savings)
        TextView textviewSavings;
        @BindView(R.id.textTotalPriceCart)
        TextView textTotalPriceCart;

        @BindView(R.id.textShippingPriceCart)
        TextView textShippingPriceCart;


        myHolder(View view) {
            super(view);

            // Fills the @BindView fields through the matching binding class. This must happen
            // before onBindViewHolder reads any of them.
            ButterKnife.bind(this, view);
            mContext = view.getContext();
        }
    }
}
