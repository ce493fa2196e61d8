/*
 * Describes the app package entry of the config, with its version, text, path and update flags.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.network.ApiModel;

public class ApkModel implements ApiModel {

    @Expose @SerializedName("version") public Integer version;
    @Expose @SerializedName("str") public String str;
    @Expose @SerializedName("path") public String path;
    @Expose @SerializedName("auto_update") public Boolean auto_update;
    @Expose @SerializedName("manual_update") public Boolean manual_update;
    @Expose @SerializedName("manual_update_url") public String manual_update_url;

    @Override
    public boolean validate() {
        // version and both flags must be present and str and path non-blank, while
        // manual_update_url only has to be non-null, so an empty string passes.
        return version != null && !MyTextUtils.isNullOrWhiteSpace(str) &&
                !MyTextUtils.isNullOrWhiteSpace(path) && auto_update != null &&
                manual_update != null && manual_update_url != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Passes when the received version is at least the given one, e.g. 12 against 11 is true;
        // unboxing throws if version is null, so validate should come first.
        return this.version >= version;
    }
}
