/*
 * Lists orders, one row per MyOrderDataClass, showing the order number, product names, total,
 * status and two buttons. onBindViewHolder builds each label from a string resource plus the
 * order's field, fills in the product names from the order's details, and wires both buttons on
 * every bind. View Details stores the order id in TilismatiStorageClass and opens
 * OrderSummaryActivity. Pay Now is enabled or disabled by status and, when tapped, only shows a
 * dialog.
 */
package com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.tilismatiduniya.OrderSummaryActivity;
import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo.MyOrderDataClass;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.payumoney.core.PayUmoneySdkInitializer;

import java.util.List;

public class MyOrderMainAdapter extends RecyclerView.Adapter<MyOrderMainAdapter.MyViewHolder> {

    List<MyOrderDataClass> data=null;
    Context mContext;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;

    public MyOrderMainAdapter(Context context, List<MyOrderDataClass> listdata) {
        mContext=context;
        data=listdata;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_view_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        // Labels take the form "<resource text> : <value>". For example, an order id of 42 shows
        // the order_no text, a space, a colon, a space and then 42.
        String s=mContext.getResources().getString(R.string.order_no)+" : "+data.get(position).getOdid();
        holder.textViewOrderNumber.setText(s);
        // The number of order details picks the layout. Zero shows a fixed message, one fills
        // textViewProductName, and more fill it with the first title and add views for the rest.
        // Names added for the order a reused row showed before are removed first.
        holder.linearLayoutName.removeViews(1, holder.linearLayoutName.getChildCount() - 1);
        if (data.get(position).getOrderdetails().size()==0){
            holder.textViewProductName.setText("No Product in Cart");
        }else if(data.get(position).getOrderdetails().size()==1){
            s=data.get(position).getOrderdetails().get(0).getTitle();
            holder.textViewProductName.setText(s);
        }else{
            s=data.get(position).getOrderdetails().get(0).getTitle();
            holder.textViewProductName.setText(s);
            // The loop starts at 1 because detail 0 already went into textViewProductName. With
            // three details it adds two TextViews after that one in linearLayoutName.
            for (int i = 1; i <data.get(position).getOrderdetails().size() ; i++) {
                TextView tv=new TextView(mContext);
                // Copying the existing product name's layout params lays out the added names like
                // the first one. Padding, the serif face and the text appearance are set in code
                // because a TextView created in code takes no style from the row layout.
                tv.setLayoutParams(holder.textViewProductName.getLayoutParams());
                tv.setPadding(3,3,3,3);
                tv.setTypeface(Typeface.SERIF);
                tv.setTextAppearance(mContext, R.style.TextAppearance_AppCompat);
                tv.setText(data.get(position).getOrderdetails().get(i).getTitle());
                holder.linearLayoutName.addView(tv);
            }
        }
        s=mContext.getResources().getString(R.string.total_amount)+" : "+data.get(position).getTotal();
        holder.textViewAmount.setText(s);
        s=mContext.getResources().getString(R.string.status)+" : "+data.get(position).getStatus();
        holder.textViewStatus.setText(s);
        // A new listener replaces the old one on each bind. It captures this bind's position, so
        // it opens the order that was at that position when the row was bound.
        holder.butnViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TilismatiStorageClass.setOrderId(data.get(position).getOdid());
                mContext.startActivity(new Intent(mContext, OrderSummaryActivity.class));
            }
        });
        // Status strings must match exactly, including case. Any other status leaves the button
        // enabled, as the layout has it.
        switch (data.get(position).getStatus()){
            case "New":
                holder.butnPayNow.setEnabled(true);
                break;
            case "Cancelled":
                holder.butnPayNow.setEnabled(false);
                break;
            case "In Process":
                holder.butnPayNow.setEnabled(false);
                break;
            default:
                holder.butnPayNow.setEnabled(true);
                break;
        }
        // The enabled state only decides whether this listener can fire at all. The dialog it
        // opens says the payment method is unavailable, and no payment is started.
        holder.butnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With setCancelable(false), the back key and outside taps don't close the dialog,
                // so the OK button's dismiss is the only way to close it.
                new AlertDialog.Builder(mContext).setMessage("Sorry! This Payment method is under process. You can try again by selecting new Items\n\n\tThank You!"
                )
                        .setCancelable(false)
                        .setIcon(R.drawable.app_icon_round)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textViewOrderNumber)
        TextView textViewOrderNumber;

        @BindView(R.id.textViewProductName)
        TextView textViewProductName;

        @BindView(R.id.textViewAmount)
        TextView textViewAmount;

        @BindView(R.id.textViewStatus)
        TextView textViewStatus;

        @BindView(R.id.butnViewDetails)
        Button butnViewDetails;

        @BindView(R.id.butnPayNow)
        Button butnPayNow;

        @BindView(R.id.linearLayoutName)
        LinearLayout linearLayoutName;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // This overwrites the adapter's mContext, so resources, new TextViews, dialogs and
            // activity starts in later binds all use this row view's context.
            mContext=itemView.getContext();
        }
    }
}
