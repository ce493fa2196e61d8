/*
 * Immutable snapshot of one server's id, name, player counts and bonus. It is built only through
 * parseFromModel, so a null or invalid model yields null instead of an object.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.Logger;
import com.obrirel.launcher.network.models.ServerModel;

public class ServerData
{
	private final int mServerId;

	private final String mName;

	private final int mPlayers;
	private final int mMaxPlayers;

	private final int mBonus;

	public int getServerId() { return mServerId; }

	public String getName() { return mName; }

	public int getPlayers() { return mPlayers; }

	public int getMaxPlayers() { return mMaxPlayers; }

	public final int getBonus() { return mBonus; }

	public static ServerData parseFromModel(ServerModel model) {
		Logger.debug("ServerModel::parseFromModel");

		if(model == null || !model.validate()) {
			Logger.error("Error: Failed to validate model!");
			// OnlineData counts this null as a bad server and skips it.
			return null;
		}

		return new ServerData(model);
	}

	private ServerData(ServerModel model) {
		mServerId = model.serverid;
		mName = model.name;

		mPlayers = model.players;
		mMaxPlayers = model.max_players;

		// Bonuses of zero or below become 1: for example, -3 gives 1, while 2 stays 2.
		mBonus = model.bonus <= 0 ? 1 : model.bonus;
	}
}
