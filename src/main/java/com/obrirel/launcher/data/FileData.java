/*
 * Describes one downloadable file taken from a validated model: name, path, version, update type,
 * texture type, optional archive, sizes and hash. getLoadPath chooses between the plain path and
 * the path with the archive appended. getUrl places that load path under the configured host and
 * the update version, which requires the launcher's config to be loaded.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.GPUInfo;
import com.obrirel.common.Logger;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.network.models.FileModel;

import java.util.Locale;
import java.util.Objects;

public class FileData {
    private final String mName;
    private final String mPath;
    private final int mVersion;
    private final FileModel.FileUpdateType mUpdateType;
    private final GPUInfo.TextureType mTexture;
    private final String mArchive;
    private final long mSize;
    private final long mLoadSize;
    private final String mHash;

    public String getName() { return mName; }
    public String getPath() { return mPath; }
    public int getVersion() { return mVersion; }
    public FileModel.FileUpdateType getUpdateType() { return mUpdateType; }
    public GPUInfo.TextureType getTextureType() { return mTexture; }
    public String getArchive() { return mArchive; }
    /**
     * A null or blank archive means the file is fetched by its plain path.
     */
    public boolean isArchive() { return !MyTextUtils.isNullOrWhiteSpace(mArchive); }
    public long getSize() { return mSize; }
    public long getLoadSize() { return mLoadSize; }
    public String getHash() { return mHash; }

    // parse from model
    public static FileData parseFromModel(final FileModel model) {
        Logger.debug("FileData::parseFromModel");
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            return null;
        }

        return new FileData(model);
    }

    // ctor
    private FileData(final FileModel model) {
        mName = model.name;
        mPath = model.path;
        mVersion = model.version;
        mUpdateType = model.update_type;
        // A missing texture becomes unknown, so getTextureType never returns null.
        mTexture = model.texture != null ? model.texture : GPUInfo.TextureType.unknown;
        mArchive = model.archive;
        mSize = model.size;
        mLoadSize = model.load_size;
        mHash = model.hash;
    }

    // get load path
    public String getLoadPath() {
        // Uses plain concatenation with no separator added: path data/ and archive pack.zip give
        // data/pack.zip, while path data and archive pack.zip give datapack.zip.
        return MyTextUtils.isNullOrWhiteSpace(mArchive) ? mPath : mPath + mArchive;
    }

    // get url
    public String getUrl() {
        ConfigData configData = Objects.requireNonNull(Launcher.getInstance().getConfig());
        // Locale.US keeps the version digits ASCII. If UPDATE_VERSION were 3, host H would give
        // H/files/3/ followed by the load path. Throws NullPointerException when no config is
        // loaded.
        return String.format(Locale.US, "%s/files/%d/%s", configData.getUrls().getUrlHost(), UpdateData.UPDATE_VERSION, getLoadPath());
    }
}
