/*
 * Holds one content entry that Gson reads from JSON: each of the four string fields is bound by
 * @SerializedName to the JSON key of the same name, and plain getters and setters read and replace
 * them.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A field stays null when its key is missing from the JSON, since the class sets no defaults.
 */
public class ContentStorageData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
