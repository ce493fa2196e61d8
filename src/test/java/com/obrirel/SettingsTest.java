/*
 * Opens the settings page of HomeActivity over the local API server and checks the client settings
 * page and the advanced settings page. setUp stores one nickname in NamesHistory before home
 * starts, so the history picker has an entry to choose. The tests tap views directly, choose
 * dialog list items and drag seek bars, then read the results back from SharedPrefs and from the
 * client settings INI file in game storage. Both pages work on shared files: reset and reinstall
 * change the settings files and the game folder.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.Storage;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.other.NamesHistory;
import com.sun.net.httpserver.HttpServer;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The client settings and the advanced settings pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private HttpServer mServer;
    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        mServer = Host.startServer(Host.serverData());
        // This entry becomes the first item of the nickname history dialog that the first test
        // chooses.
        new NamesHistory(RuntimeEnvironment.getApplication()).addOne("Old_Name", 2);
        mHome = Host.startHome();
        mHome.findViewById(R.id.activity_home_llSettings).performClick();
        // The settings fragment is added asynchronously, so the wait lasts until its nickname
        // field is present.
        Host.waitUntil(() -> mHome.findViewById(R.id.fragment_client_settings_etNickName) != null);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /**
     * The return type is inferred from the call site, so callers get the view type without a cast.
     */
    private <T extends View> T view(int id) {
        return mHome.findViewById(id);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void chooseItem(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // Passes the adapter's own view for the row so the dialog's click handler receives a real
        // row view; the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void nicknameIsFilteredAndSavedAndHistoryFillsIt() {
        EditText nickname = view(R.id.fragment_client_settings_etNickName);
        nickname.setText("Ivan Petrov!");
        // The space and the exclamation mark are filtered out as the text is set.
        assertEquals("IvanPetrov", nickname.getText().toString());
        // The filtered nickname is saved as soon as the text changes.
        assertEquals("IvanPetrov", SharedPrefs.get(mHome).getString("nickname"));

        view(R.id.fragment_client_settings_btnNameHistory).performClick();
        chooseItem(latestDialog(), 0);
        assertEquals("Old_Name", nickname.getText().toString());
        assertEquals("Old_Name", SharedPrefs.get(mHome).getString("nickname"));
    }

    @Test
    public void reinstallEmptiesTheGameFolderAndResetRestoresTheSettingsFiles() throws Exception {
        File ini = Storage.getClientSettingsFile();
        ini.getParentFile().mkdirs();
        // Writes a custom ini that reset must overwrite.
        Files.write(ini.toPath(), "[game]\nfps_limit = 90\n".getBytes());

        view(R.id.fragment_client_settings_btnResetSettings).performClick();
        // After reset, the client ini matches the bundled samp_settings.ini asset byte for byte,
        // and the GTA settings file exists as well.
        assertEquals(new String(Files.readAllBytes(new File("src/main/assets/app/settings/samp_settings.ini").toPath())),
                new String(Files.readAllBytes(ini.toPath())));
        assertTrue(Storage.getGtaSettingsFile().isFile());

        view(R.id.fragment_client_settings_btnReinstallGame).performClick();
        // Reinstall asks for confirmation first; the positive button empties the game folder.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        // Passing null to getGameFile yields the game folder itself, which must now list no
        // entries.
        assertEquals(0, Storage.getGameFile(null).list().length);
    }

    @Test
    public void linksOpenTheirUrls() {
        view(R.id.fragment_client_settings_rlTelegram).performClick();
        Host.idle(200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8750/links/telegram", intent.getDataString());
        // The version line ends with the version name and, in brackets, the version code.
        assertTrue(((TextView) view(R.id.fragment_client_settings_tvVersion)).getText().toString().endsWith("4.1.0 dev (420)"));
    }

    @Test
    public void advancedSettingsWriteTheIniFileAndCutoutThePrefs() throws Exception {
        ViewPager2 pager = view(R.id.fragment_settings_pager);
        // Switches to the advanced page without animation; its views are created later, hence the
        // wait.
        pager.setCurrentItem(1, false);
        Host.waitUntil(() -> mHome.findViewById(R.id.fragment_advanced_settings_cbHUD) != null);

        // Tapping the labels toggles their options: the HUD label sets the standard HUD on and the
        // radar off, and the cutout label is saved to SharedPrefs, not to the ini.
        view(R.id.fragment_advanced_settings_tvHUD).performClick();
        view(R.id.fragment_advanced_settings_tvTimestamp).performClick();
        view(R.id.fragment_advanced_settings_tvCutout).performClick();
        // Full right gives the highest fps limit, 120, and full left gives the smallest chat page
        // size, 7.
        drag(view(R.id.fragment_advanced_settings_sbFps), 1f);
        drag(view(R.id.fragment_advanced_settings_sbChat), 0f);
        view(R.id.fragment_advanced_settings_spinnerGraphic).performClick();
        // The graphics picker opens as a dialog; item 2 stores level 2 and updates the label text.
        chooseItem(latestDialog(), 2);

        Wini ini = new Wini(Storage.getClientSettingsFile());
        assertEquals("true", ini.get("game", "use_standart_hud"));
        assertEquals("false", ini.get("game", "use_standart_radar"));
        assertEquals("true", ini.get("gui", "timestamp"));
        assertEquals("120", ini.get("game", "fps_limit"));
        assertEquals("7", ini.get("gui", "pagesize"));
        assertEquals("2", ini.get("game", "increase_graph_lvl"));
        assertEquals(mHome.getString(R.string.better_graphic_lvl_2), ((TextView) view(R.id.fragment_advanced_settings_tvSpinnerGraphic)).getText().toString());
        assertTrue(SharedPrefs.get(mHome).getBoolean("cutout"));
    }

    /** Drags the seek bar's thumb to a fraction of its width and lets go. */
    private static void drag(SeekBar seekBar, float fraction) {
        // Maps the fraction onto the track between the paddings; for a width of 300 with 10
        // padding on each side, fraction 1 gives 10 + 1 * 280 = 290.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart and with no move events, act as a tap
        // that sets the progress at x.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 1, 0));
    }
}
