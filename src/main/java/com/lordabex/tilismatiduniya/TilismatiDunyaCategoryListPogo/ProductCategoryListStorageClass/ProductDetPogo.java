/*
 * Gson fills each field from the JSON key of the same name, and the getters and setters only read
 * and write them. Every value, prices included, is a String, and any absent key leaves null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pack of a product: id is the pack id, type is "Normal" or an offer, price is the MRP and
 * price1 our price, dfile is "No File" or the soft copy's URL.
 */
public class ProductDetPogo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("pid")
    @Expose
    private String pid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Prices are text, so comparing them as Strings orders them by characters:
     * "100".compareTo("90") is negative because '1' sorts before '9'. Parse both before deciding
     * which is lower.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("price1")
    @Expose
    private String price1;

    /**
     * A test for the no-file case has to match the text "No File" exactly, including case and the
     * space.
     */
    @SerializedName("dfile")
    @Expose
    private String dfile;

    /**
     * Also text; a blank value makes Double.parseDouble throw, so check it before parsing.
     */
    @SerializedName("dfprice")
    @Expose
    private String dfprice;

    /**
     * Stored exactly as sent; nothing here checks that it is a well-formed address.
     */
    @SerializedName("url")
    @Expose
    private String url;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getDfile() {
        return dfile;
    }

    public void setDfile(String dfile) {
        this.dfile = dfile;
    }

    public String getDfprice() {
        return dfprice;
    }

    public void setDfprice(String dfprice) {
        this.dfprice = dfprice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
