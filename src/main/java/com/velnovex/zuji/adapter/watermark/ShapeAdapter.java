/*
 * Shows one title per cell, from a fixed array, and highlights the cell at positionIndex. Clicks
 * go through the listener interface that TextColorAdapter defines, which reports only a position.
 */
package com.velnovex.zuji.adapter.watermark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;

/**
 * The shape choices of ShapeActivity, one title each; the one at positionIndex is highlighted.
 */
public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ViewHolder> {
    public final String[] titles;
    public int positionIndex = 0;
    /**
     * Uses TextColorAdapter's listener type, which reports only the clicked position.
     */
    public TextColorAdapter.OnItemClickListener onItemClickListener = null;

    public ShapeAdapter(String[] titles) {
        this.titles = titles;
    }

    public void setOnItemClickListener(TextColorAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark_shape, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(titles[position]);
        holder.tvTitle.setSelected(position == positionIndex);
        // Resource 0 removes the frame from a recycled cell that was highlighted before.
        holder.tvTitle.setBackgroundResource(position == positionIndex ? R.drawable.editor_selected_frame : 0);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root must itself be a TextView, or this cast fails.
            tvTitle = (TextView) itemView;
        }
    }
}
