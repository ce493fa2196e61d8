/*
 * Keeps the byte and file counters behind the loader's percentages. updateProgress builds one slot
 * per file from its expected load size and real size. The load hooks replace a slot's total with
 * the size Fetch reports and move completed bytes into the overall sum, and the unzip hooks count
 * installed files. All hooks look slots up by the download identifier or index, so updateProgress
 * must run before them and the indexes must follow the order of its list.
 */
package com.obrirel.launcher.updater;

import com.tonyodev.fetch2.Download;

import java.util.ArrayList;

public class Progress extends Async {
    /**
     * One slot per file: mRealSize feeds the install space check, while mTotalBytes starts as the
     * expected load size and is replaced by Fetch's total once loading begins.
     */
    private static class FileProgressInfo {
        private long mRealSize = 0; // actual real size
        private long mLoadedBytes = 0;
        private long mTotalBytes = 0; // total bytes to load from network
        private boolean mUnzipped = false;
    }

    private ArrayList<FileProgressInfo> mProgress = new ArrayList<>();

    private int mLoadPercent = 0;
    /**
     * 1-based number of the file being loaded; mUnzipProgress is the same number for installs.
     */
    private int mLoadProgress = 0;
    private int mUnzipPercent = 0;
    private int mUnzipProgress = 0;
    /**
     * Files installed so far. getRemainingUnzipBytes skips exactly this many from the front, so
     * installs must go in list order.
     */
    private int mUnzippedFiles = 0;

    /**
     * Bytes of completed files only. The file in flight is counted in mCurrentFileLoadedBytes
     * until onLoadCompleted moves its bytes over.
     */
    private long mOverallLoadedBytes = 0;
    private long mOverallTotalBytes = 0;
    private long mCurrentFileLoadedBytes = 0;

    public int getLoadPercent() {
        return mLoadPercent;
    }

    public int getUnzipPercent() {
        return mUnzipPercent;
    }

    public long getLoadedBytes() {
        return mOverallLoadedBytes + mCurrentFileLoadedBytes;
    }

    public long getTotalBytes() {
        return mOverallTotalBytes;
    }

    public long getRemainingDownloadBytes() {
        // Counts the file in flight as not loaded at all, since only completed files are
        // subtracted.
        return mOverallTotalBytes - mOverallLoadedBytes;
    }

    public long getRemainingUnzipBytes() {
        long remainingUnzipBytes = 0;

        for (int i = mUnzippedFiles; i < mProgress.size(); i++) {
            remainingUnzipBytes += mProgress.get(i).mRealSize;
        }

        return remainingUnzipBytes;
    }

    public int getLoadProgress() {
        return mLoadProgress;
    }

    public int getLoadTotal() {
        return mProgress.size();
    }

    public int getUnzipProgress() {
        return mUnzipProgress;
    }

    public int getUnzipTotal() {
        return mProgress.size();
    }

    protected void reset() {
        mProgress = new ArrayList<>();
        mLoadPercent = 0;
        mLoadProgress = 0;
        mUnzipPercent = 0;
        mUnzipProgress = 0;
        mUnzippedFiles = 0;
        mOverallLoadedBytes = 0;
        mOverallTotalBytes = 0;
        mCurrentFileLoadedBytes = 0;
    }

    /**
     * Rebuilds the slots, resets every counter and sums the expected load sizes; e.g. files of 100
     * and 300 bytes give a total of 400 and 0%.
     */
    protected void updateProgress(ArrayList<FileInfo> filesToLoad) {
        mProgress = new ArrayList<>(filesToLoad.size());

        FileProgressInfo fileProgressInfo;

        for (FileInfo fileInfo : filesToLoad) {
            fileProgressInfo = new FileProgressInfo();
            fileProgressInfo.mRealSize = fileInfo.getSize();
            fileProgressInfo.mLoadedBytes = 0;
            fileProgressInfo.mTotalBytes = fileInfo.getLoadSize();

            mProgress.add(fileProgressInfo);
        }

        mLoadPercent = 0;
        mLoadProgress = 0;
        mUnzipPercent = 0;
        mUnzipProgress = 0;
        mUnzippedFiles = 0;
        mOverallLoadedBytes = 0;
        mOverallTotalBytes = 0;
        mCurrentFileLoadedBytes = 0;

        for (FileProgressInfo progressInfo : mProgress) {
            mOverallTotalBytes += progressInfo.mTotalBytes;
        }
    }

    private void updateLoadProgress() {
        if (mOverallTotalBytes == 0) {
            mLoadPercent = 0;
        } else {
            // Rounds to the nearest whole percent; e.g. 250 of 1 000 loaded bytes gives 25. A
            // total of 0 gives 0 instead of dividing by zero.
            double percent = ((double) getLoadedBytes() / (double) getTotalBytes()) * 100.0D;
            mLoadPercent = (int) Math.round(Math.min(100.0D, Math.max(0.0D, percent)));
        }
    }

    private void updateUnzipProgress() {
        if (mUnzippedFiles == 0) {
            mUnzipPercent = 0;
        } else {
            // Counts whole files, not bytes, so 1 of 3 installed gives 33.
            double percent = ((double) mUnzippedFiles / (double) getUnzipTotal()) * 100.0D;
            mUnzipPercent = (int) Math.round(Math.min(100.0D, Math.max(0.0D, percent)));
        }
    }

    protected void onLoadStarted(Download download) {
        final int index = (int) download.getIdentifier();
        FileProgressInfo fileProgress = mProgress.get(index);

        mLoadProgress = index + 1;
        fileProgress.mLoadedBytes = download.getDownloaded();
        mCurrentFileLoadedBytes = fileProgress.mLoadedBytes;

        // The slot's old total is swapped for Fetch's total, so the overall total stays the sum of
        // all slots.
        mOverallTotalBytes -= fileProgress.mTotalBytes;
        fileProgress.mTotalBytes = download.getTotal();
        mOverallTotalBytes += fileProgress.mTotalBytes;

        mProgress.set(index, fileProgress);

        updateLoadProgress();
    }

    protected void onLoadProgress(Download download) {
        final int index = (int) download.getIdentifier();
        FileProgressInfo fileProgress = mProgress.get(index);

        fileProgress.mLoadedBytes = download.getDownloaded();
        mCurrentFileLoadedBytes = fileProgress.mLoadedBytes;

        mOverallTotalBytes -= fileProgress.mTotalBytes;
        fileProgress.mTotalBytes = download.getTotal();
        mOverallTotalBytes += fileProgress.mTotalBytes;

        mProgress.set(index, fileProgress);

        updateLoadProgress();
    }

    protected void onLoadCompleted(Download download) {
        final int index = (int) download.getIdentifier();
        FileProgressInfo fileProgress = mProgress.get(index);

        fileProgress.mLoadedBytes = download.getDownloaded();
        // The file's bytes move into the overall sum while the current count is cleared, so
        // getLoadedBytes does not count them twice.
        mCurrentFileLoadedBytes = 0;
        mOverallLoadedBytes += fileProgress.mLoadedBytes;

        mOverallTotalBytes -= fileProgress.mTotalBytes;
        fileProgress.mTotalBytes = download.getTotal();
        mOverallTotalBytes += fileProgress.mTotalBytes;

        mProgress.set(index, fileProgress);

        updateLoadProgress();
    }

    protected void onUnzipStarted(int index, FileInfo fileInfo) {
        FileProgressInfo fileProgress = mProgress.get(index);

        // Only the file number changes here; the percent still reflects files already installed.
        mUnzipProgress = index + 1;

        updateUnzipProgress();
    }

    protected void onUnzipCompleted(int index, FileInfo fileInfo) {
        FileProgressInfo fileProgress = mProgress.get(index);
        fileProgress.mUnzipped = true;

        mUnzippedFiles++;

        mProgress.set(index, fileProgress);

        updateUnzipProgress();
    }
}
