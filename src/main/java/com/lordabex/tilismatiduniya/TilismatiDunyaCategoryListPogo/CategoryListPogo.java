/*
 * Gson maps the reply's "data" array onto a list of CategoryPogo. When "data" is missing or null,
 * getData returns null rather than an empty list.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListPogo {

    @SerializedName("data")
    @Expose
    private List<CategoryPogo> data;

    public List<CategoryPogo> getData() {
        return data;
    }

    public void setData(List<CategoryPogo> data) {
        this.data = data;
    }
}
