/*
 * Builds the news feed from a bundled JSON asset, a cached model in shared preferences, or a model
 * passed in with validation on. All three go through parseFromModel. That method rejects a null,
 * invalid or wrong-version model and turns each item into NewsItemData while counting rejects.
 * Only in validation mode does it report bad items and write the model to the news_api prefs file
 * for later loadFromPrefs calls.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.App;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.network.models.NewsItemModel;
import com.obrirel.launcher.network.models.NewsModel;

import java.util.ArrayList;

public class NewsData {
    public static final String ASSETS_FILE = "app/data/news.json";
    public static final String PREFS_FILE = "news_api";
    /**
     * Handed to validateVersion and appended to every NewsApiException message.
     */
    public static final int NEWS_VERSION = 1;

    private final ArrayList<NewsItemData> mItems = new ArrayList<>();
    /**
     * Count of items that NewsItemData rejected; they are skipped rather than failing the feed.
     */
    private int mBadItems = 0;

    public ArrayList<NewsItemData> getItems() { return mItems; }

    // ctor
    private NewsData(final NewsModel model) {
        // A missing item list is not an error; the feed is simply empty.
        if (model.items != null) {
            for (int i = 0; i < model.items.size(); i ++) {
                NewsItemModel itemModel = model.items.get(i);

                NewsItemData itemData = NewsItemData.parseFromModel(itemModel);
                if (itemData != null) {
                    mItems.add(itemData);
                } else {
                    Logger.error("Error: Invalid item at index: " + i);
                    mBadItems ++;
                }
            }
        }
        Logger.info("NewsData: Loaded: %d items (bad: %d)", mItems.size(), mBadItems);
    }

    // load from assets
    public static NewsData loadFromAssets(final Context ctx) {
        Logger.debug("NewsData::loadFromAssets");
        // Asset read, deserialization and parsing each return null on failure, and each logs its
        // own message.
        String jsonStr = MyFileUtils.readFileFromAssets(ctx, ASSETS_FILE);
        if (jsonStr == null) {
            Logger.error("Error: Assets!");
            return null;
        }

        NewsModel newsModel = MyUtils.deserializeObject(jsonStr, NewsModel.class);
        if (newsModel == null) {
            Logger.error("Error: Model!");
            return null;
        }

        // Bundled news is parsed without validation, so it is never reported or cached.
        NewsData newsData = parseFromModel(ctx, newsModel, false);
        if (newsData == null) {
            Logger.error("Error: Data!");
            return null;
        }

        return newsData;
    }

    // load from prefs
    public static NewsData loadFromPrefs(final Context ctx) {
        Logger.debug("NewsData::loadFromPrefs");
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);

        NewsModel newsModel = prefs.getObject("model", NewsModel.class);
        if (newsModel == null) {
            Logger.error("Error: No prefs!");
            return null;
        }

        // Takes the same path without validation, so reading the cache never rewrites it.
        return parseFromModel(ctx, newsModel, false);
    }

    // save to prefs
    private static void saveToPrefs(final Context ctx, NewsModel model) {
        SharedPrefs prefs = SharedPrefs.get(ctx, PREFS_FILE);
        prefs.setObject("model", model);
    }

    // parse from model
    public static NewsData parseFromModel(Context ctx, final NewsModel model, boolean validation) {
        Logger.debug("NewsData::parseFromModel " + validation);
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            // Only validation mode records an exception; it is passed to the logger, not thrown.
            if (validation) Logger.recordException(new NewsApiException("Invalid model!"), true);
            return null;
        }

        // validate news version
        if (!model.validateVersion(NEWS_VERSION)) {
            Logger.error("Error: News version mismatch! (version: %d, expected version: %d)", model.news_version, NEWS_VERSION);
            if (validation) Logger.recordException(new NewsApiException("Version mismatch!"), true);
            return null;
        }

        NewsData newsData = new NewsData(model);

        // Reached only after both checks, so a model that failed either never lands in the cache.
        if (validation) {
            if (newsData.mBadItems > 0) {
                // Bad items still leave the feed accepted and cached.
                Logger.recordException(new NewsApiException("Bad items: " + newsData.mBadItems), true);
            }

            // its all ok
            saveToPrefs(ctx, model);
        }

        return newsData;
    }

    // exception
    private static class NewsApiException extends Exception {
        NewsApiException(final String message) {
            super(getMessage(message));
        }

        static String getMessage(final String message) {
            // For example, "Bad items: 2" becomes "Bad items: 2 (NEWS_VERSION: 1, APK: " plus the
            // app version and ")".
            return message + " (NEWS_VERSION: " + NEWS_VERSION + ", APK: " + App.getAppVersion() + ")";
        }
    }
}
