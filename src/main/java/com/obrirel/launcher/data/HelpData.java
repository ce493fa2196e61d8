/*
 * Loads help items from one of three sources: a bundled JSON asset, a model cached in shared
 * preferences, or a model handed to parseFromModel with validation on. All three go through
 * parseFromModel, which checks the model and its help version, converts each item through
 * HelpItemData and counts the failures. In validation mode it also reports bad items and caches
 * the model, so later loadFromPrefs calls can rebuild it.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.App;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.network.models.HelpItemModel;
import com.obrirel.launcher.network.models.HelpModel;

import java.util.ArrayList;

public class HelpData {
    /**
     * Relative asset path read by loadFromAssets.
     */
    public static final String ASSETS_FILE = "app/data/help.json";
    public static final String PREFS_FILE = "help_api";
    public static final int HELP_VERSION = 1;

    private final ArrayList<HelpItemData> mItems = new ArrayList<>();
    /**
     * Items that HelpItemData rejected; they are reported only when validating and never reject
     * the whole help.
     */
    private int mBadItems = 0;

    public ArrayList<HelpItemData> getItems() { return mItems; }

    // ctor
    private HelpData(final HelpModel model) {
        // A null item list gives an empty but still usable HelpData.
        if (model.items != null) {
            for (int i = 0; i < model.items.size(); i ++) {
                HelpItemModel itemModel = model.items.get(i);

                HelpItemData itemData = HelpItemData.parseFromModel(itemModel);
                if (itemData != null) {
                    mItems.add(itemData);
                } else {
                    Logger.error("Error: Invalid item at index: " + i);
                    mBadItems ++;
                }
            }
        }
        Logger.info("HelpData: Loaded: %d items (bad: %d)", mItems.size(), mBadItems);
    }

    // load from assets
    public static HelpData loadFromAssets(final Context ctx) {
        Logger.debug("HelpData::loadFromAssets");
        // Each of the three steps below returns null on failure, so the caller sees either a
        // result or null.
        String jsonStr = MyFileUtils.readFileFromAssets(ctx, ASSETS_FILE);
        if (jsonStr == null) {
            Logger.error("Error: Assets!");
            return null;
        }

        HelpModel helpModel = MyUtils.deserializeObject(jsonStr, HelpModel.class);
        if (helpModel == null) {
            Logger.error("Error: Model!");
            return null;
        }

        // With validation false, bundled content is neither reported nor copied into prefs.
        HelpData helpData = parseFromModel(ctx, helpModel, false);
        if (helpData == null) {
            Logger.error("Error: Data!");
            return null;
        }

        return helpData;
    }

    // load from prefs
    public static HelpData loadFromPrefs(final Context ctx) {
        Logger.debug("HelpData::loadFromPrefs");
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);

        HelpModel helpModel = prefs.getObject("model", HelpModel.class);
        if (helpModel == null) {
            Logger.error("Error: No prefs!");
            return null;
        }

        // Rebuilding from cache does not re-save, so the cached model stays as it was last
        // validated.
        return parseFromModel(ctx, helpModel, false);
    }

    // save to prefs
    private static void saveToPrefs(final Context ctx, HelpModel model) {
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);
        prefs.setObject("model", model);
    }

    // parse from model
    public static HelpData parseFromModel(Context ctx, final HelpModel model, boolean validation) {
        Logger.debug("HelpData::parseFromModel " + validation);
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            // In validation mode the failure is recorded, not thrown, as an exception carrying the
            // help and app versions; otherwise it is only logged.
            if (validation) Logger.recordException(new HelpApiException("Invalid files!"), true);
            return null;
        }

        // validate help version
        if (!model.validateVersion(HELP_VERSION)) {
            Logger.error("Error: Help version mismatch! (version: %d, expected version: %d)", model.help_version, HELP_VERSION);
            if (validation) Logger.recordException(new HelpApiException("Version mismatch!"), true);
            return null;
        }

        HelpData helpData = new HelpData(model);

        // Saving happens only after both checks pass, so an invalid or mismatched model never
        // replaces the cache.
        if (validation) {
            if (helpData.mBadItems > 0) {
                // Bad items are reported, but the help is still saved and returned.
                Logger.recordException(new HelpApiException("Bad items: " + helpData.mBadItems), true);
            }

            // its all ok
            saveToPrefs(ctx, model);
        }

        return helpData;
    }

    // exception
    private static class HelpApiException extends Exception {
        HelpApiException(final String message) {
            super(getMessage(message));
        }

        static String getMessage(final String message) {
            // For example, "Version mismatch!" becomes "Version mismatch! (HELP_VERSION: 1, APK: "
            // plus the app version and ")".
            return message + " (HELP_VERSION: " + HELP_VERSION + ", APK: " + App.getAppVersion() + ")";
        }
    }
}
