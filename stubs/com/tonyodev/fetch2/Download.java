// Replacement for Fetch2's Download (com.tonyodev.fetch2): the state of one download, written by
// the worker thread and read in the listener callbacks.
package com.tonyodev.fetch2;

public class Download {
    enum Status { QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED, CANCELLED }

    final Request mRequest;
    volatile Status mStatus = Status.QUEUED;
    volatile long mDownloaded;
    volatile long mTotal = -1;

    Download(Request request) {
        mRequest = request;
    }

    public int getId() {
        return mRequest.getId();
    }

    public long getIdentifier() {
        return mRequest.getIdentifier();
    }

    public String getUrl() {
        return mRequest.getUrl();
    }

    public long getDownloaded() {
        return mDownloaded;
    }

    /** From Content-Length, or -1 while unknown. */
    public long getTotal() {
        return mTotal;
    }

    /** A percent from 0 to 100, or -1 when the total is unknown. */
    public int getProgress() {
        long total = mTotal;
        if (total <= 0) {
            return -1;
        }
        return (int) Math.min(100, mDownloaded * 100 / total);
    }
}
