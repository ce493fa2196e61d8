package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.common.Storage;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.MainActivity;
import com.obrirel.launcher.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The help sheet with the help list, support and sharing the logs. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        mServer = Host.startServer(Host.serverData());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /** Opens the help sheet from the client settings page. */
    private static Dialog openSheet(HomeActivity home) {
        home.findViewById(R.id.activity_home_llSettings).performClick();
        Host.waitUntil(() -> home.findViewById(R.id.fragment_client_settings_buttonHelp) != null);
        home.findViewById(R.id.fragment_client_settings_buttonHelp).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The word that a sheet entry shows, or null when the entry shows none. */
    private static String word(Dialog sheet, int entryId) {
        View word = ((ViewGroup) sheet.findViewById(entryId)).getChildAt(0);
        return word instanceof TextView && word.isShown() && word.getHeight() > 0 ? ((TextView) word).getText().toString() : null;
    }

    @Test
    public void openHelpShowsTheHelpApiItemsWithLinkButtonsAndSupportOpens() throws Exception {
        HomeActivity home = Host.startHome();
        Dialog sheet = openSheet(home);
        Host.idle(300);
        assertEquals(Arrays.asList(home.getString(R.string.launcher_help_dialog_contact_support),
                        home.getString(R.string.launcher_help_dialog_open_help), home.getString(R.string.launcher_help_dialog_share_logs)),
                Arrays.asList(word(sheet, R.id.launcher_help_dialog_contact_support),
                        word(sheet, R.id.launcher_help_dialog_open_help), word(sheet, R.id.launcher_help_dialog_share_logs)));
        sheet.findViewById(R.id.launcher_help_dialog_open_help).performClick();
        Host.waitUntil(() -> home.findViewById(R.id.fragment_help_items) != null);
        RecyclerView items = home.findViewById(R.id.fragment_help_items);
        Host.waitUntil(() -> items.getAdapter().getItemCount() == 2 && items.findViewHolderForAdapterPosition(1) != null);
        View item = items.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Как пополнить счёт", ((TextView) item.findViewById(R.id.item_help_title)).getText().toString());
        item.findViewById(R.id.item_help_button).performClick();
        assertEquals("http://127.0.0.1:8750/links/site", Host.lastStarted().getDataString());

        openSheet(home).findViewById(R.id.launcher_help_dialog_contact_support).performClick();
        assertEquals("http://127.0.0.1:8750/links/support", Host.lastStarted().getDataString());
    }

    @Test
    public void shareLogsFromTheSheetWithoutLogsShowsNotFound() throws Exception {
        HomeActivity home = Host.startHome();
        Storage.getLogCatFile().delete();
        openSheet(home).findViewById(R.id.launcher_help_dialog_share_logs).performClick();
        Host.idle(300);
        assertEquals(home.getString(R.string.share_logs_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeQuickLogoTapsShareTheLogFiles() throws Exception {
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = Host.launch(Host.nextStarted());
        assertTrue(Storage.getLogCatFile().isFile());
        View logo = main.findViewById(R.id.activity_main_logo);
        for (int tap = 0; tap < 3; tap++) {
            logo.performClick();
            Thread.sleep(300);
        }

        Host.idle(300);
        // The start-up chain may have started HomeActivity meanwhile.
        Intent chooser;
        do {
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertEquals("content://com.obrirel.dev.provider/logs/logcat.txt", files.get(0).toString());
    }
}
