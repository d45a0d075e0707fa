/*
 * Gson copies the "txnid", "name" and "email" values of one JSON object into these String fields.
 * The getters and setters do nothing else, and an absent key leaves null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The buyer of a placed order; txnid is the order id the payment is made for.
 */
public class Userdetails {

    @SerializedName("txnid")
    @Expose
    private String txnid;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stored as sent, with no format check like the one RegistrationActivity applies.
     */
    @SerializedName("email")
    @Expose
    private String email;

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
