/*
 * Turns a message model into a displayable message and decides whether to show it. isTarget limits
 * it to an inclusive range of app versions, and the constructor sorts the button url into a
 * MsgType. hasAlreadySeen compares its id with the last seen id, which getLastSeenMsgId and
 * updateLastSeenMsgId keep in the default shared preferences.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.app.BuildConfig;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.network.models.MsgModel;

public class MsgData {
    private static final long MSG_ID_IGNORE = 0; // never shown
    private static final long MSG_ID_ALWAYS = -1; // always shown

    public static long getLastSeenMsgId(final Context ctx) {
        SharedPrefs prefs = SharedPrefs.get(ctx);
        long msgId = prefs.getLong("last_seen_msg_id");
        // A negative stored id is read as 0, which hasAlreadySeen treats as no numbered message
        // seen yet.
        if (msgId < 0) msgId = MSG_ID_IGNORE;
        return msgId;
    }

    public static void updateLastSeenMsgId(final Context ctx, long msgId) {
        // Only positive ids are stored, so showing an ignore or always message never moves the
        // marker.
        if (msgId > 0) {
            SharedPrefs prefs = SharedPrefs.get(ctx);
            prefs.setLong("last_seen_msg_id", msgId);
        }
    }

    private final long mId;
    private final int mMinVersion;
    private final int mMaxVersion;
    private final String mTitle;
    private final String mText;
    private final String mButton;
    private final String mButtonUrl;
    private final MsgType mType;

    public long getId() { return mId; }
    public int getMinVersion() { return mMinVersion; }
    public int getMaxVersion() { return mMaxVersion; }
    public String getTitle() { return mTitle; }
    public String getText() { return mText; }
    public String getButton() { return mButton; }
    public String getButtonUrl() { return mButtonUrl; }
    public MsgType getType() { return mType; }

    // parse from model
    public static MsgData parseFromModel(final MsgModel model) {
        Logger.debug("MsgData::parseFromModel");
        if (model == null || !model.validate()) {
            Logger.error("Error: Failed to validate model!");
            return null;
        }

        return new MsgData(model);
    }

    // ctor
    private MsgData(final MsgModel model) {
        mId = model.id;
        mMinVersion = model.min_version;
        mMaxVersion = model.max_version;
        mTitle = model.title;
        mText = model.text;
        mButton = model.button;
        mButtonUrl = model.button_url;

        // For example, "Quit" gives QUIT, "BREAK" gives BREAK, any other non-blank value gives
        // URL, and a null or blank value gives NONE.
        if (!MyTextUtils.isNullOrWhiteSpace(mButtonUrl)) {
            if (mButtonUrl.equalsIgnoreCase("quit")) {
                mType = MsgType.QUIT;
            } else if (mButtonUrl.equalsIgnoreCase("break")) {
                mType = MsgType.BREAK;
            } else {
                mType = MsgType.URL;
            }
        } else {
            mType = MsgType.NONE;
        }
    }

    // is target
    public boolean isTarget() {
        // Both bounds are inclusive: min 10 and max 12 target version codes 10, 11 and 12.
        return BuildConfig.VERSION_CODE >= mMinVersion && BuildConfig.VERSION_CODE <= mMaxVersion;
    }

    // has already seen
    public boolean hasAlreadySeen(long msgId) {
        if (mId == MSG_ID_IGNORE) {
            return true;
        } else if (mId != MSG_ID_ALWAYS && msgId >= mId) {
            return true;
        }
        return false;
    }

    // msg type
    public enum MsgType {
        NONE,
        URL,
        BREAK,
        QUIT
    }
}
