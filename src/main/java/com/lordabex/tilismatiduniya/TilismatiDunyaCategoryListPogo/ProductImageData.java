/*
 * Links a packid to two image strings, image and croppedimage, filled by Gson from the matching
 * JSON keys and returned as given.
 */
package com.lordabex.tilismatiduniya.TilismatiDunyaCategoryListPogo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImageData {

    @SerializedName("packid")
    @Expose
    private String packid;
    /**
     * Both image fields are raw Strings with no checks here, and each is null when its key is
     * missing from the JSON.
     */
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("croppedimage")
    @Expose
    private String croppedimage;

    public String getPackid() {
        return packid;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCroppedimage() {
        return croppedimage;
    }

    public void setCroppedimage(String croppedimage) {
        this.croppedimage = croppedimage;
    }

}
