/*
 * One entry of the update file list: a file's name, location, version, update mode, texture type,
 * archive, hash and two sizes.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.common.GPUInfo;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.network.ApiModel;

public class FileModel implements ApiModel {

    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("path") public String path;
    @Expose @SerializedName("version") public Integer version;
    @Expose @SerializedName("update_type") public FileUpdateType update_type;
    @Expose @SerializedName("texture") public GPUInfo.TextureType texture;
    @Expose @SerializedName("archive") public String archive;
    @Expose @SerializedName("hash") public String hash;
    @Expose @SerializedName("size") public Long size;
    @Expose @SerializedName("load_size") public Long load_size;

    @Override
    public boolean validate() {
        // texture is not required; name and archive may be empty strings, while path and hash must
        // be non-blank.
        return name != null && !MyTextUtils.isNullOrWhiteSpace(path) && version != null &&
                update_type != null && archive != null && size != null && load_size != null && !MyTextUtils.isNullOrWhiteSpace(hash);
    }

    @Override
    public boolean validateVersion(int version) {
        // Files carry no version gate of their own.
        return true;
    }

    /**
     * Gson maps the JSON strings "exists" and "strong" to these constants by name; any other value
     * becomes null and then fails validate.
     */
    public enum FileUpdateType {
        exists,
        strong
    }
}
