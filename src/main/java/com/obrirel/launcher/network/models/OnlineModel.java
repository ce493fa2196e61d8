/*
 * Online statistics response with a version, a daily player count and five servers stored under
 * the JSON keys "1" to "5". getServer maps zero-based indexes onto those fields, and validate
 * walks them through it.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

public class OnlineModel implements ApiModel {

    /**
     * Must match the number of server fields and switch cases in getServer, since validate loops
     * over indexes 0 to MAX_SERVERS - 1.
     */
    public static final int MAX_SERVERS = 5;

    @Expose @SerializedName("version") public Integer version;
    @Expose @SerializedName("players_today") public Integer players_today;
    @Expose @SerializedName("1") public ServerModel server_1;
    @Expose @SerializedName("2") public ServerModel server_2;
    @Expose @SerializedName("3") public ServerModel server_3;
    @Expose @SerializedName("4") public ServerModel server_4;
    @Expose @SerializedName("5") public ServerModel server_5;

    @Override
    public boolean validate() {
        if (version == null || players_today == null)
            return false;

        // All five servers must be present and valid; one missing key rejects the whole response.
        for (int i=0; i<MAX_SERVERS; i++) {
            ServerModel server = getServer(i);
            if (server == null || !server.validate())
                return false;
        }

        return true;
    }

    @Override
    public boolean validateVersion(int version) {
        // Exact match only; unboxing throws if version is null.
        return this.version == version;
    }

    /**
     * Index 0 returns server_1 up to index 4 for server_5; anything else, such as -1 or 5, returns
     * null.
     */
    public ServerModel getServer(int index) {
        switch (index) {
            case 0: return server_1;
            case 1: return server_2;
            case 2: return server_3;
            case 3: return server_4;
            case 4: return server_5;
            default: return null;
        }
    }
}
