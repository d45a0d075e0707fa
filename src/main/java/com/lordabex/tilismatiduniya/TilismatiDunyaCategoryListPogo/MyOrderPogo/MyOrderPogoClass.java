/*
 * Lists the orders from the reply's "data" array, one MyOrderDataClass per element in array order;
 * the list is null when the key is absent.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOrderPogoClass {

    @SerializedName("data")
    @Expose
    private List<MyOrderDataClass> data;

    public List<MyOrderDataClass> getData() {
        return data;
    }

    public void setData(List<MyOrderDataClass> data) {
        this.data = data;
    }
}
