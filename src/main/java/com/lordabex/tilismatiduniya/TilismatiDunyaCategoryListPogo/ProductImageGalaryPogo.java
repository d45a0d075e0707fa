/*
 * Maps the reply's "data" array onto a list of ProductImageData, keeping array order; a missing
 * "data" leaves the list null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductImageGalaryPogo {

    @SerializedName("data")
    @Expose
    private List<ProductImageData> data;

    public List<ProductImageData> getData() {
        return data;
    }

    public void setData(List<ProductImageData> data) {
        this.data = data;
    }
}
