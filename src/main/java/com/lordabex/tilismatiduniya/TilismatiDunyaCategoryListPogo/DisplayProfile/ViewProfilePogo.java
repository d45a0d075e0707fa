/*
 * The reply's "data" must be a JSON array of ProfileData objects. Gson rejects a lone object
 * there, so even one profile arrives as a one-item list.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo.DisplayProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewProfilePogo {

    @SerializedName("data")
    @Expose
    private List<ProfileData> data;

    public List<ProfileData> getData() {
        return data;
    }

    public void setData(List<ProfileData> data) {
        this.data = data;
    }
}
