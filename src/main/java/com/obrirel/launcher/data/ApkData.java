/*
 * Wraps a validated APK entry from the config: parseFromModel rejects a null or invalid model, the
 * private constructor copies its fields, and getUrl and getFile turn the stored path into a
 * download address on the configured host and a local file. getUrl needs the launcher to already
 * hold a config.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.network.models.ApkModel;

import java.io.File;
import java.util.Objects;

public class ApkData {
    private final int mVersion;
    private final String mStr;
    private final String mPath;
    private final boolean mAutoUpdate;

    private final boolean mManualUpdate;
    private final String mManualUpdateUrl;

    public int getVersion() { return mVersion; }

    public String getStr() { return mStr; }

    public String getPath() { return mPath; }

    public boolean getAutoUpdate() { return mAutoUpdate; }
    public boolean getManualUpdate() { return mManualUpdate; }
    public String getManualUpdateUrl() { return mManualUpdateUrl; }

    // parse from model
    public static ApkData parseFromModel(final ApkModel model) {
        Logger.debug("ApkData::parseFromModel");
        // Returning null instead of throwing lets ConfigData treat a bad APK entry as a rejected
        // config.
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            return null;
        }

        return new ApkData(model);
    }

    // ctor
    private ApkData(final ApkModel model) {
        mVersion = model.version;
        mStr = model.str;
        mPath = model.path;
        mAutoUpdate = model.auto_update;
        mManualUpdateUrl = model.manual_update_url;

        // manual update only makes sense when a url is provided
        if (model.manual_update) {
            mManualUpdate = !MyTextUtils.isNullOrWhiteSpace(mManualUpdateUrl);
        } else {
            mManualUpdate = false;
        }
    }

    // get url
    public String getUrl() {
        // Throws NullPointerException if no config is loaded; with host H and path a.apk the
        // result is H/a.apk.
        ConfigData configData = Objects.requireNonNull(Launcher.getInstance().getConfig());
        return configData.getUrls().getUrlHost() + "/" + mPath;
    }

    // get file
    public File getFile() {
        return Storage.getDownload(mPath);
    }
}
