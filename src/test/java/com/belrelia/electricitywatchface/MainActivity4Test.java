/*
 * Robolectric tests for MainActivity4, a screen that shows on first launch only, loads an
 * interstitial on a background ad thread and opens a portal page. Tests cover the launch-once
 * rule, the loaded and failed ad paths, and the thread ending on destroy. They also cover the web
 * view's progress handling. Every started activity is kept so it can be finished afterwards;
 * finishing is what ends its ad thread's polling.
 */
package com.belrelia.electricitywatchface;

import static com.belrelia.electricitywatchface.TestSupport.click;
import static com.belrelia.electricitywatchface.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity4Test {

    /**
     * Records each started activity so finishActivities can finish it even when a test fails
     * partway through.
     */
    private final List<MainActivity4> started = new ArrayList<>();

    private MainActivity4 start() {
        MainActivity4 activity = Robolectric.buildActivity(MainActivity4.class).setup().get();
        started.add(activity);
        return activity;
    }

    /** Stops each activity's ad thread, which polls until the activity is finishing. */
    @After
    public void finishActivities() {
        for (MainActivity4 activity : started) {
            activity.finish();
        }
    }

    @Test
    public void shownOnFirstLaunchOnlyLaterLaunchesFinish() {
        // The second start in the same test finishes at once, so the first launch's state outlives
        // the first activity.
        assertFalse(start().isFinishing());
        assertTrue(start().isFinishing());
    }

    @Test
    public void loadedInterstitialEnablesButtonAndOpensPortalWhenClosed() throws Exception {
        final MainActivity4 main = start();
        final Button button = main.findViewById(R.id.button1);
        // The button becomes enabled only once the interstitial has loaded, so its enabled state
        // stands in as the load signal.
        waitFor(button::isEnabled);

        click(button);
        // The button is disabled right after the click so the ad cannot be shown twice.
        assertFalse(button.isEnabled());

        // The portal opens only after the ad closes, which happens asynchronously, hence the wait.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent portal = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://www.watchface-portal.example/", portal.getDataString());
    }

    @Test
    public void failedInterstitialLoadOpensPortalOnceWithoutRetrying() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the interstitial load fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final MainActivity4 main = start();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://www.watchface-portal.example/", shadowOf(main).getNextStartedActivity().getDataString());

        // Waits past the point where a retry would run; getNextStartedActivity then returns null,
        // because the first portal intent was already taken.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.findViewById(R.id.button1).isEnabled());
    }

    @Test
    public void adThreadEndsWhenDestroyedWithoutFinishing() throws Exception {
        // Destroyed without finish(), so isFinishing stays false; the ad thread must still stop on
        // its own.
        ActivityController<MainActivity4> controller = Robolectric.buildActivity(MainActivity4.class).setup();
        MainActivity4 main = controller.pause().stop().destroy().get();
        assertFalse(main.isFinishing());
        // join waits at most two seconds, so a thread that never ends fails the test rather than
        // hanging it.
        main.adThread.join(2000);
        assertFalse(main.adThread.isAlive());
    }

    @Test
    public void webViewLoadsAppSelectionWithProgressShownUntilDone() {
        MainActivity4 main = start();
        click(main.findViewById(R.id.webviewButton));

        WebView webView = main.findViewById(R.id.webview);
        // Clicking the button is expected to load the app-selection page with JavaScript turned
        // on.
        assertEquals("https://www.watchface-portal.example/app-selection", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View progressBar = main.findViewById(R.id.pB1);
        View text = main.findViewById(R.id.tV1);
        WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
        // Progress below 100 keeps the bar and text visible; at 100 both become GONE.
        chromeClient.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        chromeClient.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
    }
}
