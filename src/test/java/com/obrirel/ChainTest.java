package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obrirel.app.R;
import com.obrirel.common.GPUInfo;
import com.obrirel.launcher.Launcher;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.MainActivity;
import com.obrirel.launcher.activity.SplashActivity;
import com.obrirel.launcher.other.LauncherDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The start-up chain from MainActivity to HomeActivity, and its error branches. */
@RunWith(RobolectricTestRunner.class)
public class ChainTest {
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop(0);
        System.clearProperty("gpu.extensions");
    }

    private MainActivity startMain() throws Exception {
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return Host.launch(Host.nextStarted());
    }

    @Test
    public void chainReachesHomeWithTheServersData() throws Exception {
        mServer = Host.startServer(Host.serverData());
        startMain();

        Intent home = Host.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Launcher launcher = Launcher.getInstance();
        assertTrue(launcher.getConfig().getUrls().getUrlUpdate().endsWith("api/update/420.json"));
        assertEquals(2, launcher.getUpdate().getFiles().size());
        assertEquals(GPUInfo.TextureType.etc, GPUInfo.get().getDetectedTexType());

        HomeActivity activity = Host.launch(home);
        Host.waitUntil(() -> launcher.getOnline().getPlayersToday() == 1520 && launcher.getNews().getItems().size() == 3);
        assertEquals("X3", ((TextView) activity.findViewById(R.id.activity_home_tvShopBonus)).getText().toString());
    }

    @Test
    public void configFailuresOfferRetryUntilOutOfAttempts() throws Exception {
        MainActivity activity = startMain();
        for (int failure = 1; failure <= 3; failure++) {
            LauncherDialog dialog = waitForDialog(activity, R.string.load_config_api_error_title);
            if (failure == 1) {
                // Help is opened from the dialog, which Retry closes before the help page comes up.
                dialog.getDialog().findViewById(R.id.launcher_dialog_neutralButton).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.launcher_help_dialog_open_help).performClick();
            }
            dialog.getDialog().findViewById(R.id.launcher_dialog_positiveButton).performClick();
            Host.idle(100);
        }
        waitForDialog(activity, R.string.load_api_out_off_attempts_title);
    }

    @Test
    public void noGlExtensionsShowTheUnknownTextureDialog() throws Exception {
        System.setProperty("gpu.extensions", "");
        mServer = Host.startServer(Host.serverData());
        MainActivity activity = startMain();
        waitForDialog(activity, R.string.tex_type_error_title);
    }

    static LauncherDialog waitForDialog(MainActivity activity, int titleId) {
        String title = activity.getString(titleId);
        LauncherDialog[] found = new LauncherDialog[1];
        Host.waitUntil(() -> {
            LauncherDialog dialog = LauncherDialog.findFragment(activity.getSupportFragmentManager());
            if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) return false;
            TextView titleView = dialog.getDialog().findViewById(R.id.launcher_dialog_title);
            found[0] = dialog;
            return titleView != null && title.contentEquals(titleView.getText());
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
