/*
 * Covers the Play button on the home screen's server list from the tap through the game-file
 * update to the GameActivity intent. Each test starts a fresh process and the local API server
 * over a copy of the server data, stores a nickname, opens HomeActivity and taps Play on the first
 * server. Depending on the files and the nickname, Play leads to InstallActivity, straight to the
 * game or to a dialog. Some tests change the served files or the reported storage space to reach
 * the retry, recreation and no-space paths.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.Storage;
import com.obrirel.game.GameActivity;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.InstallActivity;
import com.obrirel.launcher.fragment.InstallActivityFragment;
import com.obrirel.launcher.fragment.SettingsFragment;
import com.obrirel.launcher.other.LauncherDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Play on a server updates the game files and launches the game client. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private HttpServer mServer;
    /**
     * The copy of the server data behind the local server; the failed-download test renames a file
     * inside it while the server is running.
     */
    private File mData;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        mData = Host.serverData();
        mServer = Host.startServer(mData);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private static void setNickname(String nickname) {
        SharedPrefs.get(RuntimeEnvironment.getApplication()).setString("nickname", nickname);
    }

    /** Taps Play on the first server of the list (Texas, server id 1). */
    private static void play(HomeActivity home) {
        RecyclerView servers = home.findViewById(R.id.fragment_our_server_servers);
        // The server list is filled asynchronously, so the wait lasts until the first row has a
        // view holder.
        Host.waitUntil(() -> servers.findViewHolderForAdapterPosition(0) != null);
        servers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_server_buttonPlay).performClick();
    }

    /**
     * A game launch must target GameActivity with the stored nickname, server id 1 and the root
     * game path as its storage extra.
     */
    private static void assertGameStarted(Intent game) {
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Ivan_Petrov", game.getStringExtra("nickname"));
        assertEquals(1, game.getIntExtra("serverid", 0));
        assertEquals(Storage.getPathToGameFile("/"), game.getStringExtra("storage"));
    }

    @Test
    public void playDownloadsUnpacksAndMovesTheFilesThenLaunchesTheGame() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        play(home);

        Intent install = Host.nextStarted();
        assertEquals(InstallActivity.class.getName(), install.getComponent().getClassName());
        // Home finishes itself when it hands over to the install screen.
        assertTrue(home.isFinishing());
        InstallActivity activity = Host.launch(install);

        assertGameStarted(Host.nextStarted());
        assertTrue(activity.isFinishing());
        // The installed files must hold exactly the bytes that the server's archives unpack to.
        assertEquals("player model stand-in\n", read(Storage.getGameFile("models/player.dff")));
        assertEquals("textures stand-in\n", read(Storage.getGameFile("texdb/textures.txd")));
    }

    @Test
    public void installScreenRecreatedMidUpdateMovesToTheNewActivityAndFinishes() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        play(home);
        InstallActivity first = Host.launch(Host.nextStarted());
        InstallActivityFragment fragment = InstallActivityFragment.findFragment(first.getSupportFragmentManager());

        // The recreate button rebuilds the install screen while the update is still running.
        first.findViewById(R.id.recreate).performClick();
        Host.idle(100);
        // The same fragment instance is now attached to a new activity, and its view was inflated
        // in that activity's context.
        Activity second = fragment.requireActivity();
        assertNotSame(first, second);
        assertSame(second, fragment.requireView().getContext());
        assertEquals(second.getString(R.string.loader_title_update_game),
                ((TextView) second.findViewById(R.id.activity_install_title)).getText().toString());
        // The update carries on after recreation and still ends with the game launch.
        assertGameStarted(Host.nextStarted());
    }

    @Test
    public void playTappedBeforeTheUpdatedListIsLaidOutIsIgnored() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        RecyclerView servers = home.findViewById(R.id.fragment_our_server_servers);
        Host.waitUntil(() -> servers.findViewHolderForAdapterPosition(0) != null);
        View button = servers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_server_buttonPlay);

        // Marks the adapter's data as changed so that the view holder taken above is stale until
        // the next layout pass, and the tap that follows hits that stale button.
        servers.getAdapter().notifyDataSetChanged();
        button.performClick();
        play(home);
        // A later normal Play tap still leads to the install screen.
        assertEquals(InstallActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void playWithCurrentFilesLaunchesTheGameAtOnce() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        File model = Storage.getGameFile("models/player.dff");
        File textures = Storage.getGameFile("texdb/textures.txd");
        model.getParentFile().mkdirs();
        textures.getParentFile().mkdirs();
        // The model file matches the content that the update installs, while the textures file
        // below only exists with other content.
        Files.write(model.toPath(), "player model stand-in\n".getBytes(StandardCharsets.UTF_8));
        Files.write(textures.toPath(), "any older textures".getBytes(StandardCharsets.UTF_8));

        play(home);

        // With these files present, Play starts the game immediately without opening the install
        // screen.
        assertGameStarted(Host.nextStarted());
    }

    @Test
    public void invalidNicknameShowsItsDialogAndLeadsToSettings() throws Exception {
        // A two-character nickname is rejected when Play is tapped.
        setNickname("ab");
        HomeActivity home = Host.startHome();
        play(home);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog opens the settings page, which is created asynchronously, hence
        // the wait.
        Host.waitUntil(() -> SettingsFragment.findFragment(home.getSupportFragmentManager()) != null);
    }

    @Test
    public void failedDownloadShowsRetryAndGoesOnOnceTheFileIsServed() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        // The archive, downloaded second, is missing from the server at first.
        File served = new File(mData, "files/texdb/textures.txd.zip");
        File hidden = new File(mData, "textures.txd.zip");
        assertTrue(served.renameTo(hidden));
        play(home);
        InstallActivity activity = Host.launch(Host.nextStarted());

        TextView state = activity.findViewById(R.id.activity_install_downloadProgressText);
        // The wait lasts until the download's status text turns into the retry message, and only
        // then is the archive served again.
        Host.waitUntil(() -> activity.getString(R.string.loader_retry).contentEquals(state.getText()));
        assertTrue(hidden.renameTo(served));

        assertGameStarted(Host.nextStarted());
        // After the retry the game starts and the textures file exists.
        assertTrue(Storage.getGameFile("texdb/textures.txd").isFile());
    }

    @Test
    public void fullStorageShowsTheNoSpaceDialogAndOkResumes() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        // Reports 100 blocks of external storage with none free or available, so the install finds
        // no room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        play(home);
        InstallActivity activity = Host.launch(Host.nextStarted());

        LauncherDialog[] dialog = new LauncherDialog[1];
        // The dialog is a fragment, so both it and its inner Dialog have to exist before its views
        // can be read.
        Host.waitUntil(() -> (dialog[0] = LauncherDialog.findFragment(activity.getSupportFragmentManager())) != null && dialog[0].getDialog() != null);
        assertEquals(activity.getString(R.string.no_space_error_title),
                ((TextView) dialog[0].getDialog().findViewById(R.id.launcher_dialog_title)).getText().toString());
        // Now 1<<20 blocks are reported, of which 1<<19 (524288) are free and available, enough
        // for the install to go on after OK.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        dialog[0].getDialog().findViewById(R.id.launcher_dialog_neutralButton).performClick();

        assertGameStarted(Host.nextStarted());
    }

    /**
     * Reads the whole file and decodes it as UTF-8, the same charset used to write the expected
     * contents.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
