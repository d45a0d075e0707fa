/*
 * Stand-in for PayU's payment SDK (com.payumoney.core), which is not served here. It is billing,
 * so it never takes a payment: startPayment opens PaymentActivity, which finishes at once with
 * RESULT_CANCELED, and isPaid reads that result as unpaid.
 */
package com.payumoney.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayUmoneySdkInitializer {

    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String EXTRA_PAID = "com.payumoney.core.PAID";

    /**
     * What is being paid for: the transaction id, the amount, the product and the buyer.
     */
    public static class PaymentParam {
        private final Bundle params = new Bundle();

        public PaymentParam(String txnId, String amount, String productInfo, String firstName, String email) {
            params.putString("txnid", txnId);
            params.putString("amount", amount);
            params.putString("productinfo", productInfo);
            params.putString("firstname", firstName);
            params.putString("email", email);
        }
    }

    /**
     * Starts the payment; its result arrives in the activity's onActivityResult under
     * REQUEST_CODE_PAYMENT.
     */
    public static void startPayment(Activity activity, PaymentParam paymentParam) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtras(paymentParam.params),
                REQUEST_CODE_PAYMENT);
    }

    public static boolean isPaid(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(EXTRA_PAID, false);
    }

    public static class PaymentActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_PAID, false));
            finish();
        }
    }
}
