/*
 * Runs a listener's doWork on a new thread and then posts onFinish to the main looper; one shared
 * flag lets pause skip work not yet begun or drop onFinish, though it cannot interrupt doWork.
 */
package com.obrirel.launcher.updater;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class Async {
  private final AtomicBoolean mIsWorking = new AtomicBoolean(false);

  protected void pause() {
    stopAsync();
  }

  private void stopAsync() {
    mIsWorking.set(false);
  }

  protected void doAsyncWork(AsyncListener listener) {
    mIsWorking.set(true);
    new Thread(() -> {
      if (mIsWorking.get()) {
        listener.doWork();

        if (mIsWorking.get()) {
          new Handler(Looper.getMainLooper()).post(listener::onFinish);
        }

        mIsWorking.set(false);
      }
    }).start();
  }

  protected interface AsyncListener {
    void doWork();
    void onFinish();
  }
}
