// Replacement for Fetch2's OkHttp downloader (com.tonyodev.fetch2okhttp): requests go through the
// OkHttpClient it is given, so that client's interceptors apply.
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader implements Downloader {
    private final OkHttpClient mClient;

    public OkHttpDownloader(OkHttpClient client, Downloader.FileDownloaderType fileDownloaderType) {
        mClient = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        return mClient.newCall(request).execute();
    }
}
