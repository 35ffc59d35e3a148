/*
 * Runs the first-start path once, in order: SplashActivity shows the privacy dialog, its confirm
 * starts MainActivity, and the Home tab must list a goods name served by the stub backend.
 * AppDriver.show is called at the two stopping points, with the splash and its dialog together the
 * first time and the main screen alone the second.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.example.barrel_sake.login.SplashActivity;
import com.example.barrel_sake.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;

/**
 * The start job: the splash plays, the first-run privacy dialog shows, and after
 * its confirm MainActivity shows the Home tab listing goods from the stub backend. With
 * -Dbarrel_sake.start.out=DIR this is also the README's start command: it prints each screen and
 * writes its screenshot into DIR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        ShopServer.stop();
    }

    @Test
    public void splashThenPrivacyDialogThenHomeListsStubGoods() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The dialog can appear after setup returns, so the test waits until ShadowDialog reports
        // one.
        Dialog dialog = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        AppDriver.show("splash and privacy dialog", splash, dialog);

        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent the splash started, so any extras it passed
        // arrive. The goods list loads from the stub asynchronously, which is why findText sits
        // inside waitFor.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(AppDriver.waitFor(() -> AppDriver.findText(main.getWindow().getDecorView(),
                "Aged Sorghum Spirit 53% 500ml")));
        AppDriver.show("home", main, null);
    }
}
