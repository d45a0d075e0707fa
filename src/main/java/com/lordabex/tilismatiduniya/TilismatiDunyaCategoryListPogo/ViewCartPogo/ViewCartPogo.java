/*
 * Reads one reply's "data" array into a list of ViewCartDataPogo lines and its "amounts" object
 * into one Amounts. Either is null, not empty, when its key is missing.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ViewCartPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewCartPogo {

    @SerializedName("data")
    @Expose
    private List<ViewCartDataPogo> data;

    @SerializedName("amounts")
    @Expose
    private Amounts amounts;

    public List<ViewCartDataPogo> getData() {
        return data;
    }

    public void setData(List<ViewCartDataPogo> data) {
        this.data = data;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public void setAmounts(Amounts amounts) {
        this.amounts = amounts;
    }
}
