// Replacement for Fetch2's callback type (com.tonyodev.fetch2core), which no registry serves here.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
