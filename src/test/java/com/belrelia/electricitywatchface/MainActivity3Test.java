/*
 * Robolectric test of MainActivity3's banner and links. A background on the ad view is taken as
 * the sign a banner has loaded. Pausing is expected to hide the view and resuming to show it again
 * with a background. The two buttons must open the website and store pages. Destroying the
 * activity must leave the banner with no background.
 */
package com.belrelia.electricitywatchface;

import static com.belrelia.electricitywatchface.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    @Test
    public void bannerLoadsOnResumeAndButtonsOpenTheirPages() {
        ActivityController<MainActivity3> controller = Robolectric.buildActivity(MainActivity3.class).setup();
        MainActivity3 info = controller.get();
        View adView = info.findViewById(R.id.adView);
        // The banner's background, set once it loads, is the only load signal this test checks.
        assertNotNull(adView.getBackground());
        assertEquals(View.VISIBLE, adView.getVisibility());

        // Pause must hide the banner with GONE, not INVISIBLE, and resume must restore VISIBLE.
        controller.pause();
        assertEquals(View.GONE, adView.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertNotNull(adView.getBackground());

        click(info.findViewById(R.id.websiteButton));
        assertEquals("http://watchface-maker.example/home", shadowOf(info).getNextStartedActivity().getDataString());
        click(info.findViewById(R.id.premiumButton));
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.electricwatchfacepro&hl=en",
                store.getDataString());

        // The banner's background must be cleared by the time destroy has run.
        controller.pause().stop().destroy();
        assertNull(adView.getBackground());
    }
}
