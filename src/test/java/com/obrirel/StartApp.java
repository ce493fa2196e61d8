/*
 * Starts the local API server over a data folder and then follows the app's own chain of
 * activities from the launch intent. The loop launches each activity, saves a PNG of any activity
 * that stays open, and waits up to 15 seconds for the next activity intent. It ends when no app
 * activity starts in that time, so it has no assertions and ends without failing unless something
 * throws.
 */
package com.obrirel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the stand-in API server, then the app
 * as Android starts it. Prints each activity's name and saves a PNG of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.newProcess();
        // The api.data system property chooses the data folder, with stubs/server-data as the
        // default.
        Host.startServer(new File(System.getProperty("api.data", "stubs/server-data")));
        File screens = new File("target/screens");
        screens.mkdirs();

        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Screens are numbered from 1 in the order reached, and the number starts each PNG name.
        for (int screen = 1; intent != null; screen++) {
            System.out.println("Activity: " + intent.getComponent().getClassName());
            Activity activity = Host.launch(intent);
            // An activity that finished in its own startup, such as one that only hands off, is
            // not saved.
            if (!activity.isFinishing()) {
                Host.idle(1000);
                save(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            }
            intent = null;
            // Each screen gets 15 seconds of wall-clock time to start the next activity.
            long end = System.currentTimeMillis() + 15_000;
            while (intent == null && System.currentTimeMillis() < end) {
                Host.idle(100);
                // A short real sleep lets background threads make progress between idles of the
                // main looper.
                Thread.sleep(10);
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    // Meant for another app (the system's permission dialog, a browser, ...).
                    System.out.println("Intent for another app: " + intent);
                    intent = null;
                }
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // yet still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
