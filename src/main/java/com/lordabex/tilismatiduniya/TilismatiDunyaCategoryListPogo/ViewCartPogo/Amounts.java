/*
 * Holds the four cart amount figures that Gson fills from a response's "total", "shipping",
 * "amountpayable" and "totalsavings" keys, each kept as a string with no parsing or arithmetic
 * here.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amounts
{
    /**
     * Strings keep each figure as the server formats it, so callers that add or compare amounts
     * must parse them, and must handle null when Gson finds no matching key.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("shipping")
    @Expose
    private String shipping;
    @SerializedName("amountpayable")
    @Expose
    private String amountpayable;
    @SerializedName("totalsavings")
    @Expose
    private String totalsavings;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getAmountpayable() {
        return amountpayable;
    }

    public void setAmountpayable(String amountpayable) {
        this.amountpayable = amountpayable;
    }

    public String getTotalsavings() {
        return totalsavings;
    }

    public void setTotalsavings(String totalsavings) {
        this.totalsavings = totalsavings;
    }
}
