/*
 * Turns a server-status model into a list of ServerData entries, along with the day's player count
 * and the highest bonus seen. The model can come from a JSON file in the app assets, from a copy
 * cached in a preferences file, or from an API response passed to parseFromModel with fromApi set.
 * All three paths go through the same validation and version check in parseFromModel. Only the API
 * path reports failures through Logger.recordException and writes the accepted model back to
 * preferences, so a later loadFromPrefs sees the last good response. A server slot that fails to
 * parse is dropped and counted, and the rest of the load goes on.
 */
package com.obrirel.launcher.data;

import android.content.Context;

import com.obrirel.App;
import com.obrirel.common.Logger;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyUtils;
import com.obrirel.launcher.network.models.OnlineModel;

import java.util.ArrayList;

public class OnlineData
{
	public static final int SERVER_ID_TEXAS		= 1;
	public static final int SERVER_ID_FLORIDA	= 2;
	public static final int SERVER_ID_NEVADA	= 3;
	public static final int SERVER_ID_HAWAII	= 4;
	public static final int SERVER_ID_INDIANA	= 5;

	/**
	 * The constructor reads model slots 0 through MAX_SERVERS - 1 only, so any server entry past
	 * that count is never read.
	 */
	public static final int MAX_SERVERS = 5;

	/**
	 * A model must pass validateVersion against this value or parseFromModel rejects it; the value
	 * is also embedded in every recorded OnlineApiException message.
	 */
	public static final int ONLINE_VERSION = 1;

	public static final String ASSETS_FILE = "app/data/online.json";
	public static final String PREFS_FILE = "online_api";

	private final ArrayList<ServerData> mServers = new ArrayList<>();

	private final int mPlayersToday;

	/**
	 * Starts at 1, so it stays 1 when no slot parses; ServerData raises any bonus below 1 to 1, so
	 * this never drops under 1.
	 */
	private int mHighestBonus = 1;
	private int mBadServers = 0;

	public int getPlayersToday() { return mPlayersToday; }

	/**
	 * Each valid slot is appended in slot order, so list positions shift past a bad slot: if slot
	 * 1 is bad, the server from slot 2 lands at list index 1.
	 */
	private OnlineData(OnlineModel model) {
		mPlayersToday = model.players_today;

		for (int i = 0; i < MAX_SERVERS; i++) {
			final ServerData server = ServerData.parseFromModel(model.getServer(i));
			if(server != null) {
				mServers.add(server);

				mHighestBonus = Math.max(server.getBonus(), mHighestBonus);
			}
			else {
				Logger.error("Error: Invalid server at index: " + i);
				mBadServers++;
			}
		}

		Logger.info("OnlineData: Loaded: %d servers (%d bad)", mServers.size(), mBadServers);
	}

	/**
	 * Returns the live list, not a copy, so changes made by a caller show up in this object.
	 */
	public ArrayList<ServerData> getServers() { return mServers; }

	public int getHighestBonus() { return mHighestBonus; }

	/**
	 * Runs read, deserialize and parse as a chain, and any null step returns null. fromApi is
	 * false, so a broken asset file is logged but not recorded as an exception, and nothing is
	 * cached.
	 */
	public static OnlineData loadFromAssets(Context context) {
		Logger.debug("OnlineData::loadFromAssets");

		String assetsJson = MyFileUtils.readFileFromAssets(context, ASSETS_FILE);
		if(assetsJson == null) {
			Logger.error("Error: Assets!");
			return null;
		}

		OnlineModel model = MyUtils.deserializeObject(assetsJson, OnlineModel.class);
		if(model == null) {
			Logger.error("Error: Model!");
			return null;
		}

		OnlineData data = OnlineData.parseFromModel(context, model, false);
		if(data == null) {
			Logger.error("Error: Data!");
			return null;
		}

		return data;
	}

	public static OnlineData loadFromPrefs(Context context) {
		Logger.debug("OnlineData::loadFromPrefs");

		SharedPrefs sharedPrefs = SharedPrefs.get(context, PREFS_FILE);
		OnlineModel model = sharedPrefs.getObject("model", OnlineModel.class);
		if(model == null) {
			Logger.error("Error: No prefs!");
			return null;
		}

		// Passing false keeps a cached model from being written back to preferences over itself.
		return OnlineData.parseFromModel(context, model, false);
	}

	private static void saveToPrefs(Context context, OnlineModel model) {
		SharedPrefs sharedPrefs = SharedPrefs.get(context, PREFS_FILE);
		sharedPrefs.setObject("model", model);
	}

	/**
	 * Checks run in order: null or failed validate, then version, then construction. Both
	 * rejections return null, and they raise a recorded exception only when fromApi is true.
	 */
	public static OnlineData parseFromModel(Context context, OnlineModel model, boolean fromApi) {
		Logger.debug("OnlineData::parseFromModel " + fromApi);

		if(model == null || !model.validate()) {
			Logger.error("Error: Failed to validate model!");

			if(fromApi) {
				Logger.recordException(new OnlineApiException("Invalid model!"), true);
			}

			return null;
		}

		if(!model.validateVersion(ONLINE_VERSION)) {
			Logger.error("Error: Online version mismatch! (version: %d, expected version: %d)",
					model.version, ONLINE_VERSION);

			if(fromApi) {
				Logger.recordException(new OnlineApiException("Version mismatch!"), true);
			}

			return null;
		}

		OnlineData data = new OnlineData(model);

		// Bad servers don't reject the data here, unlike UpdateData. An API model with some
		// invalid slots is still cached and returned with the good servers.
		if(fromApi) {
			if(data.mBadServers > 0) {
				Logger.recordException(new OnlineApiException("Bad servers: " + data.mBadServers), true);
			}
			saveToPrefs(context, model);
		}

		return data;
	}

	/**
	 * index is a position in the parsed list, not a server id; out-of-range values give null.
	 */
	public ServerData getServer(int index) {
		if(index < 0 || index >= mServers.size())
			return null;

		return mServers.get(index);
	}

	/**
	 * Falls back to 1 for an unknown index, matching the lowest bonus ServerData allows.
	 */
	public int getServerBonus(int index) {
		ServerData server = getServer(index);
		return server != null ? server.getBonus() : 1;
	}

	/**
	 * Returns null rather than an empty array when no server parsed, so callers must check for
	 * null.
	 */
	public String[] getServerNames() {
		String[] names = null;

		if(mServers.size() > 0) {
			names = new String[mServers.size()];
			for(int i = 0; i < mServers.size(); i++) {
				names[i] = mServers.get(i).getName();
			}
		}

		return names;
	}

	/**
	 * Never thrown in the code shown. It is only built and passed to Logger.recordException, and
	 * its message carries ONLINE_VERSION and the app version.
	 */
	private static class OnlineApiException extends Exception
	{
		OnlineApiException(String msg) {
			super(getMessage(msg));
		}

		static String getMessage(String msg) {
			return msg + " (ONLINE_VERSION: " + ONLINE_VERSION + ", APK: " + App.getAppVersion() + ")";
		}
	}
}
