/*
 * Wraps the reply's "data" array as a list of HomeSlides; the list keeps the array's order and is
 * null when "data" is absent.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSlidesPogo {

    @SerializedName("data")
    @Expose
    private List<HomeSlides> data;

    public List<HomeSlides> getData() {
        return data;
    }

    public void setData(List<HomeSlides> data) {
        this.data = data;
    }
}
