package com.lordabex.tilismatiduniya.OrderNowProcessFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lordabex.tilismatiduniya.R;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails.PaymentDetailsPogo;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails.PaymentPart;
import com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo.RemoveCart;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.payumoney.core.PayUmoneySdkInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Last checkout step: places the order for the cart and the chosen address, then pays for it
 * through PayU. OrderProcessActivity hands the payment result back here.
 */
public class PaymentPayuFragment extends Fragment {

    private Button butnPayNow;
    private TextView textViewPaymentStatus;
    private String sessionId, orderId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_payu, container, false);
        String amount = getResources().getString(R.string.amount_payable) + " " + TilismatiStorageClass.getAmountTotalPay();
        ((TextView) view.findViewById(R.id.textViewAmountPay)).setText(amount);
        textViewPaymentStatus = view.findViewById(R.id.textViewPaymentStatus);
        butnPayNow = view.findViewById(R.id.butnPayNow);
        butnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
        sessionId = getContext().getSharedPreferences(TilismatiStorageClass.getIdTableNameKey(), Context.MODE_PRIVATE)
                .getString(TilismatiStorageClass.getStringKey(), TilismatiStorageClass.getDefaultKey());
        return view;
    }

    private void placeOrder() {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "Placing your order", "Please Wait", false);
        ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                .placeOrder("placeorder", sessionId, TilismatiStorageClass.getShippingId()).enqueue(new Callback<PaymentDetailsPogo>() {
            @Override
            public void onResponse(@NonNull Call<PaymentDetailsPogo> call, @NonNull Response<PaymentDetailsPogo> response) {
                progressDialog.dismiss();
                PaymentDetailsPogo details = response.body();
                // A step left before the reply came has nothing to show it on; a reply without a
                // body (an HTTP error) is a failed call.
                if (getView() == null) {
                    return;
                }
                if (details == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!details.getStatus().equals("success")) {
                    Toast.makeText(getContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The order now exists, so it is not placed a second time.
                butnPayNow.setEnabled(false);
                orderId = details.getUserdetails().getTxnid();
                StringBuilder productInfo = new StringBuilder();
                for (PaymentPart part : details.getProductinfo().getPaymentParts()) {
                    productInfo.append(productInfo.length() == 0 ? "" : ", ").append(part.getName());
                }
                PayUmoneySdkInitializer.startPayment(getActivity(), new PayUmoneySdkInitializer.PaymentParam(orderId,
                        String.valueOf(details.getAmountpayable()), productInfo.toString(),
                        details.getUserdetails().getName(), details.getUserdetails().getEmail()));
            }

            @Override
            public void onFailure(@NonNull Call<PaymentDetailsPogo> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (getView() != null) {
                    Toast.makeText(getContext(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PayUmoneySdkInitializer.REQUEST_CODE_PAYMENT) {
            return;
        }
        textViewPaymentStatus.setVisibility(View.VISIBLE);
        if (PayUmoneySdkInitializer.isPaid(resultCode, data)) {
            textViewPaymentStatus.setText(R.string.payment_successful);
            ApiClient.getApiClient().create(TilismatiDuniyaInterface.class)
                    .orderPayment("orderpayment", sessionId, orderId, "success").enqueue(new Callback<RemoveCart>() {
                @Override
                public void onResponse(@NonNull Call<RemoveCart> call, @NonNull Response<RemoveCart> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                    } else if (getView() != null) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveCart> call, @NonNull Throwable t) {
                    if (getView() != null) {
                        Toast.makeText(getContext(), t.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            textViewPaymentStatus.setText(R.string.payment_not_completed);
        }
    }
}
