/*
 * Robolectric test of the launcher entry. It checks that the package's launch intent resolves to
 * SplashScreen and that the splash shows the app name as its only view. It then waits for the
 * splash to start MainActivity4 and checks that the splash is finishing.
 */
package com.belrelia.electricitywatchface;

import static com.belrelia.electricitywatchface.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsSplashThenOpensMainScreenOnceTheAdIsDismissed() throws Exception {
        // adFinished is static and outlives a single test in the process, so it is reset before
        // the splash starts.
        ReflectionHelpers.setStaticField(SplashScreen.class, "adFinished", false);
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's real launch intent, so the test also checks that SplashScreen is the
        // launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(context.getString(R.string.app_name),
                ((TextView) shadowOf(splash).getContentView()).getText().toString());

        // The main screen starts asynchronously once the ad is dismissed, so the test waits for
        // the started intent to appear.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity4.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
