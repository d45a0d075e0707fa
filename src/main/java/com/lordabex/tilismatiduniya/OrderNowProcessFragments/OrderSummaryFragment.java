/*
 * Shows the cart as an order summary and lets the user go on to payment once the cart has loaded
 * from the server. onStart reads the session id from the id SharedPreferences table, prepares the
 * RecyclerView, disables the continue button and calls readJsonDataCart. The asynchronous reply
 * fills the list and, through displayTotalAmount, the totals, then arms the button, which stores
 * the payable amount and swaps in PaymentPayuFragment. A failed reply hides the button instead.
 * All view access depends on the ButterKnife bindings made in onCreateView and released in
 * onDestroyView.
 */
package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDuniyaAdapters.OrderSummaryAdapter;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.Amounts;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartDataPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.ViewCartPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderSummaryFragment extends Fragment {

    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.addToCArtRecyclerView)
    RecyclerView addToCArtRecyclerView;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.totalSaving)
    TextView totalSaving;
    @BindView(R.id.totalShipping)
    TextView totalShipping;
    @BindView(R.id.amountPayable)
    TextView amountPayable;
    @BindView(R.id.butnContinue)
    Button butnContinue;
    Unbinder unbinder;
    @BindView(R.id.itemQuantitySummary)
    TextView itemQuantitySummary;
    @BindView(R.id.totalAmountSummary)
    TextView totalAmountSummary;
    @BindView(R.id.totalShippingSummary)
    TextView totalShippingSummary;
    @BindView(R.id.totalSavingSummary)
    TextView totalSavingSummary;
    @BindView(R.id.amountPayableSummary)
    TextView amountPayableSummary;


    /**
     * Read in onStart and sent with the cart request; if nothing is stored it holds
     * getDefaultKey() and is sent as is.
     */
    String sessionId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_order_summary, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //load data from shared preference
        SharedPreferences sharedPreferences=getContext().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE);
        sessionId=sharedPreferences.getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        //implementing layout manager for the recycler view
        addToCArtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's own size will not change with its items, so it can skip measuring
        // itself again on item changes.
        addToCArtRecyclerView.setHasFixedSize(true);
        //adding divider to the recycler view items, once: onStart runs again on each return
        if (addToCArtRecyclerView.getItemDecorationCount() == 0) {
            addToCArtRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }
        //disable the continue button until the cart is loaded
        butnContinue.setEnabled(false);
        // Runs on every onStart, so coming back to this step reloads the cart and recomputes the
        // totals.
        readJsonDataCart();
    }

    private void readJsonDataCart() {
        Retrofit apiClient= ApiClient.getApiClient();
        TilismatiDuniyaInterface tilismatiDuniyaInterface=apiClient.create(TilismatiDuniyaInterface.class);
        // The call is only queued here; its result arrives later in one of the two callbacks
        // below.
        Call<ViewCartPogo> viewCartPogoCall=tilismatiDuniyaInterface.viewCartItems("viewcart", sessionId);
        viewCartPogoCall.enqueue(new Callback<ViewCartPogo>() {
            @Override
            public void onResponse(@NonNull Call<ViewCartPogo> call, @NonNull Response<ViewCartPogo> response) {
                // Retrofit delivers enqueue callbacks on the main thread on Android, so the views
                // below can be updated directly, unless the step was left before the reply came.
                if (getView() == null) {
                    return;
                }
                final ViewCartPogo viewCartPogo=response.body();
                // A reply without a body (an HTTP error) is a failed load.
                if (viewCartPogo == null) {
                    // HttpException wraps the response, so the toast shows its status code and
                    // message, and routing through onFailure keeps one failure path.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // If the list is empty, the RecyclerView shows no rows and the quantity line reads
                // the label followed by 0.
                List<ViewCartDataPogo> dataPogoList=viewCartPogo.getData();
                //setting the adapter to the recyclerview
                addToCArtRecyclerView.setAdapter(new OrderSummaryAdapter(getContext(), dataPogoList));
                //Item quantity
                String itemQuantity=getResources().getString(R.string.item_quantity)+" "+viewCartPogo.getData().size();
                itemQuantitySummary.setText(itemQuantity);
                displayTotalAmount(viewCartPogo.getAmounts());
                butnContinue.setEnabled(true);
                //checking out the cart
                butnContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //store the payable amount
                        TilismatiStorageClass.setAmountTotalPay(viewCartPogo.getAmounts().getAmountpayable());
                        FragmentManager manager=getActivity().getSupportFragmentManager();
                        FragmentTransaction ft=manager.beginTransaction();
                        // The tag "PayuMoney" lets the fragment be found later with
                        // findFragmentByTag; no back stack entry is added.
                        ft.replace(R.id.frameLayout, new PaymentPayuFragment(), "PayuMoney");
                        ft.commit();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<ViewCartPogo> call, @NonNull Throwable t) {
                // On failure the button is hidden and the user is told. Only displayTotalAmount
                // makes it visible again.
                if (getView() != null) {
                    butnContinue.setVisibility(View.GONE);
                    Toast.makeText(getContext(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Each line is built once and written to both the main and the summary view, so the pairs
     * always match; for example, a total of 500 shows as the total_amount label, a space and 500.
     */
    private void displayTotalAmount(Amounts amounts) {
        butnContinue.setVisibility(View.VISIBLE);
        String total=getResources().getString(R.string.total_amount)+" "+amounts.getTotal();
        totalAmount.setText(total);
        totalAmountSummary.setText(total);
        String saving=getResources().getString(R.string.total_saving)+" "+amounts.getTotalsavings();
        totalSaving.setText(saving);
        totalSavingSummary.setText(saving);
        String shipping=getResources().getString(R.string.total_shipping)+" "+amounts.getShipping();
        totalShipping.setText(shipping);
        totalShippingSummary.setText(shipping);
        String payable=getResources().getString(R.string.amount_payable)+" "+amounts.getAmountpayable();
        amountPayable.setText(payable);
        amountPayableSummary.setText(payable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the getView() checks in the callbacks keep a late
        // reply from touching them.
        unbinder.unbind();
    }
}
