package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obrirel.app.R;
import com.obrirel.common.Storage;
import com.obrirel.launcher.activity.InstallActivity;
import com.obrirel.launcher.activity.InstallApkActivity;
import com.obrirel.launcher.activity.SplashActivity;
import com.obrirel.launcher.activity.UpdateApkActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A newer APK in the config leads to UpdateApkActivity, the download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    private HttpServer mServer;
    private UpdateApkActivity mUpdate;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        File data = Host.serverData();
        Host.edit(data, "api/config.json", "\"version\": 420", "\"version\": 421");
        mServer = Host.startServer(data);
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Host.launch(Host.nextStarted());
        Intent update = Host.nextStarted();
        assertEquals(UpdateApkActivity.class.getName(), update.getComponent().getClassName());
        mUpdate = Host.launch(update);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void installDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // An APK downloaded for an earlier update is still in the downloads.
        File apk = Storage.getDownload("files/apk/launcher.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "an older apk, downloaded for another version\n".getBytes());
        mUpdate.findViewById(R.id.activity_update_apk_buttonInstall).performClick();
        Intent install = Host.nextStarted();
        assertEquals(InstallActivity.class.getName(), install.getComponent().getClassName());
        Host.launch(install);

        Intent installApk = Host.nextStarted();
        assertEquals(InstallApkActivity.class.getName(), installApk.getComponent().getClassName());
        assertEquals("apk stand-in\n", new String(Files.readAllBytes(apk.toPath())));

        InstallApkActivity activity = Host.launch(installApk);
        activity.findViewById(R.id.activity_install_apk_button).performClick();
        Intent installer = Host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.obrirel.dev.provider/downloads/files/apk/launcher.apk", installer.getDataString());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void manualButtonOpensTheUrl() {
        mUpdate.findViewById(R.id.activity_update_apk_buttonManualInstall).performClick();
        assertEquals("http://127.0.0.1:8750/links/apk", Host.lastStarted().getDataString());
    }
}
