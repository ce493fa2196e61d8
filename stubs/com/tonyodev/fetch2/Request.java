// Replacement for Fetch2's Request (com.tonyodev.fetch2): what to download, to which file, with
// which headers.
package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    private final String mUrl;
    private final String mFile;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private long mIdentifier;
    private boolean mDownloadOnEnqueue = true;

    public Request(String url, String file) {
        mUrl = url;
        mFile = file;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFile() {
        return mFile;
    }

    public long getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(long identifier) {
        mIdentifier = identifier;
    }

    boolean getDownloadOnEnqueue() {
        return mDownloadOnEnqueue;
    }

    public void setDownloadOnEnqueue(boolean downloadOnEnqueue) {
        mDownloadOnEnqueue = downloadOnEnqueue;
    }

    /**
     * Ignored here; Fetch2 uses it to decide what happens to an existing download.
     */
    public void setEnqueueAction(EnqueueAction enqueueAction) {}

    /**
     * Ignored here; Fetch2 orders queued downloads by priority.
     */
    public void setPriority(Priority priority) {}

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** One download per target file, as with the real library. */
    int getId() {
        return (mUrl + "|" + mFile).hashCode();
    }
}
