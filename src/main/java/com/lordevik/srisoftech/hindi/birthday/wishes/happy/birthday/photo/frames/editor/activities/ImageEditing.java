/*
 * Editor screen that stacks the picked photo, the chosen frame and any added texts in one square
 * FrameLayout, then saves that layout as a JPEG. Add text starts TextEditing for a result, and
 * onActivityResult copies the look of TextEditing's static mainText onto a new TextView. Save
 * renders the whole layout to a bitmap, writes it, registers it with the media scanner and opens
 * SavedImage with the file path. Launchpage.selectedImage and Grid_frames.frameIds must be filled
 * before this screen starts.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the frame picked in Grid_frames ("pos") over Launchpage.selectedImage. Texts from
 * TextEditing are laid on the picture, and Save writes it into the album folder.
 */
public class ImageEditing extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code matched in onActivityResult; results with any other code are ignored there.
     */
    private static final int ADD_TEXT = 1;
    Toolbar toolbar;
    FrameLayout pictureLayout;
    DisplayMetrics displayMetrics;

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves the toolbar showing only the back arrow set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageediting);
        setupToolbar();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        pictureLayout = findViewById(R.id.picture_layout);
        // A square as wide as the screen.
        pictureLayout.getLayoutParams().height = displayMetrics.widthPixels;
        ((ImageView) findViewById(R.id.user_image)).setImageBitmap(Launchpage.selectedImage);
        ((ImageView) findViewById(R.id.frame_image)).setImageResource(Grid_frames.frameIds[getIntent().getIntExtra("pos", 0)]);
        findViewById(R.id.add_text).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_text:
                startActivityForResult(new Intent(ImageEditing.this, TextEditing.class), ADD_TEXT);
                break;
            case R.id.save:
                saveImage();
                break;
        }
    }

    /**
     * On RESULT_OK, TextEditing.mainText still holds the finished screen's text and its style.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled TextEditing adds nothing, so the picture keeps its child count.
        if (requestCode != ADD_TEXT || resultCode != RESULT_OK) {
            return;
        }
        TextView text = new TextView(this);
        text.setText(TextEditing.mainText.getText());
        text.setTypeface(TextEditing.mainText.getTypeface());
        text.setTextColor(TextEditing.mainText.getCurrentTextColor());
        // getTextSize is in pixels, so the size is set in px; the default sp unit would scale it a
        // second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextEditing.mainText.getTextSize());
        // Each text is added last and centred, so it draws above the photo, the frame and any
        // earlier texts.
        pictureLayout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Draws the picture (photo, frame and texts) into a new file in the folder Album reads, then
     * shows it in SavedImage.
     */
    private void saveImage() {
        // The bitmap takes the layout's laid-out size, a square as wide as the screen, so the
        // layout must be measured before Save runs. draw renders the children in order, so texts
        // land on top.
        Bitmap bitmap = Bitmap.createBitmap(pictureLayout.getWidth(), pictureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        pictureLayout.draw(new Canvas(bitmap));
        File direct = new File(Environment.getExternalStorageDirectory(), "/Hindi Birthday Photo Frames Bluefinch Apps/");
        // The mkdirs result is not checked; if the folder is missing, the stream below throws and
        // the toast reports the failure.
        direct.mkdirs();
        // The current time in milliseconds gives each save a new name instead of overwriting the
        // last picture.
        File file = new File(direct, "Frame_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ImageEditing.this, "Picture not saved", Toast.LENGTH_SHORT).show();
            // After a failed write no SavedImage screen is opened.
            return;
        }
        // Registers the file in MediaStore, where SavedImage's delete removes it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Intent intent = new Intent(ImageEditing.this, SavedImage.class);
        intent.putExtra("savedpath", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
