/*
 * Here "data" is a single JSON object read into OrderDetailsData, not a list, so a reply that
 * sends an array under "data" fails to parse.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.MyOrderItemDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailsPogoClass {

    @SerializedName("data")
    @Expose
    private OrderDetailsData data;

    public OrderDetailsData getData() {
        return data;
    }

    public void setData(OrderDetailsData data) {
        this.data = data;
    }
}
