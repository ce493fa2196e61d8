/*
 * Holds one process-wide Retrofit setup and the six service proxies built from it. init stores the
 * base and config URLs in static fields and then constructs the instance, whose constructor reads
 * URL_BASE, so init must run before get, and get returns null until then. Each init call replaces
 * the URLs and builds a new instance, while proxies already handed out keep the old one. Every
 * request goes through an OkHttp client with NetworkInterceptor in API mode, 15-second timeouts
 * and redirects followed.
 */
package com.obrirel.launcher.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obrirel.launcher.network.api.ConfigApiService;
import com.obrirel.launcher.network.api.DonateApiService;
import com.obrirel.launcher.network.api.HelpApiService;
import com.obrirel.launcher.network.api.NewsApiService;
import com.obrirel.launcher.network.api.OnlineApiService;
import com.obrirel.launcher.network.api.UpdateApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkApiClient {

    private static NetworkApiClient Instance;
    private static String URL_BASE;
    private static String URL_CONFIG;

    private final ConfigApiService mConfigAPI;
    private final UpdateApiService mUpdateAPI;
    private final HelpApiService mHelpAPI;
    private final NewsApiService mNewsAPI;
    private final OnlineApiService mOnlineAPI;
    private final DonateApiService mDonateAPI;

    /**
     * Milliseconds, used for the connect, read and write timeouts alike: 15000 ms is 15 s each.
     */
    private static final int TIMEOUT = 15000;

    public static String getBaseUrl() { return URL_BASE; }
    public static String getConfigUrl() { return URL_CONFIG; }

    public static void init(String baseUrl, String configUrl) {
        URL_BASE = baseUrl;
        URL_CONFIG = configUrl;
        // Must follow the URL assignments because the constructor hands URL_BASE to Retrofit.
        Instance = new NetworkApiClient();
    }

    public static NetworkApiClient get() {
        return Instance;
    }

    public ConfigApiService getConfigAPI() { return mConfigAPI; }
    public UpdateApiService getUpdateAPI() { return mUpdateAPI; }
    public HelpApiService getHelpAPI() { return mHelpAPI; }
    public NewsApiService getNewsAPI() { return mNewsAPI; }
    public OnlineApiService getOnlineAPI() { return mOnlineAPI; }
    public DonateApiService getDonateAPI() { return mDonateAPI; }

    private NetworkApiClient() {
        // Lenient parsing lets slightly malformed JSON through instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_BASE)
                .client(provideNetworkClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Each service takes its full relative path per call through an encoded {url} segment, so
        // this one base URL serves all six interfaces.
        mConfigAPI = retrofit.create(ConfigApiService.class);
        mUpdateAPI = retrofit.create(UpdateApiService.class);
        mHelpAPI = retrofit.create(HelpApiService.class);
        mNewsAPI = retrofit.create(NewsApiService.class);
        mOnlineAPI = retrofit.create(OnlineApiService.class);
        mDonateAPI = retrofit.create(DonateApiService.class);
    }

    private OkHttpClient provideNetworkClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor(false))
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(true);

        return builder.build();
    }
}
