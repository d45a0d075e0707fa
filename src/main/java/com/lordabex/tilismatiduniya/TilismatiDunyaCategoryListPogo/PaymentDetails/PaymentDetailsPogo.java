/*
 * Models a payment-details response that Gson fills from JSON: a status String with an Integer
 * status code, a message, a payable amount, and nested Userdetails and Productinfo objects. The
 * class only stores these values, and the getters return the same references that the setters or
 * the parser put in.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailsPogo {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * status and statuscode are separate fields with no check that they agree, and statuscode is
     * null if its key is missing, so unboxing it to int throws NullPointerException.
     */
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;

    @SerializedName("userdetails")
    @Expose
    private Userdetails userdetails;

    @SerializedName("productinfo")
    @Expose
    private Productinfo productinfo;

    @SerializedName("amountpayable")
    @Expose
    private Integer amountpayable;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public void setUserdetails(Userdetails userdetails) {
        this.userdetails = userdetails;
    }

    public Productinfo getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(Productinfo productinfo) {
        this.productinfo = productinfo;
    }

    public Integer getAmountpayable() {
        return amountpayable;
    }

    public void setAmountpayable(Integer amountpayable) {
        this.amountpayable = amountpayable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
