/*
 * Binds each FilterBean's icon and title and frames the cell at positionIndex. Clicks are passed
 * on by position, and the caller decides what to select. A null list gives no cells.
 */
package com.velnovex.zuji.adapter.watermark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.FilterBean;

import java.util.List;

/**
 * The filter grid of the picture editor. The cell at positionIndex is framed and its title
 * highlighted.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public List<FilterBean> filterBeanList;
    /**
     * Starts at 0, so the first filter is framed until the caller moves it.
     */
    public int positionIndex = 0;
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FilterAdapter(List<FilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    public List<FilterBean> getFilterBeanList() {
        return filterBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selection is worked out again on every bind, so moving positionIndex only shows up after
        // the caller notifies the adapter.
        FilterBean filterBean = filterBeanList.get(position);
        holder.ivFilterIcon.setImageResource(filterBean.getFilterIcon());
        holder.tvFilterTitle.setText(filterBean.getFilterTitle());
        boolean selected = position == positionIndex;
        holder.tvFilterTitle.setSelected(selected);
        if (selected) {
            holder.llIconStork.setBackgroundResource(R.drawable.editor_selected_frame);
        } else {
            // Clearing the background removes the frame a recycled cell may still carry.
            holder.llIconStork.setBackground(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time rather than bind time, so it stays right
                // after items above it move.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterBeanList == null ? 0 : filterBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFilterIcon;
        public TextView tvFilterTitle;
        public View llIconStork;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFilterIcon = itemView.findViewById(R.id.iv_filter_icon);
            tvFilterTitle = itemView.findViewById(R.id.tv_filter_title);
            llIconStork = itemView.findViewById(R.id.ll_icon_stork);
        }
    }
}
