/*
 * Home screen with two paths. Pick photo asks the gallery for an image, decodes it into the static
 * selectedImage and opens Grid_frames; Saved pictures opens Album. It also asks for write access
 * to shared storage each time it is created.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Home screen: pick a photo to frame, or open the saved pictures.
 */
public class Launchpage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * The picked photo, shown under every frame by FrameAdapter and ImageEditing.
     */
    public static Bitmap selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launchpage);
        findViewById(R.id.pick_photo).setOnClickListener(this);
        findViewById(R.id.album).setOnClickListener(this);
        // Saving and the album use the shared external storage folder.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_photo:
                // ACTION_PICK on the external images table returns the chosen picture's content
                // URI in the result's data.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.album:
                startActivity(new Intent(Launchpage.this, Album.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous photo in place.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            InputStream stream = getContentResolver().openInputStream(data.getData());
            // Decodes the whole picture at its own size, so the bitmap's width matches the file's;
            // for example, LaunchTest's image gives 40 px.
            selectedImage = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable URI keeps the previous photo and stays on this screen.
            return;
        }
        startActivity(new Intent(Launchpage.this, Grid_frames.class));
    }
}
