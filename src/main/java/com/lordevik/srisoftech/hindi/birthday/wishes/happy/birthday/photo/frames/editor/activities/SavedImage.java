/*
 * Shows one saved image file, whose path comes in the launching intent's "savedpath" extra, in a
 * square card as wide as the screen. It offers actions on that file: delete it together with its
 * MediaStore row, share it through a chooser, set it as wallpaper, or hand it to one of four
 * specific apps when that app's package is installed. Every action button first plays the same
 * click animation and does its work only in onAnimationEnd. A native ad is requested on each
 * creation and fills its template once it loads. Leaving the screen goes through onBackPressed,
 * which reads and updates ad state kept in static fields on Splashscreen.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.NativeTemplateStyle;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.Splashscreen;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.TemplateView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SavedImage extends AppCompatActivity {

    private Toolbar toolbar;
    CardView cardView;
    ImageView imageView;
    ImageButton deleteButton;
    ImageView shareButton;
    ImageButton wallpaperButton;
    /**
     * The launching intent; only its "savedpath" extra is read from it.
     */
    Intent intent;
    /**
     * Decoded once in onCreate for display only; the wallpaper action decodes its own copy from
     * disk.
     */
    Bitmap bitmap;
    DisplayMetrics displayMetrics;
    /**
     * Path string taken from the intent extra; each action builds a new File from it at the moment
     * it runs, so all actions work on whatever is on disk then.
     */
    String savedPath;
    /**
     * adEmptyLayout is the outer ad frame, shown only when a network is connected;
     * nativeAdEmptyLayout holds the template and is made visible once a native ad arrives.
     */
    LinearLayout adEmptyLayout,nativeAdEmptyLayout;
    ImageView facebookButton,whatsappButton,instagramButton,hikeButton;
    /**
     * Placeholder text in the ad area, hidden when the native ad loads.
     */
    TextView adLoadEmptyText;

    // Removes the file's MediaStore entry, trying the canonical path first and then the absolute path
    public static void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        // If canonicalization throws IOException, the absolute path is used instead; both strings
        // are then equal, so the retry below is skipped.
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        // The files table of the external volume covers images and other media kinds alike, so the
        // match is made on the stored _data path alone.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed, and only a zero count triggers the retry.
        // Example: a file reached as /a/link/x.png whose canonical form is /a/real/x.png is first
        // matched as /a/real/x.png; if no row has that path, the /a/link/x.png spelling is tried.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            // Retrying with an identical string would only repeat the delete that just matched
            // nothing, so the second attempt runs only when the two spellings differ.
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Returns true when the package manager has an entry for the name and false on
     * NameNotFoundException. GET_ACTIVITIES only affects what the returned info holds, and that
     * info is discarded; the call is used purely as an existence test.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network,
     * as with no connection at all, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Needs toolbar assigned first, since setSupportActionBar takes that view; after it,
     * getSupportActionBar is non-null. The empty title leaves only the custom left arrow, whose
     * taps arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
    }

    @Override
    public void onBackPressed() {

        // Registering the listener before the checks below means a show triggered later in this
        // same method reports its close back to this screen.
        if (Splashscreen.interstitialAd != null) {
            // The callback registered here finishes this screen, increments the shared adClickCount,
            // restarts adTimer and loads a new request into the same static interstitialAd. That
            // gives later screens an ad to work with after this one is gone.
            Splashscreen.interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SavedImage.this.finish();
                    Splashscreen.adClickCount++;
                    Splashscreen.adTimer.start();
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                    Splashscreen.interstitialAd.loadAd(adRequest);

                }
            });
        } else {
            // With no ad object, the screen closes at once. The checks below then either return at
            // the null test or reach the final finish call.
            SavedImage.this.finish();
        }

        // Splashscreen.adShownBefore and Splashscreen.adClickCount are static and shared across screens. The
        // interstitial branch is tried only when adShownBefore is false and adClickCount is still 0,
        // or when adShownBefore is true and adClickCount is above 0. In any other combination control falls through to
        // a plain finish.
        if ((Splashscreen.adShownBefore == false && Splashscreen.adClickCount == 0) || (Splashscreen.adShownBefore == true && Splashscreen.adClickCount > 0)) {
            // Reached only when the else branch above has already called finish, so returning here
            // still leaves the screen closing.
            if (Splashscreen.interstitialAd == null) {
                return;
            }
            // show is called only once loading has finished. The screen then stays open until the
            // ad is closed and onAdClosed calls finish. An unloaded ad falls through to the plain
            // finish below.
            if (Splashscreen.interstitialAd.isLoaded()) {
                Splashscreen.interstitialAd.show();
                return;
            }
        }
        SavedImage.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws; the
        // full-screen flag hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saved_image);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // Depends on toolbar having been found on the line above.
        setupToolbar();
        cardView=(CardView)findViewById(R.id.cardview);


        imageView=(ImageView)findViewById(R.id.imageview);

        adEmptyLayout = (LinearLayout) findViewById(R.id.adempty);
        nativeAdEmptyLayout = (LinearLayout) findViewById(R.id.native_ad_viewempty);
        adLoadEmptyText = (TextView) findViewById(R.id.adloadempty);

        // Without a connection, both the outer frame and the native slot are hidden. The ad
        // request below is still made in either case.
        if (isNetworkConnected()) {

            adEmptyLayout.setVisibility(View.VISIBLE);
        }
        else {
            adEmptyLayout.setVisibility(View.GONE);
            nativeAdEmptyLayout.setVisibility(View.GONE);
        }

                // Used as the template's main background once an ad arrives. It is captured by the
                // load listener, so it must stay effectively final.
                ColorDrawable background = new ColorDrawable(Color.WHITE);


                // The ad unit id comes from a string resource. The loaded callback runs later,
                // after onCreate has finished and all views are in place.
                AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_ad));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Swaps the placeholder for the filled template. No failure listener is
                        // attached, so if no ad loads this code never runs and the placeholder
                        // text stays visible.
                        adLoadEmptyText.setVisibility(View.GONE);
                        nativeAdEmptyLayout.setVisibility(View.VISIBLE);


                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                        // Looked up when the ad arrives rather than in onCreate; the view has to
                        // exist in activity_saved_image for the cast and calls below.
                        TemplateView template = (TemplateView) findViewById(R.id.my_templateempty);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build().loadAd(new AdRequest.Builder().build());


        intent=getIntent();
        // getExtras must be non-null and carry a "savedpath" string. decodeFile returns null for a
        // missing or unreadable file, and setImageBitmap(null) then leaves imageView empty.
        savedPath=intent.getExtras().getString("savedpath");
        bitmap= BitmapFactory.decodeFile(savedPath);

        imageView.setImageBitmap(bitmap);
        displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width and height are both set to the screen width in pixels, making the card square; for
        // example, a display 1080 pixels wide gives a 1080 by 1080 card. These params are changed
        // before the first layout pass, so the new size is used when the view is measured.
        cardView.getLayoutParams().width=displayMetrics.widthPixels;
        cardView.getLayoutParams().height=displayMetrics.widthPixels;

        deleteButton=(ImageButton)findViewById(R.id.delete);
        shareButton=(ImageView)findViewById(R.id.share);
        wallpaperButton=(ImageButton)findViewById(R.id.wallpaper);

        // The dialog is built only after the click animation ends, so the visual feedback
        // completes first; every button below follows the same load, start, then act-on-end
        // pattern.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                deleteButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A fresh Dialog is created on each tap. Being cancelable, the back key
                        // dismisses it without deleting anything.
                        final Dialog deleteDialog = new Dialog(SavedImage.this);
                        // requestFeature on the dialog window must come before setContentView,
                        // just as for the activity window.
                        deleteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        deleteDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        deleteDialog.setContentView(R.layout.delete_dialog);
                        deleteDialog.setCancelable(true);
                        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        deleteDialog.getWindow().setGravity(Gravity.CENTER);

                        deleteDialog.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Dismissed before finish so the dialog window does not outlive
                                // the activity.
                                deleteDialog.dismiss();
                                try {
                                    // The MediaStore row for savedPath is removed here, and the
                                    // file itself below. The NullPointerException is logged, and
                                    // the file is still deleted and the screen still closes.
                                    deleteFromMediaStore(SavedImage.this.getContentResolver(), new File(savedPath));
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                // The boolean result of delete is ignored, so the screen closes
                                // whether or not the file was removed from disk.
                                new File(savedPath).delete();
                                overridePendingTransition(0,0);
                                finish();

                            }
                        });
                        deleteDialog.findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only dismisses the dialog; the file and its MediaStore row are
                                // left untouched.
                                deleteDialog.dismiss();

                            }
                        });

                        deleteDialog.show();



                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                shareButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        File file=new File(savedPath);
                        Intent intent=new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        Uri uri;
                        // Above API 22 a content URI from FileProvider is used. Its authority
                        // string has to match a provider this app declares, and the file has to
                        // lie inside one of that provider's configured paths, or getUriForFile
                        // throws. At API 22 and below a raw file URI is passed instead.
                        if (Build.VERSION.SDK_INT>22){
                            uri= FileProvider.getUriForFile(getApplicationContext(), "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider",file);}
                        else{
                            uri= Uri.fromFile(file);
                        }
                        // The query matches on action and image type only. Read and write grants
                        // are then given to every app that can handle that send intent, so
                        // whichever target is picked in the chooser can open the content URI.
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // The stream extra is attached after the query because the query does not
                        // need it.
                        intent.putExtra(Intent.EXTRA_STREAM,uri);
                        startActivity(Intent.createChooser(intent,"Share to"));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                wallpaperButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The image is decoded again from disk rather than reusing the displayed
                        // bitmap. An IOException from setBitmap is only logged, and the toast is
                        // shown only when setBitmap returns.
                        Bitmap myBitmap = BitmapFactory.decodeFile(savedPath);
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        try {
                            // Setting the wallpaper needs the platform's SET_WALLPAPER permission;
                            // setBitmap throws IOException when the image cannot be applied, and
                            // that case is handled below.
                            myWallpaperManager.setBitmap(myBitmap);
                            Toast.makeText(SavedImage.this, "Wallpaper Set", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });



        // Four share targets, each handled the same way: check the package first, and when it is
        // absent show a toast naming the app instead of sharing.
        facebookButton=(ImageView)findViewById(R.id.facebook);

        whatsappButton=(ImageView)findViewById(R.id.whatsapp);

        instagramButton=(ImageView)findViewById(R.id.instagram);

        hikeButton=(ImageView)findViewById(R.id.hike);



        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                facebookButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Two activities are started in order: the target app's launch screen,
                        // then a chooser limited to that one package. getLaunchIntentForPackage
                        // returns null for a package without a launchable activity.
                        if (isPackageInstalled("com.facebook.katana")) {
                            File file = new File(savedPath);
                            Uri uri;
                            // Same URI choice as the share button: a content URI above API 22, a
                            // file URI below.
                            if (Build.VERSION.SDK_INT > 22) {
                                uri = FileProvider.getUriForFile(getApplicationContext(), "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            PackageManager pm = getPackageManager();
                            Intent launchIntent = pm.getLaunchIntentForPackage("com.facebook.katana");
                            startActivity(launchIntent);
                            Intent shareIntent = new Intent(                        /* Share to FB ONLY */
                                    android.content.Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("image/*");
                            shareIntent.setPackage("com.facebook.katana");
                            startActivity(Intent.createChooser(shareIntent, "Share Image"));
                        } else {
                            Toast.makeText(getApplicationContext(),"Facebook is not installed on your phone",Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                whatsappButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Unlike the two-step handlers, this one sends a single intent straight to
                        // the package with no chooser. It adds a fixed caption as EXTRA_TEXT and
                        // grants read access through the intent flag instead of calling
                        // grantUriPermission.
                        if (isPackageInstalled("com.whatsapp")) {
                            File file = new File(savedPath);
                            Uri uri;
                            if (Build.VERSION.SDK_INT > 22) {
                                uri = FileProvider.getUriForFile(getApplicationContext(), "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            Intent share = new Intent();
                            share.setAction("android.intent.action.SEND");
                            share.setPackage("com.whatsapp");
                            share.putExtra("android.intent.extra.TEXT", "Birthday Photo Frames");
                            share.putExtra(Intent.EXTRA_STREAM, uri);
                            share.setType("image/*");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(share);
                        } else {
                            Toast.makeText(getApplicationContext(), "WhatsApp is not installed on your phone", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                instagramButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same two-step flow as the first app handler, with only the package name
                        // and toast text changed.
                        if (isPackageInstalled("com.instagram.android")) {
                            File file = new File(savedPath);
                            Uri uri;
                            if (Build.VERSION.SDK_INT > 22) {
                                uri = FileProvider.getUriForFile(getApplicationContext(), "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            PackageManager pm = getPackageManager();
                            Intent launchIntent = pm.getLaunchIntentForPackage("com.instagram.android");
                            startActivity(launchIntent);
                            Intent shareIntent = new Intent(                        /* Share to IG ONLY */
                                    android.content.Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("image/*");
                            shareIntent.setPackage("com.instagram.android");
                            startActivity(Intent.createChooser(shareIntent, "Share Image"));
                        } else {
                            Toast.makeText(getApplicationContext(),"Instagram is not installed on your phone",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        hikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation click_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clickanim);
                hikeButton.startAnimation(click_anim);
                click_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Same two-step flow again: open the app's launch screen, then a chooser
                        // restricted to its package.
                        if (isPackageInstalled("com.bsb.hike")) {
                            File file = new File(savedPath);
                            Uri uri;
                            if (Build.VERSION.SDK_INT > 22) {
                                uri = FileProvider.getUriForFile(getApplicationContext(), "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            PackageManager pm = getPackageManager();
                            Intent launchIntent = pm.getLaunchIntentForPackage("com.bsb.hike");
                            startActivity(launchIntent);
                            Intent shareIntent = new Intent(                        /* Share to Hike ONLY */
                                    android.content.Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("image/*");
                            shareIntent.setPackage("com.bsb.hike");
                            startActivity(Intent.createChooser(shareIntent, "Share Image"));
                        } else {
                            Toast.makeText(getApplicationContext(),"Hike is not installed on your phone",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is routed through onBackPressed so it shares the ad-then-finish
        // path; the superclass call still runs afterwards and its result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
