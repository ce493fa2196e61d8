/*
 * Entry activity that installs the system splash screen, starts MainActivity and finishes at once.
 * When it is started with intent extras while another activity is registered as current, it
 * finishes without starting anything, so the running flow is not restarted.
 */
package com.obrirel.launcher.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.obrirel.common.Logger;
import com.obrirel.common.shared.CurrentActivityInfo;

public class SplashActivity extends AppCompatActivity {
    private static final boolean DEBUG_SPLASH_SCREEN = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug("*** SplashActivity onCreate (first time? %s)", savedInstanceState == null ? "Yes" : "No");
        super.onCreate(savedInstanceState);

        // Если Intent содержит extras и уже есть текущая Activity,
        // то повторный запуск SplashActivity игнорируем
        if (getIntent().getExtras() != null && CurrentActivityInfo.get() != null) {
            finish();
            return;
        }

        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // The condition always returns true, so the splash stays up until this activity finishes
        // and MainActivity takes over.
        splashScreen.setKeepOnScreenCondition(() -> true);

        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    @Override
    protected void onDestroy() {
        Logger.debug("*** SplashActivity onDestroy");
        super.onDestroy();
    }
}
