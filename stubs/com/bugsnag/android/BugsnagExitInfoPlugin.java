// Stand-in for Bugsnag's exit-info plugin (com.bugsnag.android): the real one attaches Android's
// process exit reasons to reports; here it only logs its settings when Bugsnag starts.
package com.bugsnag.android;

import android.util.Log;

public class BugsnagExitInfoPlugin implements Plugin {
    private final ExitInfoPluginConfiguration configuration;

    public BugsnagExitInfoPlugin(ExitInfoPluginConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void load() {
        Log.i("Bugsnag", "exit info plugin: " + configuration);
    }
}
