// Replacement for Fetch2's Fetch (com.tonyodev.fetch2), which no registry serves here: a download
// queue that really downloads, one request at a time, through the configured Downloader.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

public interface Fetch {
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    /** Stops taking queued work; a running download goes on. */
    Fetch freeze();

    Fetch unfreeze();

    Fetch pauseAll();

    Fetch resumeAll();

    Fetch cancelAll();

    Fetch removeAll();

    /** Runs a failed download again, continuing its partial file where the server honours Range. */
    Fetch retry(int id);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
