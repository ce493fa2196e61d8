/*
 * Help response: a version number and its list of entries.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

import java.util.List;

public class HelpModel implements ApiModel {

    @Expose @SerializedName("help_version") public Integer help_version;
    @Expose @SerializedName("items") public List<HelpItemModel> items;

    @Override
    public boolean validate() {
        // Entries are not validated here, and an empty list passes.
        return help_version != null && items != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Exact match only; unboxing throws if help_version is null.
        return help_version == version;
    }
}
