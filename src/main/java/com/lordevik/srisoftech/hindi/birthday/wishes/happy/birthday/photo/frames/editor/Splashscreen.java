/*
 * Launcher screen that sets up ad state in static fields and then moves on. onCreate creates the
 * interstitial and starts loading it, and builds adTimer without starting it. After a 2 second
 * delay it opens Launchpage and finishes itself. Other screens read these statics, so this
 * activity must have run before them.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Launchpage;

/**
 * Launcher screen. Prepares the interstitial shared by all screens and the timer that spaces its
 * showings, then opens Launchpage.
 */
public class Splashscreen extends AppCompatActivity {
    public static InterstitialAd interstitialAd;
    /**
     * Started each time an interstitial closes. While it runs adShownBefore is false, so with
     * adClickCount above 0 no interstitial shows; when it finishes the next one may show.
     */
    public static CountDownTimer adTimer;
    public static int adClickCount;
    public static boolean adShownBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        // Built on the application context, so the shared static ad is not tied to this activity,
        // which finishes after 2 seconds.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Runs for 30000 ms in total with a tick every 1000 ms. Only the flag changes matter; the
        // remaining time passed to onTick is ignored.
        adTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adShownBefore = false;
            }

            @Override
            public void onFinish() {
                adShownBefore = true;
            }
        };
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splashscreen.this, Launchpage.class));
                // Finishing removes the splash from the back stack, so Back from Launchpage does
                // not come here again.
                finish();
            }
        }, 2000);
    }
}
