/*
 * Holds only the "name" value of a JSON object, which Gson reads as a String that stays null when
 * absent.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.PaymentDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPart {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
