/*
 * Groups one order's details into a summary, shipping details, an item list and amounts, each a
 * nested object Gson builds from the matching JSON key; the class only stores and returns those
 * references.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsData {

    @SerializedName("ordersummary")
    @Expose
    private Ordersummary ordersummary;

    @SerializedName("shippingdetails")
    @Expose
    private Shippingdetail shippingdetails;

    /**
     * The list starts null and stays null when the JSON has no "orderitems" key, so callers must
     * check before iterating rather than expect an empty list.
     */
    @SerializedName("orderitems")
    @Expose
    private List<Orderitem> orderitems = null;

    @SerializedName("amounts")
    @Expose
    private Amounts amounts;

    public Ordersummary getOrdersummary() {
        return ordersummary;
    }

    public void setOrdersummary(Ordersummary ordersummary) {
        this.ordersummary = ordersummary;
    }

    public Shippingdetail getShippingdetails() {
        return shippingdetails;
    }

    public void setShippingdetails(Shippingdetail shippingdetails) {
        this.shippingdetails = shippingdetails;
    }

    public List<Orderitem> getOrderitems() {
        return orderitems;
    }

    public void setOrderitems(List<Orderitem> orderitems) {
        this.orderitems = orderitems;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public void setAmounts(Amounts amounts) {
        this.amounts = amounts;
    }
}
