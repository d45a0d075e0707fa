/*
 * Holds one product entry as Gson parses it, with each field set from the JSON key named in its
 * @SerializedName; the getters and setters store and return values unchanged.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Its keys match Orderitem except that there is no "odqty" and the Integer field comes from
 * "total" rather than "subtotal", so parsing one shape with the other class leaves those fields
 * null.
 */
public class Orderdetail {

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
     * odprice, odprice1 and odshipprice are Strings, so numeric use needs parsing and handling of
     * null or malformed text.
     */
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
     * total is a boxed Integer that stays null when the key is missing; unboxing it to int then
     * throws NullPointerException.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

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

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
