// Replacement for Fetch2's AbstractFetchListener (com.tonyodev.fetch2): a listener that ignores
// every callback unless overridden.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public abstract class AbstractFetchListener implements FetchListener {
    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {}

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {}

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {}

    @Override
    public void onCompleted(Download download) {}

    @Override
    public void onError(Download download, Error error, Throwable throwable) {}
}
