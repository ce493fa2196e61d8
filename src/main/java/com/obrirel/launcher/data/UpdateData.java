/*
 * Converts an update model into a list of FileData entries and tracks whether the data is marked
 * offline. The model comes either from a copy cached in preferences or from an API response passed
 * to parseFromModel, which validates it and checks UPDATE_VERSION. Unlike OnlineData, it rejects
 * the whole model if any file entry fails to parse. Only an accepted API model is cached, and the
 * API path also clears the offline flag explicitly.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.App;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.launcher.network.models.FileModel;
import com.obrirel.launcher.network.models.UpdateModel;

import java.util.ArrayList;

public class UpdateData
{
	/**
	 * UrlsData also writes this value into the update URL, so changing it changes both the version
	 * accepted here and the URL that is requested.
	 */
	public static final int UPDATE_VERSION = 420;

	public static final String PREFS_FILE = "update_api";

	/**
	 * Starts false for every new object, including data loaded from preferences; only reset() sets
	 * it to true.
	 */
	private boolean mIsOffline;

	private final ArrayList<FileData> mFiles = new ArrayList<>();

	private int mBadFiles = 0;

	public boolean isOffline() { return mIsOffline; }

	public ArrayList<FileData> getFiles() { return mFiles; }

	/**
	 * A null files list gives an empty list with no bad files, so it passes the later bad-file
	 * check.
	 */
	private UpdateData(UpdateModel model) {
		if(model.files != null) {
			for (int i = 0; i < model.files.size(); i++) {
				FileModel file = model.files.get(i);

				FileData fileData = FileData.parseFromModel(file);
				if (fileData != null) {
					mFiles.add(fileData);
				}
				else {
					Logger.error("Error: Invalid file at index: " + i);
					mBadFiles++;
				}
			}
		}

		Logger.info("UpdateData: Loaded: %d files (bad: %d)", mFiles.size(), mBadFiles);
	}

	public static UpdateData loadFromPrefs(Context context) {
		Logger.debug("UpdateData::loadFromPrefs");

		SharedPrefs sharedPrefs = SharedPrefs.get(context, PREFS_FILE);
		UpdateModel model = sharedPrefs.getObject("model", UpdateModel.class);
		if(model == null) {
			Logger.error("Error: No prefs!");
			return null;
		}

		return UpdateData.parseFromModel(context, model, false);
	}

	private static void saveToPrefs(Context context, UpdateModel model) {
		SharedPrefs sharedPrefs = SharedPrefs.get(context, PREFS_FILE);
		sharedPrefs.setObject("model", model);
	}

	public static UpdateData parseFromModel(Context context, UpdateModel model, boolean fromApi) {
		Logger.debug("UpdateData::parseFromModel " + fromApi);

		if(model == null || !model.validate()) {
			Logger.error("Error: Failed to validate model!");

			if(fromApi) {
				Logger.recordException(new UpdateApiException("Invalid model!"), true);
			}

			return null;
		}

		if(!model.validateVersion(UpdateData.UPDATE_VERSION)) {
			Logger.error("Error: Update version mismatch! (version: %d, expected version: %d)",
					model.update_version, UpdateData.UPDATE_VERSION);

			if(fromApi) {
				Logger.recordException(new UpdateApiException("Version mismatch!"), true);
			}

			return null;
		}

		UpdateData data = new UpdateData(model);

		// A single bad entry rejects the whole model, so a partial file list is never returned or
		// cached.
		if(data.mBadFiles > 0) {
			Logger.error("Error: One or more file is not valid!");

			if(fromApi) {
				Logger.recordException(new UpdateApiException("Bad files: " + data.mBadFiles), true);
			}

			return null;
		}

		if(fromApi) {
			data.mIsOffline = false;
			saveToPrefs(context, model);
		}

		return data;
	}

	/**
	 * Only marks the data offline; the parsed file list is kept.
	 */
	public void reset() {
		mIsOffline = true;
	}

	/**
	 * Like OnlineApiException, it is only recorded, never thrown, and its message carries
	 * UPDATE_VERSION and the app version.
	 */
	private static class UpdateApiException extends Exception
	{
		UpdateApiException(String msg) {
			super(getMessage(msg));
		}

		static String getMessage(String msg) {
			return msg + " (UPDATE_VERSION: " + UPDATE_VERSION + ", APK: " + App.getAppVersion() + ")";
		}
	}
}
