// Replacement for Fetch2's Error (com.tonyodev.fetch2): why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    REQUEST_NOT_SUCCESSFUL,
    CONNECTION_TIMED_OUT,
    UNKNOWN_IO_ERROR
}
