// Replacement for Fetch2's Downloader (com.tonyodev.fetch2core): the HTTP side of a download.
package com.tonyodev.fetch2core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface Downloader {
    enum FileDownloaderType {
        SEQUENTIAL,
        PARALLEL
    }

    Response execute(Request request) throws IOException;
}
