package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Donate API answer: status "success" with the payment page url, or another status with a message.
 */
public class DonateModel {
    @Expose @SerializedName("status") public String status;
    @Expose @SerializedName("url") public String url;
    @Expose @SerializedName("message") public String message;
}
