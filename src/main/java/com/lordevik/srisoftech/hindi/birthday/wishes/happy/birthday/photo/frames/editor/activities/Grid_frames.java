/*
 * Shows thirteen frame drawables in a grid and, on a tap, opens ImageEditing with the tapped
 * position. It may first show an interstitial ad held in Splashscreen. onCreate sets up the
 * toolbar, shows the ad text only when online, builds an adaptive banner in code and attaches the
 * grid adapter. A tap records the choice in static fields and then decides on the interstitial.
 * When the ad is shown, the editor opens from the ad's close callback, which also bumps the shared
 * counter, restarts the shared timer and requests the next interstitial.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.Splashscreen;

public class Grid_frames extends AppCompatActivity {
    /**
     * Each tap sets selectedType to 1 and selectedPosition to the tapped index. They are static so
     * other screens can read them without an intent.
     */
    public static int selectedType;
    public static int selectedPosition;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    GridView framesGrid;
    FrameAdapter frameAdapter;
    Toolbar toolbar;
    RelativeLayout adTextLayout;
    private AdView bannerAdView;
    private FrameLayout adContainer;
    /**
     * Array order defines the grid position: position 0 is hindiframe_1 and position 12 is
     * hindiframe_13.
     */
    static int[] frameIds = new int[]{R.drawable.hindiframe_1, R.drawable.hindiframe_2, R.drawable.hindiframe_3, R.drawable.hindiframe_4, R.drawable.hindiframe_5, R.drawable.hindiframe_6, R.drawable.hindiframe_7, R.drawable.hindiframe_8, R.drawable.hindiframe_9, R.drawable.hindiframe_10, R.drawable.hindiframe_11, R.drawable.hindiframe_12, R.drawable.hindiframe_13};

    /**
     * The size must be set before loadAd, so this runs after the AdView is created and added in
     * onCreate.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.625 gives 411 dp after truncation.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    private boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.grid_frames);
        setupToolbar();
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferencesEditor = preferences.edit();
            adContainer = findViewById(R.id.ad_view_container);
            adTextLayout = findViewById(R.id.adtext);

            // The ad text area is shown only when a network connection exists at creation time.
            if (isNetworkConnected()) {
                adTextLayout.setVisibility(View.VISIBLE);
            } else {
                adTextLayout.setVisibility(View.GONE);
            }

        // Built in code so the ad unit id and the adaptive size can be set before the first load.
        bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banner_home_footer));
            adContainer.addView(bannerAdView);
            loadBannerAd();

            framesGrid = (GridView) findViewById(R.id.gridview_frames);
            framesGrid.setVisibility(View.VISIBLE);
            frameAdapter = new FrameAdapter(this,  frameIds);
            framesGrid.setAdapter(frameAdapter);
            framesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    selectedType = 1;
                    // Stored before any ad is shown, so it already holds this tap's position when
                    // the editor opens.
                    selectedPosition = position;
                    // Set on each tap so onAdClosed opens the editor with this tap's position,
                    // then prepares the next interstitial.
                    if (Splashscreen.interstitialAd != null) {
                        Splashscreen.interstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();
                                Intent intent = new Intent(Grid_frames.this, ImageEditing.class);
                                intent.putExtra("pos", position);
                                startActivity(intent);
                                Grid_frames.this.finish();
                                // Only the close path updates the shared counter and timer, and
                                // then asks for a fresh interstitial.
                                Splashscreen.adClickCount++;
                                Splashscreen.adTimer.start();
                                Splashscreen.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("853F93BAA31156A049D2A3159B754033").build());
                            }
                        });
                    }
                    Intent intent;
                    // Decide whether the interstitial is shown before opening the editor
                    if ((!Splashscreen.adShownBefore && Splashscreen.adClickCount == 0) || (Splashscreen.adShownBefore && Splashscreen.adClickCount > 0)) {
                        if (Splashscreen.interstitialAd != null) {
                            // When isLoaded() reports true, show() is called and the tap returns. The
                            // editor then opens only from onAdClosed.
                            if (Splashscreen.interstitialAd.isLoaded()) {
                                Splashscreen.interstitialAd.show();
                                return;
                            }
                            // The interstitial is not loaded yet, so the editor opens at once
                            // without an ad.
                            intent = new Intent(Grid_frames.this, ImageEditing.class);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                            Grid_frames.this.finish();
                            return;
                        }
                        // Reached when the condition holds but no interstitial exists; the tap
                        // then returns without opening the editor.
                        return;
                    }
                    // The condition does not call for an ad, so the editor opens directly and this
                    // screen finishes.
                    intent = new Intent(Grid_frames.this, ImageEditing.class);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                    Grid_frames.this.finish();
                }
            });
    }

    /**
     * The toolbar arrow comes in as the home item and is handled as a back press.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
