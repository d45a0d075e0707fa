/*
 * Gson copies each JSON key of one cart line into the String field of the same name; the getters
 * and setters only read and write them. Every numeric value, quantity and amounts included, is
 * text, and an absent key leaves null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line: id is the cart line id, packid the pack.
 */
public class ViewCartDataPogo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("pid")
    @Expose
    private String pid;

    @SerializedName("packid")
    @Expose
    private String packid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("price1")
    @Expose
    private String price1;

    /**
     * The quantity is text: Integer.parseInt("2") gives 2, while a blank or decimal value such as
     * "2.0" throws NumberFormatException.
     */
    @SerializedName("pqty")
    @Expose
    private String pqty;

    /**
     * Taken as sent; this class does not derive it from price1 and pqty.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    /**
     * Text like the other amounts, so parse it before adding savings across lines; joining "5" and
     * "10" as Strings gives "510".
     */
    @SerializedName("savings")
    @Expose
    private String savings;

    /**
     * Read from the key "shipprice" for each line. It is separate from the "amounts" object that
     * ViewCartPogo reads next to the lines.
     */
    @SerializedName("shipprice")
    @Expose
    private String shipprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPqty() {
        return pqty;
    }

    public void setPqty(String pqty) {
        this.pqty = pqty;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getSavings() {
        return savings;
    }

    public void setSavings(String savings) {
        this.savings = savings;
    }

    public String getShipprice() {
        return shipprice;
    }

    public void setShipprice(String shipprice) {
        this.shipprice = shipprice;
    }
}
