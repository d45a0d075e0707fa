/*
 * Reads the reply's "data" array as a list of ProductDetPogo packs in array order; the list is
 * null if "data" is missing.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.ProductCategoryListStorageClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailsPogo {

    @SerializedName("data")
    @Expose
    private List<ProductDetPogo> data;

    public List<ProductDetPogo> getData() {
        return data;
    }

    public void setData(List<ProductDetPogo> data) {
        this.data = data;
    }
}
