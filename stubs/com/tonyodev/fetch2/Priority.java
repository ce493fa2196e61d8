// Replacement for Fetch2's Priority (com.tonyodev.fetch2); downloads run in the order they are queued.
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
