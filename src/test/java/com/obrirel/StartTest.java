/*
 * Checks that the application class is App, that SplashActivity finishes after starting
 * MainActivity, and that the main screen's layout has a visible logo and a state view.
 */
package com.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obrirel.app.R;
import com.obrirel.launcher.activity.MainActivity;
import com.obrirel.launcher.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void appStartsSplashThenMainWithItsLayout() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        // setup runs the create, start and resume steps, and the splash has already finished by
        // their end.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());

        // The intent that the splash started is launched here, so the main screen is built from
        // the same intent the app produced.
        Intent main = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Host.launch(main);
        View logo = activity.findViewById(R.id.activity_main_logo);
        assertNotNull(logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNotNull(activity.findViewById(R.id.activity_main_state));
    }
}
