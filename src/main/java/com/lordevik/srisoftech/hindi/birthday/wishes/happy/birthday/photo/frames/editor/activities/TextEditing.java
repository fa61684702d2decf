/*
 * Screen where the user types text and styles it before returning to ImageEditing. Each keystroke
 * in the EditText is copied into the mainText preview; the font grid, the colour grid and the
 * seek-bar colour picker all change that preview's typeface or colour. The style and colour tabs
 * swap which selector panel is visible. Apply finishes with RESULT_OK only when text is present,
 * and the result intent carries no extras. A banner ad is loaded into a container that is shown
 * only while a network is connected.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.adapters.ColorAdapter;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.adapters.FontAdapter;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses.FontColors;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses.SeekBarColorPicker;

public class TextEditing extends AppCompatActivity implements View.OnClickListener, ColorAdapter
        .OnColorSelectedListener, FontAdapter.OnFontSelectedListener {
    /**
     * These are static, so they point at the views of the most recently created instance and can
     * be reached from other classes without a reference to this activity.
     */
    public static TextView mainText, colorText;
    RelativeLayout textLayout, styleLayout, colorLayout, recycleLayout, adContainer;
    LinearLayout colorLayout2;
    DisplayMetrics displayMetrics;
    RecyclerView fontsRecycler, colorsRecycler;
    EditText editText;
    SeekBarColorPicker colorPicker;
    ImageButton applyButton;
    private Toolbar toolbar;
    TextView adLoadingText;
    private AdView adView;


    /**
     * Returns false when there is no active network; otherwise returns that network's connected
     * state.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context
                .CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnected();
    }


    @Override
    public void changeFont(int position) {
        // Loads the typeface from assets/fonts/ on every selection; position must index
        // FontColors.fontNames, and createFromAsset throws if the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + FontColors
                .fontNames[position]);
        mainText.setTypeface(typeface);
    }

    @Override
    public void changeColor(int position) {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // recognises.
        mainText.setTextColor(Color.parseColor(FontColors.colorValues[position]));
    }


    /**
     * Runs whether or not a network is connected; only the container's visibility depends on that
     * check.
     */
    public void setupAdView() {
        adView = (AdView) this.findViewById(R.id.adView);
        // Request for Ads
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID_1");
        builder.addTestDevice("YOUR_TEST_DEVICE_ID_2");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        // Attach ad listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {


            }

            @Override
            public void onAdLoaded() {
                // The loading text is hidden only once an ad arrives; a failed load leaves it
                // showing.
                adLoadingText.setVisibility(View.GONE);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();


            }

            @Override
            public void onAdClosed() {


            }

            @Override
            public void onAdLeftApplication() {
            }

        });
        // Load Ads into Banner View
        adView.loadAd(adRequest);
    }


    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // editText must already be assigned, which onCreate does before any click can reach this.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Only the colour tab hides the keyboard; the style tab leaves it as it is.
        switch (v.getId()) {
            case R.id.color_layout:
                hideKeyboard();
                styleLayout.setSelected(false);
                colorLayout.setSelected(true);
                recycleLayout.setVisibility(View.GONE);
                colorLayout2.setVisibility(View.VISIBLE);
                break;
            case R.id.style_layout:
                colorLayout.setSelected(false);
                styleLayout.setSelected(true);
                colorLayout2.setVisibility(View.GONE);
                recycleLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.apply_text:
                // Empty text shows a toast and keeps the activity open; otherwise the result
                // intent is sent with no extras.
                if (editText.getText().toString().length() > 0) {
                    Intent activityIntent = new Intent(TextEditing.this, ImageEditing.class);
                    setResult(Activity.RESULT_OK, activityIntent);
                    finish();
                } else {
                    Toast.makeText(TextEditing.this, "Please Enter Text...", Toast
                            .LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textediting);

        // The display width read here sets the preview area's height below.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);

        adContainer = (RelativeLayout) findViewById(R.id.ad);
        adLoadingText = (TextView) findViewById(R.id.adload);
        // This only shows or hides the container; the ad request is still sent either way.
        if (isNetworkConnected()) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // adLoadingText is assigned above first, because the ad listener hides it when an ad
        // loads.
        setupAdView();
        textLayout = (RelativeLayout) findViewById(R.id.text_layout);
        recycleLayout = (RelativeLayout) findViewById(R.id.recycle_layout);
        colorLayout2 = (LinearLayout) findViewById(R.id.color_layout2);
        mainText = (TextView) findViewById(R.id.main_text);
        colorPicker = (SeekBarColorPicker) findViewById(R.id.seekBarColorPicker);
        colorPicker.setOnSeekBarColorChangedListener(new SeekBarColorPicker
                .OnColorChangedListener() {
            @Override
            public void onColorTrackingStarted(int color) {

            }

            @Override
            public void onColorChanged(int color) {
                // Fires only for user drags, because the picker ignores progress changes made in
                // code.
                mainText.setTextColor(color);
            }

            @Override
            public void onColorTrackingStopped(int color) {

            }
        });
        ViewGroup.LayoutParams textLayoutParams = textLayout.getLayoutParams();
        // Preview height is 40% of the screen width, so a 1080-pixel-wide display gives 432
        // pixels.
        textLayoutParams.height = (int) (displayMetrics.widthPixels * 0.4);

        styleLayout = (RelativeLayout) findViewById(R.id.style_layout);
        colorLayout = (RelativeLayout) findViewById(R.id.color_layout);
        colorText = (TextView) findViewById(R.id.color_text);

        styleLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);

        fontsRecycler = (RecyclerView) findViewById(R.id.fonts_recyclerview);
        colorsRecycler = (RecyclerView) findViewById(R.id.colors_recycler);
        // Fonts are laid out in three columns and colours in five.
        fontsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        colorsRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        fontsRecycler.setAdapter(new FontAdapter(this, FontColors.fontNames, 0));
        colorsRecycler.setAdapter(new ColorAdapter(this, FontColors.colorValues, 0));

        // The style tab starts selected; which panel is first visible comes from the layout file.
        styleLayout.setSelected(true);

        editText = (EditText) findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is copied on every change, so deleting all text also clears the
                // preview.
                mainText.setText(editText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The apply button goes through the same onClick switch as the two tabs.
        applyButton = (ImageButton) findViewById(R.id.apply_text);
        applyButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button, and the item is still passed to
            // super afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
