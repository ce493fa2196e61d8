package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrirel.app.R;
import com.obrirel.launcher.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void showsTitleLoadsUrlGoesBackThroughHistoryAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("title", "Магазин");
        intent.putExtra("url", "http://127.0.0.1:8750/pay?server=2");
        WebViewActivity activity = Host.launch(intent);

        assertEquals("Магазин", ((TextView) activity.findViewById(R.id.activity_web_view_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.activity_web_view_webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://127.0.0.1:8750/pay?server=2", web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        web.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.activity_web_view_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
