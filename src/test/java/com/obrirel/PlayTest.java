package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
import com.obrirel.common.Storage;
import com.obrirel.game.GameActivity;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.InstallActivity;
import com.obrirel.launcher.fragment.SettingsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 7: Play on a server updates the game files and launches the game client. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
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

    private static void setNickname(String nickname) {
        SharedPrefs.get(RuntimeEnvironment.getApplication()).setString("nickname", nickname);
    }

    /** Taps Play on the first server of the list (Texas, server id 1). */
    private static void play(HomeActivity home) {
        RecyclerView servers = home.findViewById(R.id.fragment_our_server_servers);
        Host.waitUntil(() -> servers.findViewHolderForAdapterPosition(0) != null);
        servers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_server_buttonPlay).performClick();
    }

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
        assertTrue(home.isFinishing());
        InstallActivity activity = Host.launch(install);

        assertGameStarted(Host.nextStarted());
        assertTrue(activity.isFinishing());
        assertEquals("player model stand-in\n", read(Storage.getGameFile("models/player.dff")));
        assertEquals("textures stand-in\n", read(Storage.getGameFile("texdb/textures.txd")));
    }

    @Test
    public void playWithCurrentFilesLaunchesTheGameAtOnce() throws Exception {
        setNickname("Ivan_Petrov");
        HomeActivity home = Host.startHome();
        File model = Storage.getGameFile("models/player.dff");
        File textures = Storage.getGameFile("texdb/textures.txd");
        model.getParentFile().mkdirs();
        textures.getParentFile().mkdirs();
        Files.write(model.toPath(), "player model stand-in\n".getBytes(StandardCharsets.UTF_8));
        Files.write(textures.toPath(), "any older textures".getBytes(StandardCharsets.UTF_8));

        play(home);

        assertGameStarted(Host.nextStarted());
    }

    @Test
    public void invalidNicknameShowsItsDialogAndLeadsToSettings() throws Exception {
        setNickname("ab");
        HomeActivity home = Host.startHome();
        play(home);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitUntil(() -> SettingsFragment.findFragment(home.getSupportFragmentManager()) != null);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
