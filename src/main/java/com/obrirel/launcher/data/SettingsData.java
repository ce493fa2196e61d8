/*
 * Holds launcher and client settings from two stores: nickname, email and cutout in the default
 * preferences, and game, chat, HUD and graphics options in an INI file in storage. copyIniFile
 * creates that INI file from an asset template when it is missing. loadIniData and saveIniData
 * both call copyIniFile first, so they work on an existing file. parseFromIni reads and
 * range-corrects values into locals and assigns fields only after every read succeeds.
 * loadFromAssets builds defaults from the template, and resetSettingsFiles replaces the stored
 * copies. Server id and the mods flag live only in memory, since no shown load or save touches
 * them.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.Storage;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyIniUtils;
import com.obrirel.common.utils.MyTextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.ini4j.Wini;

public class SettingsData
{
	public static final int MIN_FPS = 60;
	public static final int MAX_FPS = 120;

	/**
	 * parseFromIni clamps pagesize into this range: 3 becomes 7, and 20 becomes 15.
	 */
	public static final int MIN_CHAT_LINES = 7;
	public static final int MAX_CHAT_LINES = 15;

	/**
	 * These are the only accepted increase_graph_lvl values; parseFromIni replaces anything
	 * outside 0..2 with BETTER_GRAPHIC_TEXTURES.
	 */
	public static final int BETTER_GRAPHIC_OFF						= 0;
	public static final int BETTER_GRAPHIC_TEXTURES					= 1;
	public static final int BETTER_GRAPHIC_TEXTURES_AND_RESOLUTION	= 2;

	public static final String GTA_SETTINGS_FILE_PATH = "gta_sa.set";
	public static final String GTA_ADJUSTABLE_FILE_PATH = "adjustable.cfg";
	public static final String CLIENT_SETTINGS_FILE_PATH = "samp/samp_settings.ini";

	/**
	 * Templates copied into storage when the target file is missing, or unconditionally on reset.
	 */
	public static final String ASSETS_GTA_SETTINGS_FILE_PATH = "app/settings/gta_sa.set";
	public static final String ASSETS_CLIENT_SETTINGS_FILE_PATH = "app/settings/samp_settings.ini";

	private String mNickName;
	private String mEmail;
	private int mServerId;
	private boolean mCutout;
	private boolean mHasMods;

	private int mFpsLimit;
	private boolean mShowFps;
	private int mChatLines;
	private boolean mTimeStamp;

	private boolean mOldHud;
	private boolean mOldWidgets;
	private boolean mOldRadar;

	private int mBetterGraphic;

	public String getNickName() { return mNickName; }

	public void setNickName(String value) { mNickName = value; }

	public String getEmail() { return mEmail; }

	public void setEmail(String value) { mEmail = value; }

	public boolean getCutout() { return mCutout; }

	public void setCutout(boolean value) { mCutout = value; }

	public int getFpsLimit() { return mFpsLimit; }

	public void setFpsLimit(int value) { mFpsLimit = value; }

	public boolean getShowFps() { return mShowFps; }

	public void setShowFps(boolean value) { mShowFps = value; }

	public int getChatLines() { return mChatLines; }

	public void setChatLines(int value) { mChatLines = value; }

	public boolean getTimestamp() { return mTimeStamp; }

	public void setTimestamp(boolean value) { mTimeStamp = value; }

	public boolean getOldHud() { return mOldHud; }

	public void setOldHud(boolean value) { mOldHud = value; }

	public boolean getOldWidgets() { return mOldWidgets; }

	public void setOldWidgets(boolean value) { mOldWidgets = value; }

	public boolean getOldRadar() { return mOldRadar; }

	public void setOldRadar(boolean value) { mOldRadar = value; }

	public int getBetterGraphic() { return mBetterGraphic; }

	public void setBetterGraphic(int value) { mBetterGraphic = value; }

	public int getServerid() { return mServerId; }

	public void setServerid(int value) { mServerId = value; }

	public boolean getHasMods() { return mHasMods; }

	public void setHasMods(boolean value) { mHasMods = value; }

	/**
	 * Parses the bundled INI template into a fresh object; a missing or blank template returns
	 * null. Nickname, email and cutout stay unset until loadPrefsData runs.
	 */
	public static SettingsData loadFromAssets(Context context) {
		Logger.debug("SettingsData::loadFromAssets");

		String assetsClientSettings = MyFileUtils.readFileFromAssets(context, ASSETS_CLIENT_SETTINGS_FILE_PATH);
		if(MyTextUtils.isNullOrWhiteSpace(assetsClientSettings)) {
			Logger.error("Error: Assets!");
			return null;
		}

		SettingsData data = SettingsData.parseFromString(assetsClientSettings);
		if(data == null) {
			Logger.error("Error: Data!");
			return null;
		}

		return data;
	}

	/**
	 * Wraps the text's UTF-8 bytes in a stream for Wini. Any throw, or a false from parseFromIni,
	 * gives null instead of a partly filled object.
	 */
	private static SettingsData parseFromString(String assetsClientSettings) {
		Logger.debug("SettingsData::parseFromString");

		try {
			ByteArrayInputStream is = new ByteArrayInputStream(assetsClientSettings.getBytes(StandardCharsets.UTF_8));
			Wini ini = new Wini(is);

			SettingsData settings = new SettingsData();
			if(settings.parseFromIni(ini)) {
				return settings;
			}
		}
		catch (Throwable ex) {
			Logger.recordException(ex);
			Logger.error("Failed!");
		}

		return null;
	}

	/**
	 * Every value is read before any field is set, so an exception halfway through returns false
	 * and leaves this object's fields as they were.
	 */
	private boolean parseFromIni(Wini ini) {
		Logger.debug("SettingsData::parseFromIni");

		try {
			int fpsLimit = MyIniUtils.getIniInt(ini, "game", "fps_limit");
			boolean showFps = MyIniUtils.getIniBool(ini, "game", "display_fps");

			int chatLines = MyIniUtils.getIniInt(ini, "gui", "pagesize");
			// Clamping here means an out-of-range pagesize on disk is corrected in memory and
			// written back clamped on the next saveIniData.
			if(chatLines < MIN_CHAT_LINES)
				chatLines = MIN_CHAT_LINES;
			else if(chatLines > MAX_CHAT_LINES)
				chatLines = MAX_CHAT_LINES;

			boolean timestamp = MyIniUtils.getIniBool(ini, "gui", "timestamp");

			boolean oldHud = MyIniUtils.getIniBool(ini, "game", "use_standart_hud");
			boolean oldRadar = MyIniUtils.getIniBool(ini, "game", "use_standart_radar");
			boolean oldWidgets = MyIniUtils.getIniBool(ini, "game", "use_standart_widgets");

			int betterGraphic = MyIniUtils.getIniInt(ini, "game", "increase_graph_lvl");
			// An unknown level falls back to textures only: for example, 5 or -1 both become 1.
			if(betterGraphic < BETTER_GRAPHIC_OFF || betterGraphic > BETTER_GRAPHIC_TEXTURES_AND_RESOLUTION)
				betterGraphic = BETTER_GRAPHIC_TEXTURES;

			setFpsLimit(fpsLimit);
			setShowFps(showFps);

			setChatLines(chatLines);
			setTimestamp(timestamp);

			setOldHud(oldHud);
			setOldWidgets(oldWidgets);
			setOldRadar(oldRadar);

			setBetterGraphic(betterGraphic);
		}
		catch (Throwable ex) {
			Logger.recordException(ex);
			Logger.error("Failed!");
			return false;
		}

		return true;
	}

	/**
	 * Missing keys give an empty nickname and email and a false cutout.
	 */
	public void loadPrefsData(Context context) {
		Logger.debug("SettingsData::loadPrefsData");

		SharedPrefs prefs = SharedPrefs.get(context);

		mNickName = prefs.exists("nickname") ? prefs.getString("nickname") : "";
		mEmail = prefs.exists("email") ? prefs.getString("email") : "";
		mCutout = prefs.exists("cutout") && prefs.getBoolean("cutout");
	}

	/**
	 * Writes back the three fields that loadPrefsData reads; the server id and mods flag are not
	 * stored here.
	 */
	public void savePrefsData(Context context) {
		Logger.debug("SettingsData::savePrefsData");

		SharedPrefs prefs = SharedPrefs.get(context);

		prefs.setString("nickname", mNickName);
		prefs.setString("email", mEmail);
		prefs.setBoolean("cutout", mCutout);
	}

	/**
	 * Makes sure the file exists, copying the template if needed, then parses it into this object.
	 * If parsing fails, the fields keep their earlier values and only a log entry results.
	 */
	public void loadIniData(Context context) {
		Logger.debug("SettingsData::loadIniData");

		File clientSettingsFile = copyIniFile(context);
		if(clientSettingsFile == null || !clientSettingsFile.exists()) {
			Logger.error("Error: File not found!");
			return;
		}

		try {
			Wini ini = new Wini(clientSettingsFile);

			if(!parseFromIni(ini)) {
				Logger.error("Error: Invalid data!");
			}
		}
		catch (Throwable ex) {
			Logger.recordException(ex);
			Logger.error("Failed!");
		}
	}

	/**
	 * Loads the existing file, overwrites only these keys and stores it back to the same file, so
	 * any other keys and sections in the file are kept.
	 */
	public void saveIniData(Context context) {
		Logger.debug("SettingsData::saveIniData");

		File clientSettingsFile = copyIniFile(context);
		if(clientSettingsFile == null || !clientSettingsFile.exists()) {
			Logger.error("Error: File not found!");
			return;
		}

		try {
			Wini ini = new Wini(clientSettingsFile);

			ini.put("game", "fps_limit", mFpsLimit);
			ini.put("game", "display_fps", mShowFps);

			ini.put("gui", "pagesize", mChatLines);
			ini.put("gui", "timestamp", mTimeStamp);

			ini.put("game", "use_standart_hud", mOldHud);
			ini.put("game", "use_standart_radar", mOldRadar);
			ini.put("game", "use_standart_widgets", mOldWidgets);

			ini.put("game", "increase_graph_lvl", mBetterGraphic);

			ini.store();
		}
		catch (Throwable ex) {
			Logger.recordException(ex);
			Logger.error("Failed!");
		}
	}

	/**
	 * Restores both settings files from assets and deletes the adjustable file, then clears cutout
	 * and persists the preferences. Nickname and email are saved as held in memory. The INI-backed
	 * fields are not refreshed here, so loadIniData must run afterwards to see the defaults.
	 */
	public void resetSettings(Context context) {
		Logger.debug("SettingsData::resetSettings");

		resetSettingsFiles(context);

		setCutout(false);

		savePrefsData(context);
	}

	public static File copyIniFile(Context context) {
		return copyIniFile(context, false);
	}

	/**
	 * With replace, the file is always deleted and recopied. Without it, an existing regular file
	 * is returned untouched, and a directory sitting at that path is deleted so the copy can
	 * create a file.
	 */
	public static File copyIniFile(Context context, boolean replace) {
		File iniFile = Storage.getClientSettingsFile();

		if(replace) {
			MyFileUtils.deleteFileOrDirectory(iniFile);
		}
		else if(iniFile.exists()) {
			if(iniFile.isFile()) {
				return iniFile;
			}
			else {
				MyFileUtils.deleteFileOrDirectory(iniFile);
			}
		}

		String targetFileName = iniFile.getAbsolutePath();
		// The loaders treat a null result or a file that still doesn't exist as failure.
		return MyFileUtils.copyFileFromAssets(context, ASSETS_CLIENT_SETTINGS_FILE_PATH, targetFileName);
	}

	public static File copyGtaSettingsFile(Context context) {
		return copyGtaSettingsFile(context, false);
	}

	/**
	 * Same keep-or-recopy logic as copyIniFile, applied to the game settings file and its own
	 * template.
	 */
	public static File copyGtaSettingsFile(Context context, boolean replace) {
		File settingsFile = Storage.getGtaSettingsFile();

		if(replace) {
			MyFileUtils.deleteFileOrDirectory(settingsFile);
		}
		else if(settingsFile.exists()) {
			if(settingsFile.isFile()) {
				return settingsFile;
			}
			else {
				MyFileUtils.deleteFileOrDirectory(settingsFile);
			}
		}

		String targetFileName = settingsFile.getAbsolutePath();
		return MyFileUtils.copyFileFromAssets(context, ASSETS_GTA_SETTINGS_FILE_PATH, targetFileName);
	}

	/**
	 * Forces fresh copies of both templates. The adjustable file is only deleted, with no asset
	 * copy put in its place.
	 */
	public static void resetSettingsFiles(Context context) {
		copyIniFile(context, true);
		copyGtaSettingsFile(context, true);

		MyFileUtils.deleteFileOrDirectory(Storage.getGtaAdjustableFile());
	}
}
