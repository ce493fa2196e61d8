/*
 * Drives an update as a chain of numbered steps kept in mPoint. An APK update clears old downloads
 * on a new session, downloads one file and finishes; a files update clears downloads, downloads
 * each listed file, installs each one and finishes. A single Fetch queue runs one download at a
 * time, and its listener feeds byte counts into the inherited progress counters, sends Bundles to
 * the LoaderListener and the notification, and moves to the next step on completion. Failed
 * downloads are retried from the main-thread Handler after a growing delay, and a space check
 * before each download or install can halt the chain. init must run first, since it creates Fetch
 * and stores the Context.
 */
package com.obrirel.launcher.updater;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.obrirel.app.BuildConfig;
import com.obrirel.app.R;
import com.obrirel.common.Logger;
import com.obrirel.common.Storage;
import com.obrirel.common.utils.MyFileUtils;
import com.obrirel.common.utils.MyTextUtils;
import com.obrirel.launcher.network.NetworkInterceptor;
import com.obrirel.launcher.notifications.Notifications;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Loader extends Data {
    // Values sent under the "state" key of progress Bundles. WAIT_LOAD is sent before any byte
    // arrives, and RETRY after a failed attempt once loading has begun. The two no-space states
    // carry the missing byte count under "value", and the two finish states come with percent 100.
    public final static int LOADER_STATE_WAIT_LOAD = 1;
    public final static int LOADER_STATE_RETRY = 2;
    public final static int LOADER_STATE_NO_SPACE_FOR_LOAD = 3;
    public final static int LOADER_STATE_NO_SPACE_FOR_UNZIP = 4;
    public final static int LOADER_STATE_APK_LOADED = 5;
    public final static int LOADER_STATE_FILES_UPDATED = 6;

    // Connect and read timeout for the OkHttp client, in milliseconds, so 15 000 ms.
    @SuppressWarnings("WeakerAccess")
    public static final int TIMEOUT = 15 * 1000;

    // NONE makes doWork and onFinish do nothing, while APK and FILES pick the step sequence.
    public enum UpdateType {
        NONE, APK, FILES
    }

    // Receives every progress, error, no-space and finish report as a Bundle. It is called without
    // a null check, so it must be set before start.
    public interface LoaderListener {
        void onProgress(Bundle data);
    }

    // Created in init. It is frozen after each completed or failed download and unfrozen only when
    // the next request is enqueued or a retry fires, so nothing downloads between steps.
    private Fetch mFetchInstance;
    private FetchListener mFetchListener;
    private LoaderListener mListener;

    private UpdateType mUpdateType = UpdateType.NONE;

    // Held weakly so the loader does not keep the Context alive.
    private WeakReference<Context> mContextRef = new WeakReference<>(null);

    // Runs the delayed retries on the main thread; pause and reset clear it so a pending retry
    // cannot fire afterwards.
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // Created by onLoadStart for each download and by onFinish. It is null until the first
    // download and again after reset, and progress updates skip the notification while it is null.
    private NotificationCompat.Builder mNotificationBuilder = null;
    // Current step of the APK or files sequence. start and resume re-enter this step, and reset
    // sets it back to 0 so the next start begins with the download cleanup.
    private int mPoint = 0;

    // Failed attempts since the last progress callback. It sets the retry delay, and any
    // onProgress clears it.
    private int mRetryCount = 0;
    // True once any download has started, progressed or completed since the last reset. It decides
    // whether reports show the waiting state or a percent and the retry state.
    private boolean mAnyFileLoadStarted = false;

    private long mStartTime = 0;
    // Set only by onFinish and cleared by start; reset leaves it as it is.
    private boolean mFinished = false;

    public void setListener(LoaderListener listener) {
        mListener = listener;
    }

    public UpdateType getType() {
        return mUpdateType;
    }

    public void setType(UpdateType updateType) {
        mUpdateType = updateType;
    }

    protected Context getContext() {
        // Throws NullPointerException once the referenced Context has been cleared or was never
        // set.
        return Objects.requireNonNull(mContextRef.get());
    }

    protected void setContext(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    public boolean isFinished() {
        return mFinished;
    }

    @Override
    protected void init(Context context) {
        setContext(context);
        initFetch(context);

        super.init(context);
    }

    @Override
    protected void reset() {
        super.reset();

        // Pending retries are dropped first. The listener is then removed before cancelAll, so
        // callbacks from the cancellation do not reach this loader.
        mHandler.removeCallbacksAndMessages(null);

        removeFetchListener();
        mFetchInstance.cancelAll();
        // Frozen so nothing left in the queue runs until downloadFile unfreezes it.
        mFetchInstance.freeze();

        mUpdateType = UpdateType.NONE;

        mPoint = 0;
        mRetryCount = 0;
        mAnyFileLoadStarted = false;
        mNotificationBuilder = null;
    }

    protected void start() {
        mStartTime = System.currentTimeMillis();
        mFinished = false;

        // The listener is registered before the first step can enqueue a download, so the start
        // and progress callbacks of that download are not missed.
        addFetchListener();
        // mPoint is 0 after reset, so a fresh start begins with the session cleanup step.
        doWork(mPoint);
    }

    @Override
    protected void pause() {
        super.pause();

        // Drops a scheduled retry and freezes Fetch so the current download stops making progress
        // while paused.
        mHandler.removeCallbacksAndMessages(null);
        mFetchInstance.freeze();
    }

    protected void resume() {
        // After unfreezing, every download is paused and then resumed, and the current step runs
        // again. For a download step that calls downloadFile and enqueues the request a second
        // time; for a cleanup or install step it repeats that work.
        mFetchInstance.unfreeze();
        mFetchInstance.pauseAll();
        mFetchInstance.resumeAll();
        doWork(mPoint);
    }

    protected void stop() {
        reset();
    }

    private void doWork(int point) {
        // With NONE no case matches, so start and resume do nothing until setType picks a
        // sequence.
        Logger.debug("*** Loader::doWork: " + mUpdateType.name());

        switch (mUpdateType) {
            case APK:
                doApkUpdate(point);
                break;
            case FILES:
                doUpdateFiles(point);
                break;
        }
    }

    // APK steps work like this: step 0 runs Storage.deleteDownloads when isNewSession says so,
    // step 1 downloads the single file at index 0, and step 2 reports the finish. Step 2 is
    // reached from onLoadCompleted.
    private void doApkUpdate(int point) {
        Logger.debug("*** Updater::doApkUpdate: " + point);

        // Stored before the switch because the async callback and onLoadCompleted advance from
        // mPoint rather than from this argument.
        mPoint = point;
        switch (point) {
            case 0:
                if (isNewSession()) {
                    // The next step starts only from the async onFinish, so the download never
                    // begins while stored downloads are still being deleted.
                    doAsyncWork(new Async.AsyncListener() {
                        @Override
                        public void doWork() {
                            Storage.deleteDownloads();
                        }

                        @Override
                        public void onFinish() {
                            doApkUpdate(mPoint + 1);
                        }
                    });
                } else {
                    doApkUpdate(mPoint + 1);
                }
                break;
            case 1:
                downloadFile(0, getContext().getString(R.string.loader_message_loading_client));
                break;
            case 2:
                onFinish();
        }
    }

    // Files steps for N files work like this: step 0 clears downloads on a new session, steps 1..N
    // download files 0..N-1, steps N+1..2N install them, and step 2N+1 finishes. For example, with
    // N = 3, step 2 loads index 1 and step 6 installs index 2.
    private void doUpdateFiles(int point) {
        Logger.debug("*** Updater::doUpdateFiles: " + point);

        mPoint = point;
        Context context = getContext();

        if (point == 0) {
            if (isNewSession()) {
                doAsyncWork(new Async.AsyncListener() {
                    @Override
                    public void doWork() {
                        Storage.deleteDownloads();
                    }

                    @Override
                    public void onFinish() {
                        doUpdateFiles(mPoint + 1);
                    }
                });
            } else {
                doUpdateFiles(mPoint + 1);
            }
        } else {
            ArrayList<FileInfo> filesToUpdate = getFiles();

            // Points 1..N map to download index point - 1, and the message receives the point and
            // the file count, e.g. 2 and 3.
            if (point <= filesToUpdate.size()) {
                String message = String.format(Locale.US,
                        context.getString(R.string.loader_loading_file_current_of_total),
                        point, filesToUpdate.size());

                downloadFile(point - 1, message);
            } else {
                // Steps N+1..2N put file point-N-1 in place, and step 2N+1 reports the finish.
                int unzipIndex = point - filesToUpdate.size() - 1;

                // For N = 3, point 7 gives unzipIndex 3, which is not below 3, so the run
                // finishes.
                if (unzipIndex < filesToUpdate.size()) {
                    Logger.info("Unzip file: " + unzipIndex);

                    unzipFile(unzipIndex, filesToUpdate.get(unzipIndex));
                } else {
                    Logger.debug("Finish");
                    onFinish();
                }
            }
        }
    }

    // Checks free space against the real size of every file not yet installed, then reports the
    // install start with the unzip percent. It installs on the async worker and advances one step
    // when that work finishes.
    private void unzipFile(int index, FileInfo fileInfo) {
        Logger.debug("*** Updater::unzipFile " + index);

        // Space check
        final long check = checkForSpace(false);
        // On a shortage the chain stops here with mPoint unchanged, so resume runs this same
        // install step again.
        if (check > 0) {
            Logger.error("Error: No space!");

            notifyNoSpace(LOADER_STATE_NO_SPACE_FOR_UNZIP, check);
            return;
        }

        // The percent sent below counts only files already installed; e.g. before the second of 4
        // installs it is 25.
        onUnzipStarted(index, fileInfo);

        Bundle bundle = new Bundle();
        bundle.putString("message", getContext().getString(R.string.loader_unzip_archives));
        bundle.putInt("percent", getUnzipPercent());
        mListener.onProgress(bundle);

        doAsyncWork(new Async.AsyncListener() {
            @Override
            public void doWork() {
                // The IOException is caught inside doWork, so a failed install is only logged and
                // recorded, and doWork returns normally.
                try {
                    installFile(fileInfo);
                } catch (IOException e) {
                    Logger.error("Error: Failed to install file: " + fileInfo.getPath());
                    Logger.recordException(e);
                }
            }

            @Override
            public void onFinish() {
                // The file is counted as installed before advancing, which keeps
                // getRemainingUnzipBytes, starting at the installed count, in line with the next
                // index.
                onUnzipCompleted(index, fileInfo);
                doUpdateFiles(mPoint + 1);
            }
        });
    }

    /**
     * An archive is extracted into the folder of the file's game path; a plain file is moved from
     * its load file to its game file.
     */
    private static void installFile(FileInfo fileInfo) throws IOException {
        final File gameFile = fileInfo.getGameFile();
        MyFileUtils.mkdirsForFile(gameFile);

        if (fileInfo.isArchive()) {
            final File folder = gameFile.getParentFile();
            // try-with-resources closes the archive stream even when an entry fails to copy.
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(fileInfo.getLoadFile()))) {
                // Each entry name is resolved against the folder. Directory entries only create
                // folders, while file entries get their parents created and receive the stream's
                // current entry, which replaces any existing file.
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    final File target = new File(folder, entry.getName());
                    if (entry.isDirectory()) {
                        MyFileUtils.mkdirs(target);
                    } else {
                        MyFileUtils.mkdirsForFile(target);
                        Files.copy(zip, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } else {
            // Because the file is moved, the load file no longer exists afterwards, and an
            // existing game file is replaced.
            Files.move(fileInfo.getLoadFile().toPath(), gameFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private void downloadFile(int index, String message) {
        Logger.debug("*** Updater::downloadFile " + index);
        Logger.debug("message: " + message);

        // The start message and notification go out before the space check, so the listener gets
        // the loading message even when the check then halts the chain.
        onLoadStart(message);

        // Space check
        final long check = checkForSpace(true);
        // On a shortage nothing is enqueued and mPoint stays the same, so resume runs this
        // download step again.
        if (check > 0) {
            Logger.error("Error: No space!");

            notifyNoSpace(LOADER_STATE_NO_SPACE_FOR_LOAD, check);
            return;
        }

        // getRequest supplies the URL and path for this index. The identifier carries the index
        // back through every Fetch callback, so the progress hooks update the right file's slot.
        final Request request = getRequest(index);
        request.setIdentifier(index);

        Logger.debug("url: " + request.getUrl());
        Logger.debug("path: " + request.getFile());

        // Fetch is frozen after each completed or failed download, so it is unfrozen here for the
        // new request to run.
        mFetchInstance.unfreeze();
        mFetchInstance.enqueue(request, null, null);
    }

    private String getPercentStr() {
        return getLoadPercent() + "%";
    }

    private String getProgressStr() {
        return String.format(Locale.US, getContext().getString(R.string.str_of_str),
                MyTextUtils.formatFileSize(getLoadedBytes()), MyTextUtils.formatFileSize(getTotalBytes()));
    }

    private void dumpCurrentFileLoadProgress(Download download) {
        final long loaded = download.getDownloaded();
        final long total = download.getTotal();
        // Clamped to 0..100 for this log line only; the reports use the overall percent instead.
        final int percent = Math.min(100, Math.max(0, download.getProgress()));

        Logger.debug("Progress (File): %d%% (%s/%s)", percent, MyTextUtils.formatFileSize(loaded), MyTextUtils.formatFileSize(total));
    }

    // Sends the overall percent, its text form and a loaded-of-total size text. All three are read
    // from the counters that the progress hooks updated just before this call.
    private void notifyLoadProgress(Download download) {
        final Context context = getContext();
        final int percent = getLoadPercent();
        final String percent_str = getPercentStr();
        final String progress_str = getProgressStr();

        Bundle bundle = new Bundle();
        bundle.putInt("percent", percent);
        bundle.putString("percent_str", percent_str);
        bundle.putString("progress_str", progress_str);

        dumpCurrentFileLoadProgress(download);
        mListener.onProgress(bundle);

        if (mNotificationBuilder != null) {
            Notifications.updateLoaderNotification(context, mNotificationBuilder,
                    percent, progress_str, percent_str);
        }
    }

    private void notifyLoadError(Download download) {
        final Context context = getContext();
        final Bundle bundle = new Bundle();
        // percent -1 is the same value onLoadStart sends before any byte arrives. RETRY is added
        // only once some download has started, so a failure on the first connection sends no
        // state.
        bundle.putInt("percent", -1);

        if (mAnyFileLoadStarted) {
            bundle.putInt("state", LOADER_STATE_RETRY);
        }

        dumpCurrentFileLoadProgress(download);
        mListener.onProgress(bundle);

        if (mNotificationBuilder != null) {
            Notifications.updateLoaderNotification(context, mNotificationBuilder,
                    -1, context.getString(R.string.loader_retry), getPercentStr());
        }
    }

    private void onLoadStart(String message) {
        final Context context = getContext();
        final Bundle bundle = new Bundle();
        bundle.putString("message", message);

        // The first download since reset sends WAIT_LOAD with percent -1, and later ones send the
        // current overall percent. A new notification builder replaces the stored one each time.
        if (!mAnyFileLoadStarted) {
            bundle.putInt("state", LOADER_STATE_WAIT_LOAD);
            bundle.putInt("percent", -1);
        } else {
            bundle.putInt("percent", getLoadPercent());
        }

        mListener.onProgress(bundle);

        mNotificationBuilder = Notifications.addLoaderNotification(context, message, true,
                mAnyFileLoadStarted ? getLoadPercent() : -1, null, getPercentStr());
    }

    @Override
    protected void onLoadStarted(Download download) {
        // The superclass hook updates the byte counters first, so the report below shows the new
        // totals.
        super.onLoadStarted(download);
        notifyLoadProgress(download);
    }

    @Override
    protected void onLoadProgress(Download download) {
        super.onLoadProgress(download);
        notifyLoadProgress(download);
    }

    private void onLoadError(Download download) {
        // Space check
        long check = checkForSpace(true);
        // On a shortage no retry is scheduled and Fetch stays frozen from onError, so the chain
        // halts with the no-space report.
        if (check > 0) {
            notifyNoSpace(LOADER_STATE_NO_SPACE_FOR_LOAD, check);
            return;
        }

        int delay;

        // The delay grows with consecutive failures: count 0 waits 500 ms, count 1 waits 2 500 ms,
        // and count 2 onward waits 5 000 ms.
        if (mRetryCount >= 2) {
            delay = 5 * 1000;
        } else {
            delay = (mRetryCount * 2 * 1000) + 500;
        }

        mRetryCount++;

        Logger.debug("New attempt in %d ms...", delay);
        notifyLoadError(download);
        // Posted on the main Handler, so pause and reset remove it before it fires. Fetch is
        // unfrozen first because onError froze it.
        mHandler.postDelayed(() -> {
            Logger.debug("Process new attempt...");
            mFetchInstance.unfreeze();
            mFetchInstance.retry(download.getId());
        }, delay);
    }

    @Override
    protected void onLoadCompleted(Download download) {
        super.onLoadCompleted(download);
        notifyLoadProgress(download);

        // The counters take the finished file's bytes first, and then the step advances by type;
        // for NONE nothing follows.
        switch (mUpdateType) {
            case APK:
                doApkUpdate(mPoint + 1);
                break;
            case FILES:
                doUpdateFiles(mPoint + 1);
                break;
        }
    }

    private void onFinish() {
        final Context ctx = getContext();
        final Bundle bundle = new Bundle();
        final String message;

        // NONE returns before any report, leaving mFinished false and the progress notification in
        // place.
        switch (mUpdateType) {
            case APK:
                message = ctx.getString(R.string.loader_on_finish_apk_loaded);
                bundle.putInt("state", LOADER_STATE_APK_LOADED);
                bundle.putInt("percent", 100);
                break;
            case FILES:
                message = ctx.getString(R.string.loader_on_finish_files_updated);
                bundle.putInt("state", LOADER_STATE_FILES_UPDATED);
                bundle.putInt("percent", 100);
                break;
            default:
                return;
        }

        mListener.onProgress(bundle);

        // The progress notification is removed and a plain one with the finish message takes its
        // place.
        Notifications.destroyLoaderNotification(ctx);
        mNotificationBuilder = Notifications.addLoaderNotification(ctx, message);
        mFinished = true;
    }

    private void initFetch(Context context) {
        // Connect and read both time out after TIMEOUT ms, and redirects are followed, including
        // those between HTTP and HTTPS.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor(true))
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .build();

        // Auto start, automatic retries and retry on network gain are off, so downloads begin only
        // from downloadFile and retries come only from onLoadError. One concurrent download
        // matches the one-step-at-a-time chain, and progress arrives every 500 ms.
        final FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                // Logging
                .enableLogging(BuildConfig.DEBUG)
                // Auto start
                .enableAutoStart(false)
                .enableFileExistChecks(true)
                .enableRetryOnNetworkGain(false)
                .setAutoRetryMaxAttempts(0)
                // Concurrent downloads limit
                .setDownloadConcurrentLimit(1)
                .setProgressReportingInterval(500)
                .setGlobalNetworkType(NetworkType.ALL)
                .preAllocateFileOnCreation(true)
                .setHttpDownloader(new OkHttpDownloader(client, Downloader.FileDownloaderType.SEQUENTIAL))
                .build();

        mFetchInstance = Fetch.Impl.getInstance(fetchConfiguration);
    }

    public void clearLoaderQueue() {
        mFetchInstance.removeAll();
    }

    private void addFetchListener() {
        // A new listener is created on each start; the previous one is removed first, so two never
        // stay registered together.
        removeFetchListener();
        mFetchListener = new AbstractFetchListener() {
            @Override
            public void onQueued(Download download, boolean waitingOnNetwork) {
                super.onQueued(download, waitingOnNetwork);
                Logger.debug("Loader -- onQueued: " + download.getUrl());
            }

            @Override
            public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                super.onStarted(download, downloadBlocks, totalBlocks);

                Logger.debug("Loader -- onStarted");
                Logger.debug("index: " + download.getIdentifier());
                Logger.debug("url: " + download.getUrl());

                mAnyFileLoadStarted = true;
                onLoadStarted(download);
            }

            @Override
            public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);

                Logger.debug("Loader -- onProgress");
                Logger.debug("index: " + download.getIdentifier());
                Logger.debug("url: " + download.getUrl());

                mAnyFileLoadStarted = true;
                // Progress shows the connection works again, so the backoff restarts at 500 ms.
                mRetryCount = 0;
                onLoadProgress(download);
            }

            @Override
            public void onCompleted(Download download) {
                super.onCompleted(download);

                // Freezing before advancing keeps Fetch idle until the next step's downloadFile
                // unfreezes it.
                mFetchInstance.freeze();

                Logger.debug("Loader -- onCompleted");
                Logger.debug("index: " + download.getIdentifier());
                Logger.debug("url: " + download.getUrl());

                mAnyFileLoadStarted = true;
                onLoadCompleted(download);
            }

            @Override
            public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
                super.onError(download, error, throwable);

                // Frozen so the failed download stays idle until the delayed retry unfreezes it.
                mFetchInstance.freeze();

                Logger.debug("Loader -- onError (Attempt: %d, Error: %s)", mRetryCount, error.toString());
                Logger.debug("index: " + download.getIdentifier());
                Logger.debug("url: " + download.getUrl());

                Logger.printException(throwable);

                onLoadError(download);
            }
        };

        mFetchInstance.addListener(mFetchListener);
    }

    private void removeFetchListener() {
        if (mFetchListener != null) {
            mFetchInstance.removeListener(mFetchListener);
            mFetchListener = null;
        }
    }

    // Tells the listener how many bytes do not fit, as "value" with the given no-space state.
    private void notifyNoSpace(int state, long required) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putLong("value", required);

        mListener.onProgress(bundle);
    }

    private long checkForSpace(boolean fromLoad) {
        // Passing 0 makes the overload derive the need from the progress counters.
        return checkForSpace(fromLoad, 0);
    }

    // Returns the required byte count if there is not enough space, otherwise 0
    private long checkForSpace(boolean fromLoad, long estimatedBytes) {
        long required = 0;

        if (estimatedBytes <= 0) {
            if (fromLoad) {
                // A download needs twice the bytes still to load; e.g. 300 MB left across
                // unfinished files requires 600 MB free, while an install needs the real size of
                // the files not yet installed.
                required = getRemainingDownloadBytes() * 2;
            } else {
                required = getRemainingUnzipBytes();
            }
        } else {
            required = estimatedBytes;
        }

        // Storage decides availability, and 0 means there is enough space.
        return Storage.isSpaceAvailable(required) ? 0 : required;
    }
}
