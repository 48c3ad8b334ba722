package com.belrelia.electricitywatchface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity4 extends Activity {

    private static AdRequest adRequest;
    private AdView mAdView;

    private InterstitialAd interstitial;
    private volatile boolean interstitialLoaded=false;
    /**
     * Checks every 500 ms until the activity is finishing or destroyed, and requests a new
     * interstitial only while interstitialLoaded is false.
     */
    Thread adThread = new Thread() {
        @Override
        public void run() {
            while (!isFinishing() && !isDestroyed()) {
                if(!interstitialLoaded)
                    loadInterstitial();

                try {
                    Thread.sleep(500); // poll every 500ms
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        }
    };

    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Assigns mAdView off the UI thread, so it can still be null in onResume or
     * onPause. loadAd itself is posted to the UI thread.
     */
    Thread bannerThread = new Thread() {
        @Override
        public void run() {
            mAdView = findViewById(R.id.adView);


            adRequest = new AdRequest.Builder().build();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdView.loadAd(adRequest);

                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // The key defaults to true, so only the first launch passes this check; the flag is then
        // written false and later launches call finish(). finish() does not return early, so the
        // rest of onCreate still runs.
        if(!  settings.getBoolean("boolTrackeraa", true))
            finish();
        else {

            SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putBoolean("boolTrackeraa", false);
            editor.commit();


        }

        setContentView(R.layout.activity_main4);
        adThread.start();
        bannerThread.start();
        TextView textView = findViewById(R.id.tV1);
        ProgressBar progressBar = findViewById(R.id.pB1);

        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

        Button button = findViewById(R.id.button1);
        button.setEnabled(false);

        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 1500 milliseconds
        v.vibrate(1500);
    }

    private void loadInterstitial() {
        // Set before the load starts so the polling thread does not create a second interstitial.
        // The listener clears it again on close; a failed load leaves it set, so it is not retried.
        interstitialLoaded=true;
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID

        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // This method runs on adThread, so the load is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Create an ad request.
                AdRequest adRequest = new AdRequest.Builder().build();
                // Begin loading your interstitial.
                interstitial.loadAd(adRequest);
            }
        });

        // Set an AdListener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The button stays disabled until an interstitial is ready, so websiteClick only
                // has something to show once this fires.
                Button button = findViewById(R.id.button1);
                button.setEnabled(true);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.watchface-portal.example/"));
                startActivity(intent);
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.watchface-portal.example/"));
                startActivity(intent);
                interstitialLoaded=false;
            }
        });
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);

        }
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);

        }
    }

    public void websiteClick(View view) {
        // Does nothing when no ad is loaded. The button is disabled after showing, so one loaded
        // ad is shown once.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Button button = findViewById(R.id.button1);
            button.setEnabled(false);
        }
    }

    public void webviewClick(View view) {
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient()  {
            public void onProgressChanged(WebView view, int progress) {
                TextView textView = findViewById(R.id.tV1);
                ProgressBar progressBar = findViewById(R.id.pB1);
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    // The bar is shown only while a page is loading and it was hidden, and it is
                    // hidden again at 100.
                    progressBar.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                    textView.setVisibility(View.GONE);
                }
            }
        });
        webview.loadUrl("https://www.watchface-portal.example/app-selection");
    }
}
