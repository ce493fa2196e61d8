/*
 * Holds one help entry (title, text, button label and url) copied from a model. parseFromModel
 * returns null for a null or invalid model, so HelpData can skip that entry and count it.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.Logger;
import com.obrirel.launcher.network.models.HelpItemModel;

public class HelpItemData {
    private final String mTitle;
    private final String mText;
    private final String mButton;
    private final String mUrl;

    public String getTitle() { return mTitle; }
    public String getText() { return mText; }
    public String getButton() { return mButton; }
    public String getUrl() { return mUrl; }

    // parse from model
    public static HelpItemData parseFromModel(final HelpItemModel model) {
        Logger.debug("HelpItemData::parseFromModel");
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            return null;
        }

        return new HelpItemData(model);
    }

    // ctor
    private HelpItemData(final HelpItemModel model) {
        mTitle = model.title;
        mText = model.text;
        mButton = model.button;
        mUrl = model.url;
    }
}
