/*
 * Lists the image files in a fixed folder on external storage, newest first, as square thumbnails
 * in a grid, and opens a tapped image in SavedImage. The static albumPaths list holds the file
 * paths. onCreate and onResume fill it, and AlbumAdapter reads it for the item count, the
 * thumbnails and the path passed on a tap. onCreate binds the views, starts the banner ad and
 * attaches the adapter. onResume clears and re-reads the folder each time the screen returns, then
 * shows or hides the ad layouts by whether images exist and the device is online. It requests a
 * native ad only when the folder is empty.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.NativeTemplateStyle;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Album extends AppCompatActivity {
    /**
     * Sorted listing from the last read of the folder. getItem indexes it by position, so its
     * order matches albumPaths only because both come from the same listing.
     */
    static File[] albumFiles;
    /**
     * Static, so one instance holds paths across Album instances. Every reload clears it first, or
     * the paths of a repeated read would be added twice.
     */
    public static ArrayList<String> albumPaths = new ArrayList<>();
    GridView gridView;
    Toolbar toolbar;
    DisplayMetrics metrics;
    RelativeLayout adLayout;
    TextView adLoadText, adLoadEmptyText;
    TextView emptyText;
    private AdView adView;
    LinearLayout adEmptyLayout, nativeAdEmptyLayout;
    private AlbumAdapter adapter;

    /**
     * True only when an active network exists and reports connected. A null active network, as
     * with no connection, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public androidx.appcompat.app.ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    /**
     * Uses the AdView from the layout. adLoadText is hidden only in onAdLoaded, and
     * onAdFailedToLoad does nothing, so the loading text stays visible after a failure.
     */
    public void loadBannerAd() {
        adView = findViewById(R.id.adView);
        // The listed test devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("C08DB07920EAA93826E85D8115816DF0").build();
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                adLoadText.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Appends to albumPaths without clearing it, so callers clear it first. If the folder does not
     * exist, nothing is added and the grid shows its empty view.
     */
    public void loadAlbumFiles() {
        File direct = new File(Environment.getExternalStorageDirectory(), "/Hindi Birthday Photo Frames Bluefinch Apps/");
        if (direct.isDirectory()) {
            albumFiles = direct.listFiles();
            // listFiles gives null when the folder cannot be read, e.g. without the storage permission.
            if (albumFiles == null) {
                albumFiles = new File[0];
            }
            // Newest files first
            Arrays.sort(albumFiles, new Comparator<File>() {
                // Uses explicit comparisons instead of subtracting, because the long difference
                // cast to an int could overflow and flip the sign. For example, times 2000 and
                // 1000 return -1, so the 2000 file sorts first.
                public int compare(File o1, File o2) {
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    }
                    if (o1.lastModified() < o2.lastModified()) {
                        return 1;
                    }
                    return 0;
                }
            });
            for (File file : albumFiles) {
                albumPaths.add(file.getAbsolutePath());
            }
        }
    }

    /**
     * Must run after setContentView, because the toolbar is found in that layout. The back arrow
     * it sets up is handled in onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.album_layout);
        setupToolbar();

            metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Empties the static list, which may still hold paths from an earlier Album instance.
            albumPaths.removeAll(albumPaths);
            adLayout = (RelativeLayout) findViewById(R.id.ad);
            adLoadText = (TextView) findViewById(R.id.adload);
            adEmptyLayout = (LinearLayout) findViewById(R.id.adempty);
            nativeAdEmptyLayout = (LinearLayout) findViewById(R.id.native_ad_viewempty);
            adLoadEmptyText = (TextView) findViewById(R.id.adloadempty);
            // adLoadText is assigned above this call, so onAdLoaded can hide it without a null
            // reference.
            loadBannerAd();
            loadAlbumFiles();
            gridView = (GridView) findViewById(R.id.sdcard);
            emptyText = (TextView) findViewById(R.id.textempty);
            gridView.invalidateViews();
            adapter = new AlbumAdapter(this);
            gridView.setAdapter(adapter);
            // While getCount returns 0, the grid is hidden and emptyText is shown in its place.
            gridView.setEmptyView(emptyText);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow arrives here as the home item and is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and re-reading on each resume lets the grid reflect the folder's current
        // contents when the user returns from another screen.
        albumPaths.removeAll(albumPaths);
        File direct = new File(Environment.getExternalStorageDirectory(), "/Hindi Birthday Photo Frames Bluefinch Apps/");
        if (direct.isDirectory()) {
            albumFiles = direct.listFiles();
            // listFiles gives null when the folder cannot be read, e.g. without the storage permission.
            if (albumFiles == null) {
                albumFiles = new File[0];
            }
            // Newest files first
            Arrays.sort(albumFiles, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    }
                    if (o1.lastModified() < o2.lastModified()) {
                        return 1;
                    }
                    return 0;
                }
            });
            for (File file : albumFiles) {
                albumPaths.add(file.getAbsolutePath());
            }
        }
        // Makes the grid call getCount and getView again with the rebuilt list.
        adapter.notifyDataSetChanged();
        // Images and online: banner layout shown. Empty and online: empty-state ad layout shown.
        // Offline: the banner and empty-state layouts are hidden, and when the folder is also
        // empty, so is the native ad layout.
        if (albumPaths.size() != 0) {
            if (isNetworkConnected()) {
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
            }
            adEmptyLayout.setVisibility(View.GONE);
        } else {
            if (isNetworkConnected()) {
                adEmptyLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);
            } else {
                adLayout.setVisibility(View.GONE);
                adEmptyLayout.setVisibility(View.GONE);
                nativeAdEmptyLayout.setVisibility(View.GONE);
            }
            // White background applied to the native ad template below.
            @SuppressLint("ResourceAsColor") ColorDrawable background = new ColorDrawable(Color.WHITE);

            // Requested whenever the folder is empty, in both network cases. The callback runs
            // only if an ad arrives; it hides both loading texts and shows the native layout.
            final AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.native_advanced_ad))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener () {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            adLoadEmptyText.setVisibility(View.GONE);
                            adLoadText.setVisibility(View.GONE);
                            nativeAdEmptyLayout.setVisibility(View.VISIBLE);
                            NativeTemplateStyle styles = new
                                    NativeTemplateStyle.Builder()
                                            .withMainBackgroundColor(background)
                                            .build();
                            TemplateView template = findViewById(R.id.my_templateempty);
                            template.setStyles(styles);
                            template.setNativeAd(ad);

                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Binds albumPaths to the grid: one cell per path, in list order.
     */
    public class AlbumAdapter extends BaseAdapter {
        Context context;
        private LayoutInflater inflater = null;

        /**
         * The activity context is used both for the inflater and for Glide.
         */
        AlbumAdapter(Album activity) {
            context = activity;
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return albumPaths.size();
        }

        public Object getItem(int position) {
            return albumFiles[position];
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder = new ViewHolder();
            view = inflater.inflate(R.layout.grid_item, null);
            holder.image = view.findViewById(R.id.imageView1);
            holder.card = view.findViewById(R.id.cardView);
            // Square cells of half the screen width. For example, 1080 px wide gives 540 by 540.
            holder.card.getLayoutParams().width = metrics.widthPixels / 2;
            holder.card.getLayoutParams().height = metrics.widthPixels / 2;
            // Glide decodes the file off the main thread and sets the image when it is ready.
            Glide.with(context).load(new File(albumPaths.get(position))).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Album.this, SavedImage.class);
                    // SavedImage receives the full path under the key "savedpath".
                    intent.putExtra("savedpath", albumPaths.get(position));
                    startActivity(intent);
                }
            });
            return view;
        }

        class ViewHolder {
            CardView card;
            ImageView image;

            ViewHolder() {
            }
        }
    }
}
