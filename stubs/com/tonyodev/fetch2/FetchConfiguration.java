// Replacement for Fetch2's FetchConfiguration (com.tonyodev.fetch2). Only the downloader and the
// progress interval shape the replacement's work: it never starts or retries on its own, and runs
// one download at a time.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

/**
 * The builder ignores its Context; without setHttpDownloader the downloader stays null, whereas
 * Fetch2 falls back to its default HttpUrlConnection-based downloader.
 */
public class FetchConfiguration {
    final Downloader mDownloader;
    final long mProgressReportingInterval;

    private FetchConfiguration(Builder builder) {
        mDownloader = builder.mDownloader;
        mProgressReportingInterval = builder.mProgressReportingInterval;
    }

    public static class Builder {
        private Downloader mDownloader;
        private long mProgressReportingInterval = 2000;

        public Builder(Context context) {}

        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Builder enableAutoStart(boolean enabled) {
            return this;
        }

        public Builder enableFileExistChecks(boolean enabled) {
            return this;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public Builder setAutoRetryMaxAttempts(int attempts) {
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            return this;
        }

        public Builder setProgressReportingInterval(long intervalMs) {
            mProgressReportingInterval = intervalMs;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            return this;
        }

        public Builder preAllocateFileOnCreation(boolean enabled) {
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            mDownloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
