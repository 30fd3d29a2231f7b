/*
 * The caller sets positionIndex and rebinds after a click; the adapter only reports the clicked
 * position.
 */
package com.velnovex.zuji.adapter.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.TextColorBean;

import java.util.List;

/**
 * 水印文字颜色列表，positionIndex 那一格加框
 */
public class WatermarkSettingColorAdapter extends RecyclerView.Adapter<WatermarkSettingColorAdapter.ViewHolder> {
    private final List<TextColorBean> textColorBeanList;
    /**
     * -1 matches no position, so no cell is framed until the caller picks one.
     */
    public int positionIndex = -1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int positionIndex);
    }

    public WatermarkSettingColorAdapter(List<TextColorBean> textColorBeanList) {
        this.textColorBeanList = textColorBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The same list the adapter binds from, so callers can map a clicked position to its colour.
     */
    public List<TextColorBean> getTextColorBeanList() {
        return textColorBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_watermark_setting_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.vColor.setBackgroundColor(textColorBeanList.get(position).getColor());
        // Resource 0 removes the frame from a recycled cell that had one.
        holder.itemView.setBackgroundResource(position == positionIndex ? R.drawable.fil_sel_bg : 0);
        holder.itemView.setOnClickListener(v -> {
            // Clicks that land while the cell has no position, such as during removal, are
            // dropped.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return textColorBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View vColor;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            vColor = itemView.findViewById(R.id.v_color);
        }
    }
}
