/*
 * Root of the config response, holding its version, the app package entry, the messages and the
 * URL set.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

import java.util.List;

public class ConfigModel implements ApiModel {

    @Expose @SerializedName("config_version") public Integer config_version;
    @Expose @SerializedName("apk") public ApkModel apk;
    @Expose @SerializedName("msgs") public List<MsgModel> msgs;
    @Expose @SerializedName("urls") public UrlsModel urls;

    @Override
    public boolean validate() {
        // apk and urls are validated in depth, but msgs may be null and its items are not checked.
        return config_version != null && apk != null && apk.validate() && urls != null && urls.validate();
    }

    @Override
    public boolean validateVersion(int version) {
        // Exact match only; unboxing throws if config_version is null.
        return config_version == version;
    }
}
