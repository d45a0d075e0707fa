/*
 * Holds one category entry as Gson parses it: four String fields filled from the JSON keys named
 * in each @SerializedName, read and written by getters and setters with no checks.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryPogo {

    @SerializedName("scategories")
    @Expose
    private String scategories;

    @SerializedName("sscategories")
    @Expose
    private String sscategories;

    /**
     * catid is a String, not a number, so a caller needing a numeric id must parse it; like the
     * other fields, it is null when its key is missing from the JSON.
     */
    @SerializedName("catid")
    @Expose
    private String catid;

    @SerializedName("category")
    @Expose
    private String category;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getScategories() {
        return scategories;
    }

    public void setScategories(String scategories) {
        this.scategories = scategories;
    }

    public String getSscategories() {
        return sscategories;
    }

    public void setSscategories(String sscategories) {
        this.sscategories = sscategories;
    }
}
