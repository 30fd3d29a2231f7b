/*
 * Keeps its own copy of the values, and setValues replaces them all and rebinds every row. The row
 * layout comes from the caller, and each holder finds its TextView either as the root view or by
 * id. Every row gets the same text colour, fixed at construction.
 */
package com.velnovex.zuji.adapter.camera;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印视图中的文字行，每个值一行，行布局由模板给出（根视图或 tv_wm_item_content 为 TextView）
 */
public class WorkWmItemAdapter extends RecyclerView.Adapter<WorkWmItemAdapter.ViewHolder> {
    private final int mLayoutRes;
    private final int mTextColor;
    /**
     * Filled by copying, so changes to the caller's list after construction or setValues do not
     * reach the rows.
     */
    private final List<String> mValues = new ArrayList<>();

    public WorkWmItemAdapter(int layoutRes, int textColor, List<String> values) {
        this.mLayoutRes = layoutRes;
        this.mTextColor = textColor;
        if (values != null) {
            mValues.addAll(values);
        }
    }

    /**
     * Returns the live internal list; changing it without a notify call leaves the rows out of
     * step with it.
     */
    public List<String> getValues() {
        return mValues;
    }

    /**
     * 定位、天气等结果到达后换上新的行
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setValues(List<String> values) {
        mValues.clear();
        // A null list leaves no rows.
        if (values != null) {
            mValues.addAll(values);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvContent.setText(mValues.get(position));
        holder.tvContent.setTextColor(mTextColor);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // A layout whose root is a TextView is used directly; any other layout must contain
            // tv_wm_item_content.
            tvContent = itemView instanceof TextView ? (TextView) itemView : itemView.findViewById(R.id.tv_wm_item_content);
        }
    }
}
