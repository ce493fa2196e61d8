// Replacement for Fetch2's EnqueueAction (com.tonyodev.fetch2): a request for a file already queued
// updates that download.
package com.tonyodev.fetch2;

public enum EnqueueAction {
    UPDATE_ACCORDINGLY
}
