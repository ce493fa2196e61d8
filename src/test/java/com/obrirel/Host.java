package com.obrirel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;

import com.obrirel.host.ApiServer;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.SplashActivity;
import com.obrirel.launcher.updater.Updater;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** Test helper: the app's host here, as Android would run it, with the stand-in API server. */
public final class Host {
    public static final int PORT = 8750;

    private Host() {}

    /** Clears the process-wide state a fresh process would not have (Robolectric keeps statics). */
    public static void newProcess() throws Exception {
        setStatic("com.obrirel.launcher.Launcher", "Instance", null);
        setStatic("com.obrirel.launcher.fragment.OurServersFragment", "NextOnlineAPILoadTime", 0L);
        setStatic("com.obrirel.launcher.fragment.OurServersFragment", "NextNewsAPILoadTime", 0L);
        setStatic("com.obrirel.launcher.fragment.ShoppingFragment", "Rubbles", -1);
        setStatic("com.obrirel.launcher.fragment.ShoppingFragment", "SelectedServer", -1);
        setStatic("com.obrirel.launcher.fragment.HelpFragment", "NextLoadTime", 0L);
        setStatic("androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
        // Android creates the manifest's providers when the process starts.
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The user allows notifications, and the updater holds nothing from an earlier test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Updater.get().stop();
        // The device has free space on its external storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** A copy of the server's default data folder, for a test to change. */
    public static File serverData() throws IOException {
        Path source = new File("stubs/server-data").toPath();
        Path target = Files.createTempDirectory("server-data");
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = target.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return target.toFile();
    }

    /** Replaces text in a file of the server's data folder. */
    public static void edit(File data, String file, String text, String replacement) throws IOException {
        Path path = new File(data, file).toPath();
        String content = new String(Files.readAllBytes(path), java.nio.charset.StandardCharsets.UTF_8);
        if (!content.contains(text)) throw new AssertionError(text);
        Files.write(path, content.replace(text, replacement).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static HttpServer startServer(File data) throws IOException {
        return ApiServer.start(PORT, data);
    }

    /** Runs the main looper, advancing its clock, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the next activity the app starts and starts it the way Android would. */
    public static Intent nextStarted() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** The intent the app started last for another app or activity, after the main looper ran. */
    public static Intent lastStarted() {
        idle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /** Starts the app from its launcher activity through the start-up chain to HomeActivity. */
    public static HomeActivity startHome() throws Exception {
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        launch(nextStarted());
        return launch(nextStarted());
    }

    /** Like Android, an activity that finishes in onCreate is destroyed without being shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            return controller.destroy().get();
        }
        return controller.start().postCreate(null).resume().visible().get();
    }
}
