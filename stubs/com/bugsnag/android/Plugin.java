// Stand-in for Bugsnag's plugin contract (com.bugsnag.android): what Configuration.addPlugin takes.
package com.bugsnag.android;

public interface Plugin {
    void load();
}
