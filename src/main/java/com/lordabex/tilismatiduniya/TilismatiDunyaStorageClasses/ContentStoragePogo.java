/*
 * Wraps the JSON object whose "data" key holds an array of entries, which Gson maps to a list of
 * ContentStorageData.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentStoragePogo {

    @SerializedName("data")
    @Expose
    private List<ContentStorageData> data;

    public List<ContentStorageData> getData() {
        return data;
    }

    public void setData(List<ContentStorageData> data) {
        this.data = data;
    }
}
