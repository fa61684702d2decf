/*
 * Binds each colour string to a square and highlights the cell at selected. It reports the tapped
 * index rather than the colour, so the listener must index the same array the adapter was given.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

/**
 * One solid square per colour string. The context must implement OnColorSelectedListener; a tap
 * marks the cell and reports its position.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] colorValues;
    /**
     * Index of the highlighted cell, first set by the caller; no cell is marked while it lies
     * outside the array.
     */
    private int selected;

    public ColorAdapter(Context context, String[] colorValues, int selected) {
        this.context = context;
        this.colorValues = colorValues;
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.color_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // parseColor throws IllegalArgumentException for a string it cannot read, which fails the
        // bind.
        holder.itemView.findViewById(R.id.color_view).setBackgroundColor(Color.parseColor(colorValues[position]));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Rebinding every cell clears the mark from the previously selected one.
                notifyDataSetChanged();
                ((OnColorSelectedListener) context).changeColor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorValues.length;
    }

    public interface OnColorSelectedListener {
        void changeColor(int position);
    }
}
