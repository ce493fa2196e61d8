/*
 * Tracks whether a default network exists. A flag starts true, and a callback registered in init
 * sets it in onAvailable and clears it in onLost. Until init has run, isNetworkAvailable reports
 * true.
 */
package com.obrirel.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Connectivity {
    /**
     * Weak, so this class does not keep the context alive; getContext throws if the reference has
     * been cleared.
     */
    private static WeakReference<Context> mContextRef = new WeakReference<>(null);

    private static Context getContext() {
        return Objects.requireNonNull(mContextRef.get());
    }

    /**
     * Atomic, so a write from the callback thread is seen by readers on any thread.
     */
    private static final AtomicBoolean NetworkAvailable = new AtomicBoolean(true);

    public static boolean isNetworkAvailable() {
        return NetworkAvailable.get();
    }

    public static void init(Context context) {
        mContextRef = new WeakReference<>(context);
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
            cm.registerDefaultNetworkCallback(new NetworkCallback());
    }

    public static class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(@NonNull Network network) {
            Logger.debug("*** Connectivity::NetworkCallback onAvailable");
            super.onAvailable(network);
            NetworkAvailable.set(true);
        }

        @Override
        public void onLost(@NonNull Network network) {
            Logger.debug("*** Connectivity::NetworkCallback onLost");
            super.onLost(network);
            NetworkAvailable.set(false);
        }
    }
}
