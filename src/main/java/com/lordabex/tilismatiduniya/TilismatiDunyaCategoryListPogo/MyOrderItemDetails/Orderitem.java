/*
 * Describes one line item as Gson parses it: nine String fields and one Integer, each set from the
 * JSON key named beside it. Getters and setters pass values straight through with no conversion or
 * validation.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Orderitem {

    @SerializedName("pid")
    @Expose
    private String pid;

    @SerializedName("packid")
    @Expose
    private String packid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("odpacksize")
    @Expose
    private String odpacksize;

    @SerializedName("odtype")
    @Expose
    private String odtype;

    /**
     * odqty, odprice, odprice1 and odshipprice are kept as raw Strings, so code that does
     * arithmetic on them must parse them first and handle null or non-numeric text.
     */
    @SerializedName("odqty")
    @Expose
    private String odqty;

    @SerializedName("odprice")
    @Expose
    private String odprice;

    @SerializedName("odprice1")
    @Expose
    private String odprice1;

    @SerializedName("odshipprice")
    @Expose
    private String odshipprice;

    /**
     * subtotal is the only numeric field; as a boxed Integer it is null when the key is absent,
     * and auto-unboxing that null throws NullPointerException. Nothing in this class relates it to
     * odqty or odprice.
     */
    @SerializedName("subtotal")
    @Expose
    private Integer subtotal;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPackid() {
        return packid;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOdpacksize() {
        return odpacksize;
    }

    public void setOdpacksize(String odpacksize) {
        this.odpacksize = odpacksize;
    }

    public String getOdtype() {
        return odtype;
    }

    public void setOdtype(String odtype) {
        this.odtype = odtype;
    }

    public String getOdqty() {
        return odqty;
    }

    public void setOdqty(String odqty) {
        this.odqty = odqty;
    }

    public String getOdprice() {
        return odprice;
    }

    public void setOdprice(String odprice) {
        this.odprice = odprice;
    }

    public String getOdprice1() {
        return odprice1;
    }

    public void setOdprice1(String odprice1) {
        this.odprice1 = odprice1;
    }

    public String getOdshipprice() {
        return odshipprice;
    }

    public void setOdshipprice(String odshipprice) {
        this.odshipprice = odshipprice;
    }

    public Integer getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Integer subtotal) {
        this.subtotal = subtotal;
    }
}
