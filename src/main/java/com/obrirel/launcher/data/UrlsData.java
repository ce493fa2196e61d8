/*
 * Immutable holder for the launcher's web and API addresses, taken from a UrlsModel.
 * parseFromModel returns null for a null or invalid model, or when URL_UPDATE lacks the
 * "${version}" placeholder. Otherwise the constructor copies each string and fills the placeholder
 * in the update address with UpdateData.UPDATE_VERSION, so the update URL always names the version
 * this build accepts.
 */
package com.obrirel.launcher.data;

import com.obrirel.common.Logger;
import com.obrirel.launcher.network.models.UrlsModel;

public class UrlsData
{
	private final String mUrlHost;
	private final String mUrlNews;
	private final String mUrlHelp;
	private final String mUrlOnlineApi;
	private final String mUrlDonateApi;
	private final String mUrlSite;
	private final String mUrlVk;
	private final String mUrlYoutube;
	private final String mUrlInstagram;
	private final String mUrlSupport;
	private final String mUrlTelegram;
	private final String mUrlShop;
	private final String mUrlUpdate;

	public String getUrlHost() { return mUrlHost; }

	public String getUrlUpdate() { return mUrlUpdate; }

	public String getUrlNews() { return mUrlNews; }

	public String getUrlHelp() { return mUrlHelp; }

	public String getUrlOnlineApi() { return mUrlOnlineApi; }

	public String getUrlDonateApi() { return mUrlDonateApi; }

	public String getUrlSite() { return mUrlSite; }

	public String getUrlVk() { return mUrlVk; }

	public String getUrlYoutube() { return mUrlYoutube; }

	public String getUrlInstagram() { return mUrlInstagram; }

	public String getUrlSupport() { return mUrlSupport; }

	public String getUrlTelegram() { return mUrlTelegram; }

	public String getUrlShop() { return mUrlShop; }

	public static UrlsData parseFromModel(UrlsModel model) {
		Logger.debug("UrlsData::parseFromModel");

		if(model == null || !model.validate()) {
			Logger.error("Error: Failed to validate model!");
			return null;
		}

		// Without the placeholder, the update request would carry no version, so the whole model
		// is refused rather than just this URL.
		if(!model.URL_UPDATE.contains("${version}")) {
			Logger.error("Error: Invalid URL_UPDATE!");
			return null;
		}

		return new UrlsData(model);
	}

	/**
	 * Reached only through parseFromModel, after the placeholder check has passed.
	 */
	private UrlsData(UrlsModel model) {
		mUrlHost = model.URL_HOST;
		mUrlNews = model.URL_NEWS;
		mUrlHelp = model.URL_HELP;
		mUrlOnlineApi = model.URL_ONLINE_API;
		mUrlDonateApi = model.URL_DONATE_API;
		mUrlSite = model.URL_SITE;
		mUrlVk = model.URL_VK;
		mUrlYoutube = model.URL_YOUTUBE;
		mUrlInstagram = model.URL_INSTAGRAM;
		mUrlSupport = model.URL_SUPPORT;
		mUrlTelegram = model.URL_TELEGRAM;
		mUrlShop = model.URL_SHOP;

		// String.replace swaps every occurrence: for example, "host/${version}/update" becomes
		// "host/420/update".
		mUrlUpdate = model.URL_UPDATE.replace("${version}", String.valueOf(UpdateData.UPDATE_VERSION));

		Logger.debug("URL_UPDATE: " + mUrlUpdate);
	}
}
