// Stand-in for Bugsnag's exit-info plugin settings (com.bugsnag.android).
package com.bugsnag.android;

public class ExitInfoPluginConfiguration {
    private final boolean disableProcessStateSummaryOverride;
    private final boolean includeLogcat;
    private final boolean listOpenFds;

    public ExitInfoPluginConfiguration(boolean disableProcessStateSummaryOverride, boolean includeLogcat, boolean listOpenFds) {
        this.disableProcessStateSummaryOverride = disableProcessStateSummaryOverride;
        this.includeLogcat = includeLogcat;
        this.listOpenFds = listOpenFds;
    }

    @Override
    public String toString() {
        return "disableProcessStateSummaryOverride=" + disableProcessStateSummaryOverride
                + ", includeLogcat=" + includeLogcat + ", listOpenFds=" + listOpenFds;
    }
}
