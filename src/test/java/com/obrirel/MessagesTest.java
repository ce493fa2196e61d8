/*
 * Drives the launcher from the splash screen into the main screen while the local API server's
 * config carries a list of messages, and checks how each message dialog hands off to the next. The
 * msg helper builds one message as JSON, and start puts the given messages into a copy of the
 * server data before serving it and launching both screens. The answer helper waits for the dialog
 * with a given text and taps its positive button. The last answered message id is kept in
 * SharedPrefs under last_seen_msg_id, which the second test sets beforehand.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrirel.app.R;
import com.obrirel.common.SharedPrefs;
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

import java.io.File;

/** Launcher messages from the config. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Started anew by start in each test and stopped in tearDown, so every test must call start
     * before it ends.
     */
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private static String msg(long id, String text, String buttonUrl) {
        // The version range 400 to 420 includes the version code 420 that the settings page shows,
        // so every message built here is eligible for display.
        return "{\"id\": " + id + ", \"min_version\": 400, \"max_version\": 420, \"title\": \"Сообщение\", \"text\": \""
                + text + "\", \"button\": \"\", \"button_url\": \"" + buttonUrl + "\"}";
    }

    private MainActivity start(String... msgs) throws Exception {
        File data = Host.serverData();
        // Replaces the empty msgs array in the served config with the given messages joined by
        // commas; with no arguments the array stays empty.
        Host.edit(data, "api/config.json", "\"msgs\": []", "\"msgs\": [" + String.join(",", msgs) + "]");
        mServer = Host.startServer(data);
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // SplashActivity hands off by starting the next activity, and that intent is launched as
        // the MainActivity under test.
        return Host.launch(Host.nextStarted());
    }

    /** Waits for the message dialog with this text and taps its button. */
    private static void answer(String text) {
        // A one-element array lets the lambda store the dialog it found, because a lambda cannot
        // assign a local variable.
        AlertDialog[] dialog = new AlertDialog[1];
        // Matching the message text keeps the wait going while an earlier dialog is still the
        // latest one shown.
        Host.waitUntil(() -> (dialog[0] = (AlertDialog) ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && text.equals(((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString()));
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the tap's effect, such as showing the next dialog or starting an activity, time to
        // run.
        Host.idle(100);
    }

    @Test
    public void noneGoesOnToTheNextAndUrlOpensItsLinkAndStops() throws Exception {
        // Message 3 has an empty button URL and message 4 has a link, so answering both covers
        // both kinds of button.
        MainActivity main = start(msg(3, "first", ""), msg(4, "second", "http://127.0.0.1:8750/links/promo"));
        answer("first");
        answer("second");

        Intent link = Host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8750/links/promo", link.getDataString());
        assertEquals(main.getString(R.string.state_now_u_can_quit), ((TextView) main.findViewById(R.id.activity_main_state)).getText().toString());
        // Three seconds of idling pass with no new activity started, which shows the chain stopped
        // at the link instead of going on to the next screen.
        Host.idle(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The stored id is 4, that of the last message answered.
        assertEquals(4, SharedPrefs.get(main).getLong("last_seen_msg_id"));
    }

    @Test
    public void seenMessageIsSkippedAndTheChainGoesOn() throws Exception {
        SharedPrefs.get(RuntimeEnvironment.getApplication()).setLong("last_seen_msg_id", 4);
        // Message 4 is already seen and is never shown, so its button URL has no effect; only
        // message 7 is answered, and the launcher then goes on to HomeActivity.
        start(msg(4, "seen", "break"), msg(7, "new", ""));
        answer("new");

        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(7, SharedPrefs.get(RuntimeEnvironment.getApplication()).getLong("last_seen_msg_id"));
    }
}
