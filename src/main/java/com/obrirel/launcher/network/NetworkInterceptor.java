/*
 * OkHttp interceptor that fails fast when the device reports no network, puts a User-Agent built
 * from app and device info on each request, and logs the request and the response. The constructor
 * flag chooses between body logging for API calls and header-only logging for loader calls.
 */
package com.obrirel.launcher.network;

import android.os.Build;

import com.obrirel.app.BuildConfig;
import com.obrirel.common.Connectivity;
import com.obrirel.common.Logger;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private final String mUserAgent = String.format(Locale.US, "%s (%s) (Android %s; %s; %s %s; %s)",
            BuildConfig.APP_NAME,
            BuildConfig.VERSION_NAME,
            Build.VERSION.RELEASE,
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Locale.getDefault().getLanguage());
    private final boolean mIsLoader;

    public NetworkInterceptor(boolean isLoader) {
        mIsLoader = isLoader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!Connectivity.isNetworkAvailable()) {
            // Thrown as an IOException so OkHttp reports it through the call's normal failure
            // path.
            throw new IOException("Network in not available!");
        }
        Request request = chain.request();
        // header() replaces any User-Agent already set rather than adding a second one.
        request = request.newBuilder()
                .header("User-Agent", mUserAgent)
                .build();

        Logger.debug("-> %s Request: %s", mIsLoader ? "Loader" : "API", request.toString());

        Response response = chain.proceed(request);

        if (!mIsLoader) {
            // peekBody copies up to 1024 * 1024 bytes without consuming the body, so the Gson
            // converter can still read it afterwards.
            Logger.debug("<- API Response (code: %d): %s", response.code(), response.peekBody(1024 * 1024).string());
        }
        else {
            Logger.debug("<- Loader Response (code: %d), headers:\n%s", response.code(), response.headers().toString());
        }

        return response;
    }
}
