/*
 * Shows each name in fontNames as a cell drawn in that font and tracks one selected index. A tap
 * stores the position, rebinds all cells so only that one is marked, and passes the index, not the
 * name, to the context's changeFont.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

/**
 * One cell per font file under assets/fonts/, each showing a sample word in its font. The context
 * must implement OnFontSelectedListener; a tap marks the cell and reports its position.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] fontNames;
    /**
     * Starts at the caller's value and is changed only by taps.
     */
    private int selected;

    public FontAdapter(Context context, String[] fontNames, int selected) {
        this.context = context;
        this.fontNames = fontNames;
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of font_item must be a TextView, since the bind casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Rebinding every cell is what unmarks the cell tapped before.
                notifyDataSetChanged();
                ((OnFontSelectedListener) context).changeFont(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public interface OnFontSelectedListener {
        void changeFont(int position);
    }
}
