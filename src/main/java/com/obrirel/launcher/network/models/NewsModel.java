/*
 * News response: a version number and its list of items.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

import java.util.List;

public class NewsModel implements ApiModel {

    @Expose @SerializedName("news_version") public Integer news_version;
    @Expose @SerializedName("items") public List<NewsItemModel> items;

    @Override
    public boolean validate() {
        // Items are not validated here, and an empty list passes.
        return news_version != null && items != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Exact match only; unboxing throws if news_version is null.
        return news_version == version;
    }
}
