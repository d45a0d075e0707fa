/*
 * Gson holder for a shipping address with the same keys as ProfileData except "id"; the getters
 * and setters only read and write the fields. All values are Strings, and any missing key leaves
 * its field null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shippingdetail {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The number is kept as text, so leading zeros and a "+" prefix are not lost.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("landmark")
    @Expose
    private String landmark;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Read from the key "postalcode" written as one word; a reply that spells it another way
     * leaves this null.
     */
    @SerializedName("postalcode")
    @Expose
    private String postalcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }
}
