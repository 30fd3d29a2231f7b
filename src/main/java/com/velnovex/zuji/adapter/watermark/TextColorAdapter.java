/*
 * Each bind builds a new oval drawable in the item's colour. Clicks report the clicked position
 * through the listener, and a null list gives no swatches.
 */
package com.velnovex.zuji.adapter.watermark;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.TextColorBean;

import java.util.List;

/**
 * A row of round colour swatches. The swatch at positionIndex wears a ring; the caller moves
 * positionIndex and redraws after a click.
 */
public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {
    public List<TextColorBean> textColorBeanList;
    /**
     * Starts at 0, so the first swatch is ringed until the caller picks another.
     */
    public int positionIndex = 0;
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TextColorAdapter(List<TextColorBean> textColorBeanList) {
        this.textColorBeanList = textColorBeanList;
    }

    public List<TextColorBean> getTextColorBeanList() {
        return textColorBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(textColorBeanList.get(position).getColor());
        // A 1-pixel opaque grey outline around every swatch, whatever its fill colour.
        dot.setStroke(1, 0xFF666666);
        holder.ivColor.setBackground(dot);
        // INVISIBLE rather than GONE keeps the ring's space, so the layout does not shift when the
        // selection moves.
        holder.ivChoice.setVisibility(position == positionIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it reflects any move of the item since it
                // was bound.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return textColorBeanList == null ? 0 : textColorBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View ivColor;
        public View ivChoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_color);
            ivChoice = itemView.findViewById(R.id.iv_choice);
        }
    }
}
