/*
 * One server's entry in the online response: its id, name, current and maximum players and a bonus
 * value.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.launcher.network.ApiModel;

public class ServerModel implements ApiModel {

    @Expose @SerializedName("serverid") public Integer serverid;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("players") public Integer players;
    @Expose @SerializedName("max_players") public Integer max_players;
    @Expose @SerializedName("bonus") public Integer bonus;

    @Override
    public boolean validate() {
        // Only presence is checked, so players may exceed max_players and name may be empty.
        return serverid != null && name != null && players != null && max_players != null && bonus != null;
    }

    @Override
    public boolean validateVersion(int version) {
        // Servers have no version gate; the version lives on OnlineModel.
        return true;
    }
}
