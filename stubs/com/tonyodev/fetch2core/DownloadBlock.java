// Replacement for Fetch2's DownloadBlock (com.tonyodev.fetch2core): downloads here run in one
// sequential block, so onStarted reports none.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
