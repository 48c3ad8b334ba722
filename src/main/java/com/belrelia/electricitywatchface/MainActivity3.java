/*
 * Shows a banner ad screen that vibrates the device for 1500 ms when created, with two handlers
 * that open external links. The one AdRequest built in onCreate is reused by every onResume to
 * resume, reload and show the banner. onPause pauses and hides the banner, and onDestroy destroys
 * it.
 */
package com.belrelia.electricitywatchface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity3 extends Activity {


    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);


        mAdView = findViewById(R.id.adView);

        // Built once, so each return to the foreground reloads the banner with this same request.
        adRequest = new AdRequest.Builder().build();
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 1500 milliseconds
        v.vibrate(1500);
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
        mAdView.loadAd(adRequest);
        // Needed because onPause sets the banner to GONE.
        mAdView.setVisibility(View.VISIBLE);

    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        super.onPause();
        // The view is only paused here, as onResume calls loadAd on this same view again.
        mAdView.pause();
        mAdView.setVisibility(View.GONE);

    }

    /**
     * The clicked view is unused; the link opens in whichever app handles ACTION_VIEW.
     */
    public void websiteClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://watchface-maker.example/home"));
        startActivity(intent);
    }

    public void premiumClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.electricwatchfacepro&hl=en"));
        startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }


}
