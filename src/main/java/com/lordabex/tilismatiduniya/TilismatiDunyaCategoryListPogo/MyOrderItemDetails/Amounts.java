/*
 * Carries the four money figures of an order, filled by Gson from the JSON keys named in
 * @SerializedName and read back through plain getters and setters.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amounts {

    /**
     * The fields are boxed Integer, so a missing key gives null, and unboxing that into an int
     * throws NullPointerException; nothing here checks that total, shipping and amountpayable
     * agree with each other.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("shipping")
    @Expose
    private Integer shipping;
    @SerializedName("amountpayable")
    @Expose
    private Integer amountpayable;

    @SerializedName("totalsavings")
    @Expose
    private Integer totalsavings;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getShipping() {
        return shipping;
    }

    public void setShipping(Integer shipping) {
        this.shipping = shipping;
    }

    public Integer getAmountpayable() {
        return amountpayable;
    }

    public void setAmountpayable(Integer amountpayable) {
        this.amountpayable = amountpayable;
    }

    public Integer getTotalsavings() {
        return totalsavings;
    }

    public void setTotalsavings(Integer totalsavings) {
        this.totalsavings = totalsavings;
    }
}
