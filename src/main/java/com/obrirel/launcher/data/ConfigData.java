/*
 * Builds the launcher config from a model that comes either from shared preferences or from a
 * caller with validation on. parseFromModel checks the model, its version and the nested APK and
 * URL entries, keeps each valid message and counts the rest. Only in validation mode does it
 * report problems, clear the offline flag and cache the model. loadFromPrefs reuses the same path
 * without validation, so a config rebuilt from cache stays offline until a validated parse
 * succeeds.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.App;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.launcher.network.models.ConfigModel;
import com.obrirel.launcher.network.models.MsgModel;

import java.util.ArrayList;

public class ConfigData {
    /**
     * Expected version handed to validateVersion, and also appended to every ConfigApiException
     * message.
     */
    public static final int CONFIG_VERSION = 1;
    public static final String PREFS_FILE = "config_api";

    /**
     * Stays true until a validated parse succeeds; reset sets it back.
     */
    private boolean mIsOffline = true;
    private final ArrayList<MsgData> mMsgs = new ArrayList<>();
    /**
     * Messages dropped because MsgData.parseFromModel returned null; they never fail the config
     * and are reported only when validating.
     */
    private int mBadMsgs = 0;
    private final ApkData mApk;
    private final UrlsData mUrls;

    public boolean isOffline() { return mIsOffline; }
    public ArrayList<MsgData> getMsgs() { return mMsgs; }
    public ApkData getApk() { return mApk; }
    public UrlsData getUrls() { return mUrls; }

    // ctor
    private ConfigData(final ConfigModel model) {
        // A null message list is allowed and leaves the config with no messages.
        if (model.msgs != null) {
            for (int i = 0; i < model.msgs.size(); i ++) {
                MsgModel msgModel = model.msgs.get(i);

                MsgData msgData = MsgData.parseFromModel(msgModel);
                if (msgData != null) {
                    mMsgs.add(msgData);
                } else {
                    Logger.error("Error: Invalid msg at index: " + i);
                    mBadMsgs ++;
                }
            }
        }
        Logger.info("ConfigData: Loaded: %d messages (bad: %d)", mMsgs.size(), mBadMsgs);

        // Either may be null here; parseFromModel then rejects the whole config after
        // construction.
        mApk = ApkData.parseFromModel(model.apk);
        mUrls = UrlsData.parseFromModel(model.urls);
    }

    // load from prefs
    public static ConfigData loadFromPrefs(final Context ctx) {
        Logger.debug("ConfigData::loadFromPrefs");
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);

        ConfigModel configModel = prefs.getObject("model", ConfigModel.class);
        if (configModel == null) {
            Logger.error("Error: No prefs!");
            return null;
        }

        // With validation false nothing is reported or re-saved, and the result stays offline.
        return parseFromModel(ctx, configModel, false);
    }

    // save to prefs
    private static void saveToPrefs(final Context ctx, ConfigModel model) {
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);
        prefs.setObject("model", model);
    }

    // parse from model
    public static ConfigData parseFromModel(Context ctx, final ConfigModel model, boolean validation) {
        Logger.debug("ConfigData::parseFromModel " + validation);
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            // Exceptions are only recorded, never thrown; the error is logged in both modes.
            if (validation) Logger.recordException(new ConfigApiException("Invalid model!"), true);
            return null;
        }

        // validate config version
        if (!model.validateVersion(CONFIG_VERSION)) {
            Logger.error("Error: Config version mismatch! (version: %d, expected version: %d)", model.config_version, CONFIG_VERSION);
            if (validation) Logger.recordException(new ConfigApiException("Version mismatch!"), true);
            return null;
        }

        ConfigData configData = new ConfigData(model);

        // validate apk
        if (configData.getApk() == null) {
            Logger.error("Error: Invalid apk!");
            if (validation) Logger.recordException(new ConfigApiException("Invalid apk!"), true);
            return null;
        }

        // validate urls
        if (configData.getUrls() == null) {
            Logger.error("Error: Invalid urls!");
            if (validation) Logger.recordException(new ConfigApiException("Invalid urls!"), true);
            return null;
        }

        // Runs only after every check has passed, so a rejected model never overwrites the cached
        // one.
        if (validation) {
            if (configData.mBadMsgs > 0) {
                // Bad messages are reported, but the config is still accepted and saved.
                Logger.recordException(new ConfigApiException("Bad messages: " + configData.mBadMsgs), true);
            }

            // its all ok
            configData.mIsOffline = false;
            saveToPrefs(ctx, model);
        }

        return configData;
    }

    // reset
    public void reset() {
        // Marks the config offline again without dropping its messages, apk or urls.
        mIsOffline = true;
    }

    // exception
    private static class ConfigApiException extends Exception {
        ConfigApiException(final String message) {
            // For example, "Invalid apk!" becomes "Invalid apk! (CONFIG_VERSION: 1, APK: "
            // followed by the app version and ")".
            super(getMessage(message));
        }

        static String getMessage(final String message) {
            return message + " (CONFIG_VERSION: " + CONFIG_VERSION + ", APK: " + App.getAppVersion() + ")";
        }
    }
}
