/*
 * A SeekBar that maps its progress to an opaque colour and reports that colour to one optional
 * listener. Progress from 0 to 1791 is split into seven 256-step segments that run black, blue,
 * green, cyan, red, magenta, yellow, white. The bar's track is redrawn as a rounded gradient with
 * the same eight stops whenever its size changes, so the thumb position matches the colour it
 * produces. The current colour is recomputed when a touch starts, on each user move, and when the
 * touch stops.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

public class SeekBarColorPicker extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnColorChangedListener colorListener;
    /**
     * Stays 0 until the first touch or user move, since programmatic progress changes never update
     * it.
     */
    private int currentColor;

    public SeekBarColorPicker(Context context) {
        super(context);
        initialize();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    // Maps the progress (0..1791) onto seven 256-step colour segments.
    private int colorForProgress(int progress) {
        Log.d("progress", "progress: " + progress);
        int red = 0;
        int green;
        // Blue starts as the raw progress, which is right only for the first segment; later
        // branches overwrite it.
        int blue = progress;
        if (progress < 256) {
            green = 0;
        } else if (progress < 512) {
            // Example: progress 300 gives green 44 and blue 211.
            green = progress % 256;
            blue = 255 - green;
        } else if (progress < 768) {
            blue = progress % 256;
            green = 255;
        } else if (progress < 1024) {
            // Example: progress 800 gives red 32, and green and blue both 223.
            red = progress % 256;
            green = 255 - red;
            blue = green;
        } else if (progress < 1280) {
            blue = progress % 256;
            green = 0;
            red = 255;
        } else if (progress < 1536) {
            green = progress % 256;
            blue = 255 - green;
            red = 255;
        } else if (progress >= 1792) {
            green = 0;
            blue = 0;
        } else {
            // Example: progress 1600 gives red and green 255 and blue 64.
            blue = progress % 256;
            green = 255;
            red = 255;
        }
        return Color.argb(255, red, green, blue);
    }

    private void initialize() {
        // 1791 is 7 × 256 − 1, giving seven full segments.
        setMax(1791);
        // The bar listens to itself, so any other SeekBar listener set later replaces this colour
        // logic.
        setOnSeekBarChangeListener(this);
    }

    private void updateGradient(int width, int height) {
        // Integer division happens before the float conversion, so a 41-pixel height gives a
        // radius of 20.
        float radius = height / 2;
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        // Null positions space the eight colours evenly, one stop at each segment boundary.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, new int[]{Color.BLACK,
                Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.MAGENTA, Color.YELLOW, Color.WHITE},
                null, Shader.TileMode.CLAMP);
        drawable.getPaint().setShader(gradient);
        setProgressDrawable(drawable);
    }

    public int getCurrentColor() {
        return this.currentColor;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code are ignored here, so they never notify the listener.
        if (!fromUser)
            return;
        this.currentColor = colorForProgress(progress);
        if (this.colorListener == null)
            return;
        this.colorListener.onColorChanged(this.currentColor);
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The gradient spans the full width, so it is rebuilt on every resize.
        updateGradient(width, height);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        this.currentColor = colorForProgress(seekBar.getProgress());
        if (this.colorListener == null)
            return;
        this.colorListener.onColorTrackingStarted(this.currentColor);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.currentColor = colorForProgress(seekBar.getProgress());
        if (this.colorListener == null)
            return;
        this.colorListener.onColorTrackingStopped(this.currentColor);
    }

    public void setOnSeekBarColorChangedListener(
            OnColorChangedListener listener) {
        // Only one listener is kept; a new call replaces it, and null turns notifications off.
        this.colorListener = listener;
    }

    /**
     * During a drag the order is onColorTrackingStarted, then onColorChanged for each move, then
     * onColorTrackingStopped.
     */
    public interface OnColorChangedListener {
        public void onColorChanged(int color);

        public void onColorTrackingStarted(int color);

        public void onColorTrackingStopped(int color);
    }
}
