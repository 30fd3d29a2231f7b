/*
 * Binds one template per cell and decides which cell is highlighted by reading the stored uid from
 * SPUtils on every bind. Clicks only report the position, so the caller must store the new uid and
 * rebind before the highlight moves.
 */
package com.velnovex.zuji.adapter.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.database.WatermarkTempBean;

import java.util.List;

/**
 * 水印模板网格：缩略图和标题，当前选中的模板（SP sp_sel_watermark_template 存的 uid）高亮
 */
public class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ViewHolder> {
    private final List<WatermarkTempBean> mList;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WatermarkAdapter(List<WatermarkTempBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WatermarkTempBean bean = mList.get(position);
        holder.ivIcon.setImageResource(bean.getIconRes());
        holder.tvTitle.setText(bean.getTitle());
        // Read from preferences on every bind rather than cached, so a changed choice shows up
        // once the list is rebound.
        boolean isSel = SPUtils.getInstance().getLong("sp_sel_watermark_template") == bean.getUid();
        holder.tvTitle.setSelected(isSel);
        // Resource 0 clears the background of a cell that was highlighted before being recycled.
        holder.llItemBg.setBackgroundResource(isSel ? R.drawable.fil_sel_bg : 0);
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION means the cell is being removed or rebound, and the click is then
            // dropped.
            int pos = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View llItemBg;
        final ImageView ivIcon;
        final TextView tvTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItemBg = itemView.findViewById(R.id.ll_item_bg);
            ivIcon = itemView.findViewById(R.id.iv_watermark_icon);
            tvTitle = itemView.findViewById(R.id.tv_watermark_title);
        }
    }
}
