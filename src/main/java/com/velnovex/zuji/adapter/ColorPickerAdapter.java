/*
 * Shows a row of color swatches from QrColorBean values. Each swatch's background is its parsed
 * color string, and a tap reports the position and the raw string.
 */
package com.velnovex.zuji.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.QrColorBean;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
    public List<QrColorBean> colorBeanList;
    public OnItemClickListener onItemClickListener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_color);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String color);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ColorPickerAdapter(List<QrColorBean> colorBeanList) {
        this.colorBeanList = colorBeanList;
    }


    @NonNull
    @Override
    public ColorPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPickerAdapter.ViewHolder holder, int position) {
        String color = colorBeanList.get(position).getColorValue();
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse. Every getColorValue must therefore
        // be parseable, or binding that row throws.
        holder.ivColor.setBackgroundColor(Color.parseColor(color));
        // The listener is checked at bind time. Rows bound before it was set stay without a click
        // handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(position, color);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero swatches.
        return colorBeanList == null ? 0 : colorBeanList.size();
    }
}
