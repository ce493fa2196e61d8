/*
 * A config message with an id, two version bounds, a title, text, a button label and a button
 * link.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

public class MsgModel implements ApiModel {

    @Expose @SerializedName("id") public Long id;
    @Expose @SerializedName("min_version") public Integer min_version;
    @Expose @SerializedName("max_version") public Integer max_version;
    @Expose @SerializedName("title") public String title;
    @Expose @SerializedName("text") public String text;
    @Expose @SerializedName("button") public String button;
    @Expose @SerializedName("button_url") public String button_url;

    @Override
    public boolean validate() {
        // Only presence is checked: strings may be empty and min_version and max_version are not
        // compared with each other.
        return id != null && min_version != null && max_version != null &&
                title != null && text != null && button != null && button_url != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // The version fields are not consulted here.
        return true;
    }
}
