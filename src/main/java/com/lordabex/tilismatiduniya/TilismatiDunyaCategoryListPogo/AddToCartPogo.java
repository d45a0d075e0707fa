/*
 * Gson reads only the reply's "status" value into this class; every other key is ignored, and a
 * missing status stays null.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToCartPogo {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
