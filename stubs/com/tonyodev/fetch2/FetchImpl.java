// Replacement for Fetch2's download queue (com.tonyodev.fetch2): one worker thread, callbacks on
// the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tonyodev.fetch2core.Func;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs queued downloads one at a time on a single worker thread and posts listener callbacks to
 * the main thread; pause and cancel only change the status that the running transfer checks
 * between reads, and no onPaused, onCancelled or onRemoved callback is posted, unlike Fetch2,
 * which notifies its listeners of each.
 */
class FetchImpl implements Fetch {
    private final FetchConfiguration mConfiguration;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private final List<FetchListener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Download> mDownloads = new LinkedHashMap<>();
    private boolean mFrozen = false;
    private Download mRunning;

    FetchImpl(FetchConfiguration configuration) {
        mConfiguration = configuration;
    }

    @Override
    public synchronized Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        Download download = new Download(request);
        Download previous = mDownloads.put(download.getId(), download);
        if (previous != null && previous != download) {
            previous.mStatus = Download.Status.CANCELLED;
        }
        if (!request.getDownloadOnEnqueue()) {
            download.mStatus = Download.Status.PAUSED;
        }
        post(listener -> listener.onQueued(download, false));
        // The error callback func2 is never invoked in this stub, whereas Fetch2 calls it when
        // enqueuing fails.
        if (func != null) {
            mMainHandler.post(() -> func.call(request));
        }
        schedule();
        return this;
    }

    @Override
    public synchronized Fetch freeze() {
        mFrozen = true;
        return this;
    }

    @Override
    public synchronized Fetch unfreeze() {
        mFrozen = false;
        schedule();
        return this;
    }

    @Override
    public synchronized Fetch pauseAll() {
        setStatus(Download.Status.QUEUED, Download.Status.PAUSED);
        setStatus(Download.Status.DOWNLOADING, Download.Status.PAUSED);
        return this;
    }

    @Override
    public synchronized Fetch resumeAll() {
        setStatus(Download.Status.PAUSED, Download.Status.QUEUED);
        schedule();
        return this;
    }

    @Override
    public synchronized Fetch cancelAll() {
        for (Download download : mDownloads.values()) {
            if (download.mStatus != Download.Status.COMPLETED) {
                download.mStatus = Download.Status.CANCELLED;
            }
        }
        return this;
    }

    @Override
    public synchronized Fetch removeAll() {
        cancelAll();
        mDownloads.clear();
        return this;
    }

    @Override
    public synchronized Fetch retry(int id) {
        Download download = mDownloads.get(id);
        // Only a FAILED download is retried here; Fetch2 also retries a cancelled one.
        if (download != null && download.mStatus == Download.Status.FAILED) {
            download.mStatus = Download.Status.QUEUED;
            schedule();
        }
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        mListeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        mListeners.remove(listener);
        return this;
    }

    private void setStatus(Download.Status from, Download.Status to) {
        for (Download download : mDownloads.values()) {
            if (download.mStatus == from) {
                download.mStatus = to;
            }
        }
    }

    /** Starts the next queued download unless one runs or the queue is frozen. */
    private synchronized void schedule() {
        if (mFrozen || mRunning != null) {
            return;
        }
        for (Download download : mDownloads.values()) {
            if (download.mStatus == Download.Status.QUEUED) {
                download.mStatus = Download.Status.DOWNLOADING;
                mRunning = download;
                mWorker.execute(() -> run(download));
                return;
            }
        }
    }

    private void run(Download download) {
        try {
            transfer(download);
            synchronized (this) {
                if (download.mStatus == Download.Status.DOWNLOADING) {
                    download.mStatus = Download.Status.COMPLETED;
                    post(listener -> listener.onCompleted(download));
                }
            }
        } catch (Throwable throwable) {
            synchronized (this) {
                if (download.mStatus == Download.Status.DOWNLOADING) {
                    download.mStatus = Download.Status.FAILED;
                    Error error = throwable instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT
                            : throwable instanceof HttpException ? Error.REQUEST_NOT_SUCCESSFUL
                            : Error.UNKNOWN_IO_ERROR;
                    post(listener -> listener.onError(download, error, throwable));
                }
            }
        } finally {
            synchronized (this) {
                mRunning = null;
                schedule();
            }
        }
    }

    /** Streams the body into the request's file, continuing a partial file where Range is honoured. */
    private void transfer(Download download) throws IOException {
        Request request = download.mRequest;
        File file = new File(request.getFile());
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        long offset = file.isFile() ? file.length() : 0;

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }

        try (Response response = mConfiguration.mDownloader.execute(builder.build())) {
            ResponseBody body = response.body();
            if (response.code() == 416 && offset > 0) {
                // The partial file already holds every byte.
                download.mDownloaded = download.mTotal = offset;
                post(listener -> listener.onStarted(download, Collections.emptyList(), 1));
                return;
            }
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response.code());
            }
            boolean append = response.code() == 206;
            long start = append ? offset : 0;
            long length = body.contentLength();
            download.mDownloaded = start;
            download.mTotal = length >= 0 ? start + length : -1;
            post(listener -> listener.onStarted(download, Collections.emptyList(), 1));

            long interval = mConfiguration.mProgressReportingInterval;
            long startTime = System.currentTimeMillis();
            long lastReport = startTime;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    if (download.mStatus != Download.Status.DOWNLOADING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    download.mDownloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        long speed = (download.mDownloaded - start) * 1000 / Math.max(1, now - startTime);
                        long eta = download.mTotal > 0 && speed > 0 ? (download.mTotal - download.mDownloaded) * 1000 / speed : -1;
                        post(listener -> listener.onProgress(download, eta, speed));
                    }
                }
            }
            if (download.mTotal < 0) {
                download.mTotal = download.mDownloaded;
            }
        }
    }

    private void post(Callback callback) {
        List<FetchListener> listeners = new ArrayList<>(mListeners);
        mMainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                if (mListeners.contains(listener)) {
                    callback.call(listener);
                }
            }
        });
    }

    private interface Callback {
        void call(FetchListener listener);
    }

    private static class HttpException extends IOException {
        HttpException(int code) {
            super("HTTP " + code);
        }
    }
}
