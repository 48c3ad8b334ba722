package com.belrelia.electricitywatchface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashScreen extends Activity {

    /**
     * The field initializer runs during construction, so this holds the activity itself.
     */
    private Context context = this;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private FullScreenContentCallback fullScreenContentCallback;
    /**
     * Static, so it outlives this activity: once true, any later SplashScreen in the same process
     * moves on without waiting.
     */
    private static volatile boolean adFinished = false;

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static AdRequest adRequestI;


    /**
     * Checks every 500 ms until an ad callback sets the flag, then opens MainActivity4 and finishes
     * the splash on the UI thread. If no callback ever sets it, the splash stays open.
     */
    private Thread adThread = new Thread() {
        @Override
        public void run() {
            while (!adFinished) {
                try {
                    Thread.sleep(500); // poll every 500ms
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            final Intent i = new Intent(context, MainActivity4.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(i);
                    finish();
                }
            });
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(context, "YOUR_FLURRY_API_KEY");
        // The app open ad load below does not wait for this initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        // Started before the callbacks are created; it only reads the flag, so this order does no
        // harm.
        adThread.start();

        // A dismissed ad and a failed show both release the splash.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                adFinished = true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adFinished = true;
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        };

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Shown as soon as it loads, so the splash ends only through
                        // fullScreenContentCallback.
                        appOpenAd.show(SplashScreen.this, fullScreenContentCallback);
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load releases the splash at once, with no ad shown.
                        adFinished = true;

                    }
                };
        AppOpenAd.load(
                context,
                AD_UNIT_ID,
                getAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Creates a request for a new app open ad.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Called when the activity is about to be paused.
     */
    public void onPause() {

        super.onPause();
    }

    /**
     * Called when the activity is resumed.
     */
    public void onResume() {

        super.onResume();
    }

    /**
     * Called when the activity is destroyed.
     */
    public void onDestroy() {

        super.onDestroy();
    }
}
