/*
 * Shows a grid of frame images, one cell per drawable resource id in the array, with the static
 * bitmap Launchpage.selectedImage placed in each cell as well. getView builds every cell from
 * scratch: it inflates the cell layout, sets the bitmap on the user image, then has Glide load the
 * frame resource into the theme image. getItem and getItemId both return the position itself.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

public class FrameAdapter extends BaseAdapter {
    /**
     * Drawable resource ids, one per cell; getCount returns its length, so an empty array gives an
     * empty grid.
     */
    private final int[] imageIds;
    private final Activity activity;
    private final LayoutInflater inflater;

    public FrameAdapter(Activity activity, int[] imageIds) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the resource id stored at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameViewHolder holder = new FrameViewHolder();
        // A new cell is inflated on every call and convertView is overwritten, so views are never
        // recycled.
        convertView = inflater.inflate(R.layout.grid_frames_adapter, null);
        holder.themeImage = (ImageView) convertView.findViewById(R.id.theme_img);
        holder.userImage = (ImageView) convertView.findViewById(R.id.user_image);
        // Any exception from setting the bitmap is only printed, and the cell still gets its frame
        // below.
        try {
            holder.userImage.setImageBitmap(Launchpage.selectedImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide first shows a half-size thumbnail, cross-fades to the full image scaled with
        // fitCenter, and caches the transformed result on disk.
        Glide.with(activity)
                .load(imageIds[position])
                .thumbnail(0.5f).crossFade().skipMemoryCache(false).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.themeImage);
        return convertView;
    }

    /**
     * A fresh holder is built per call and never attached to the view as a tag.
     */
    private class FrameViewHolder {
        ImageView themeImage, userImage;
    }
}
