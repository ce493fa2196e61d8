/*
 * Tests the shop page of HomeActivity over the local API server: field validation, the bonus
 * preview shown next to the sum, the Donate API's error reply and the payment page for a valid
 * donation. setUp waits for the online data to load before opening the shop, so the server list is
 * filled. The replenish helper taps the button, returns the dialog message and waits out the
 * one-tap-a-second limit, so each call costs over a second. Editing the served online data
 * mid-test changes the server id that the Donate API receives.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrirel.app.R;
import com.obrirel.launcher.activity.HomeActivity;
import com.obrirel.launcher.activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The donate form, its validation and the Donate API. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private HttpServer mServer;
    private HomeActivity mHome;
    private File mData;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        mData = Host.serverData();
        mServer = Host.startServer(mData);
        mHome = Host.startHome();
        // A players-today count of 1520 shows that the online data from the local server has
        // reached the launcher, which the server picker needs.
        Host.waitUntil(() -> com.obrirel.launcher.Launcher.getInstance().getOnline().getPlayersToday() == 1520);
        mHome.findViewById(R.id.activity_home_llShop).performClick();
        Host.waitUntil(() -> mHome.findViewById(R.id.fragment_shopping_Replenish) != null);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private void type(int id, String text) {
        ((EditText) mHome.findViewById(id)).setText(text);
    }

    private String preview() {
        return ((TextView) mHome.findViewById(R.id.fragment_shopping_tvMoneyConvert)).getText().toString();
    }

    /** Taps Replenish and returns the message of the dialog it shows, which is then closed. */
    private String replenish() {
        mHome.findViewById(R.id.fragment_shopping_Replenish).performClick();
        AlertDialog[] dialog = new AlertDialog[1];
        Host.waitUntil(() -> (dialog[0] = (AlertDialog) ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        String message = ((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString();
        dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog[0].dismiss();
        Host.idle(100);
        try {
            // Replenish takes one tap a second.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of letting it go on too early.
            throw new AssertionError(e);
        }
        return message;
    }

    private void selectServer(int position) {
        mHome.findViewById(R.id.fragment_shopping_spinnerServer).performClick();
        // The server spinner shows its choices in a dialog list; the item's own view is passed so
        // the click handler gets a real row.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Gives the preview time to refresh for the chosen server.
        Host.idle(600);
    }

    @Test
    public void validationMessagesBonusPreviewAndTheDonateError() throws Exception {
        // Checks run in this order: nickname, then sum, then email, then server; each message
        // appears only once the earlier fields are valid.
        type(R.id.fragment_shopping_etNickName, "");
        assertEquals(mHome.getString(R.string.you_should_enter_correct_nickname), replenish());
        type(R.id.fragment_shopping_etNickName, "Ivan_Petrov");
        assertEquals(mHome.getString(R.string.you_should_enter_correct_sum), replenish());
        type(R.id.fragment_shopping_etSum, "100");
        // With no server chosen, the preview shows 300 for a sum of 100.
        assertEquals("100 руб. = 300 донат-рублей", preview());
        type(R.id.fragment_shopping_etEmail, "");
        assertEquals(mHome.getString(R.string.you_should_enter_correct_email), replenish());
        type(R.id.fragment_shopping_etEmail, "ivan@example.org");
        assertEquals(mHome.getString(R.string.you_should_select_server), replenish());

        selectServer(0);
        // Choosing the first server changes the same sum's preview to 100.
        assertEquals("100 руб. = 100 донат-рублей", preview());
        // The server no longer knows this server id, so the Donate API answers with an error.
        Host.edit(mData, "api/online.json", "\"serverid\": 1,", "\"serverid\": 9,");
        // The API's error text comes first, then a blank line, then the app's own error text.
        assertEquals("Неизвестный сервер\n\n" + mHome.getString(R.string.donate_response_error_text), replenish());
    }

    @Test
    public void validDonationOpensThePaymentPage() {
        type(R.id.fragment_shopping_etNickName, "Ivan_Petrov");
        type(R.id.fragment_shopping_etSum, "100");
        type(R.id.fragment_shopping_etEmail, "ivan@example.org");
        selectServer(1);
        // The second server shows 200 for a sum of 100.
        assertEquals("100 руб. = 200 донат-рублей", preview());

        mHome.findViewById(R.id.fragment_shopping_Replenish).performClick();
        Intent page = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(mHome.getString(R.string.shop), page.getStringExtra("title"));
        // The payment URL carries server id 2 for the second list entry, together with the sum and
        // the nickname as query parameters.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:8750/pay?server=2&sum=100&nickname=Ivan_Petrov"));
    }
}
