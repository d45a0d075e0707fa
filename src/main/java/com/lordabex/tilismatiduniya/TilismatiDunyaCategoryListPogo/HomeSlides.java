/*
 * One slide as Gson reads it: the "title" and "image" values are copied as Strings, and either
 * stays null when its key is missing from the object.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSlides {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
