/*
 * One order as Gson reads it: "odid", "total" and "status" become Strings, and "orderdetails"
 * becomes a nested list of Orderdetail items.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOrderDataClass {

    @SerializedName("odid")
    @Expose
    private String odid;

    /**
     * The total is text, so it needs parsing before any arithmetic; "120.50" has to go through a
     * decimal parse, because Integer.parseInt throws on it.
     */
    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("orderdetails")
    @Expose
    private List<Orderdetail> orderdetails;

    public String getOdid() {
        return odid;
    }

    public void setOdid(String odid) {
        this.odid = odid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Orderdetail> getOrderdetails() {
        return orderdetails;
    }

    public void setOrderdetails(List<Orderdetail> orderdetails) {
        this.orderdetails = orderdetails;
    }
}
