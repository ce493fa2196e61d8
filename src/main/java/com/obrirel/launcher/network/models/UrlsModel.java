/*
 * URL set from the config: the host, endpoints for update, news, help, online and donate, and
 * links to the site, support, shop and social pages. ConfigModel.validate calls validate here, so
 * one bad URL rejects the whole config.
 */
package com.obrirel.launcher.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.network.ApiModel;

/** Валидация требует наличия ВСЕХ 13 URL непустыми. */
public class UrlsModel implements ApiModel {

    /**
     * Field names equal the JSON keys exactly, including the upper case.
     */
    @Expose @SerializedName("URL_HOST") public String URL_HOST;
    @Expose @SerializedName("URL_UPDATE") public String URL_UPDATE;
    @Expose @SerializedName("URL_NEWS") public String URL_NEWS;
    @Expose @SerializedName("URL_HELP") public String URL_HELP;
    @Expose @SerializedName("URL_ONLINE_API") public String URL_ONLINE_API;
    @Expose @SerializedName("URL_DONATE_API") public String URL_DONATE_API;
    @Expose @SerializedName("URL_SITE") public String URL_SITE;
    @Expose @SerializedName("URL_VK") public String URL_VK;
    @Expose @SerializedName("URL_YOUTUBE") public String URL_YOUTUBE;
    @Expose @SerializedName("URL_INSTAGRAM") public String URL_INSTAGRAM;
    @Expose @SerializedName("URL_SUPPORT") public String URL_SUPPORT;
    @Expose @SerializedName("URL_TELEGRAM") public String URL_TELEGRAM;
    /**
     * A URL added here is optional until a matching check is added to validate.
     */
    @Expose @SerializedName("URL_SHOP") public String URL_SHOP;

    @Override
    public boolean validate() {
        // isNullOrWhiteSpace rejects null and blank values, so a URL made only of spaces fails as
        // well.
        return !MyTextUtils.isNullOrWhiteSpace(URL_HOST) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_UPDATE) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_NEWS) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_HELP) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_ONLINE_API) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_DONATE_API) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_SITE) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_VK) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_YOUTUBE) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_INSTAGRAM) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_SUPPORT) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_TELEGRAM) &&
                !MyTextUtils.isNullOrWhiteSpace(URL_SHOP);
    }

    @Override
    public boolean validateVersion(int version) {
        // The URL set has no version of its own; the config version is checked on ConfigModel.
        return true;
    }
}
