/*
 * Wraps the list of PaymentPart objects that Gson reads from the "paymentParts" key.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Productinfo {

    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("paymentParts")
    @Expose
    private List<PaymentPart> paymentParts = null;

    public List<PaymentPart> getPaymentParts() {
        return paymentParts;
    }

    public void setPaymentParts(List<PaymentPart> paymentParts) {
        this.paymentParts = paymentParts;
    }
}
