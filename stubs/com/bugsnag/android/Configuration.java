// Stand-in for Bugsnag's Configuration (com.bugsnag.android): holds the plugins the app adds.
package com.bugsnag.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    final List<Plugin> plugins = new ArrayList<>();

    public static Configuration load(Context context) {
        return new Configuration();
    }

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }
}
