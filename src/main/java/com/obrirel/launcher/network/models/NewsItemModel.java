package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

public class NewsItemModel implements ApiModel {
    @Expose @SerializedName("image") public String image;
    @Expose @SerializedName("title") public String title;
    @Expose @SerializedName("text") public String text;
    @Expose @SerializedName("button") public String button;
    @Expose @SerializedName("url") public String url;

    @Override
    public boolean validate() {
        // Only null is rejected; empty strings pass, and a blank image shows no_image_available.
        return image != null && title != null && text != null && button != null && url != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Items carry no version of their own, so they always match.
        return true;
    }
}
