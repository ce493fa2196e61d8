/*
 * Holds one news entry (image, title, text, button label and url) copied from a model.
 * parseFromModel gives null for a null or invalid model, which NewsData counts as a bad item
 * instead of failing the feed.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.Logger;
import com.obrirel.launcher.network.models.NewsItemModel;

public class NewsItemData {
    private final String mImage;
    private final String mTitle;
    private final String mText;
    private final String mButton;
    private final String mUrl;

    public String getImage() { return mImage; }
    public String getTitle() { return mTitle; }
    public String getText() { return mText; }
    public String getButton() { return mButton; }
    public final String getUrl() { return mUrl; }

    // parse from model
    public static NewsItemData parseFromModel(final NewsItemModel model) {
        Logger.debug("NewsItemData::parseFromModel");
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            return null;
        }

        return new NewsItemData(model);
    }

    // ctor
    private NewsItemData(final NewsItemModel model) {
        mImage = model.image;
        mTitle = model.title;
        mText = model.text;
        mButton = model.button;
        mUrl = model.url;
    }
}
