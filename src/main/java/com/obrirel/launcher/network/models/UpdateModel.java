/*
 * Update response: a version number and the list of file entries.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

import java.util.List;

public class UpdateModel implements ApiModel {

    @Expose @SerializedName("update_version") public Integer update_version;
    @Expose @SerializedName("files") public List<FileModel> files;

    @Override
    public boolean validate() {
        // File entries are not validated here; each FileModel has its own validate.
        return update_version != null && files != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Exact match only; unboxing throws if update_version is null.
        return update_version == version;
    }
}
