/*
 * Shows a web page inside the app, with a title bar and a close button. The title and URL come
 * from the intent extras "title" and "url". The page runs with JavaScript and DOM storage enabled,
 * and every link stays inside the same WebView. The Back key steps through the page history
 * through onKeyDown. Once there is no history left, Back does nothing, and only the close button
 * ends the screen.
 */
package com.obrirel.launcher.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obrirel.app.databinding.ActivityWebViewBinding;
import com.obrirel.common.Logger;
import com.obrirel.common.shared.view.OnSingleClickListener;
import com.obrirel.launcher.Launcher;

import java.util.Objects;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends AppCompatActivity {
    private ActivityWebViewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** WebViewActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");

        super.onCreate(savedInstanceState);

        Launcher launcher = Launcher.getInstance();

        // Unlike the update screen, a recreated activity without an initialized launcher just
        // finishes rather than starting MainActivity.
        if (savedInstanceState != null && !launcher.isInitialized()) {
            Logger.warn("Warning: Activity recreated, but launcher isn't initialized!");
            finish();
            return;
        }

        mBinding = ActivityWebViewBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        init();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** WebViewActivity onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored here; web view history is handled in onKeyDown.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If onCreate finished early, mBinding is still null here; the resulting exception is
        // caught and logged, and the key goes to the default handling.
        try {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.activityWebViewWebView.canGoBack()) {
                mBinding.activityWebViewWebView.goBack();
                return true;
            }
        } catch (Throwable e) {
            Logger.recordException(e);
        }

        // Reached for any other key, or for Back with no history; since onBackPressed is empty,
        // Back then leaves the screen open.
        return super.onKeyDown(keyCode, event);
    }

    void init() {
        // Throws if the activity was started without extras; a missing "title" or "url" becomes an
        // empty string.
        Bundle args = Objects.requireNonNull(getIntent().getExtras());

        String title = args.getString("title", "");
        String url = args.getString("url", "");

        mBinding.activityWebViewTitle.setText(title);

        mBinding.activityWebViewClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v, long timeElapsed) {
                finish();
            }
        });

        WebView webView = mBinding.activityWebViewWebView;
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Returning false lets the WebView load every navigation itself instead of handing the URL to
     * another app.
     */
    private static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }
}
