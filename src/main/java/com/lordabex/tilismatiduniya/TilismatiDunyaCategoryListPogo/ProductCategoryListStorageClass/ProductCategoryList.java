/*
 * Reads the reply's "data" array into a list of ProductData, one per element and in order; a
 * missing "data" makes getData return null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryList {

    @SerializedName("data")
    @Expose
    private List<ProductData> data;

    public List<ProductData> getData() {
        return data;
    }

    public void setData(List<ProductData> data) {
        this.data = data;
    }
}
