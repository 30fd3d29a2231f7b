/*
 * Shows camera filters as rows, each with an icon rounded by 4 dp (converted to pixels) and a
 * title. The row at positionIndex gets a selected title and the fil_sel_bg frame around its icon,
 * while every other row has its frame cleared. A tap passes the row index and the bean's Filters
 * value to the listener if one is set. positionIndex is not changed here, so the highlight moves
 * only when a caller updates the field and rebinds.
 */
package com.velnovex.zuji.adapter.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.model.CameraFilterBean;
import com.velnovex.zuji.model.filter.Filters;

import java.util.List;

public class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.ViewHolder> {

    public List<CameraFilterBean> cameraFilterBeanList;
    /**
     * Index of the highlighted row, starting at the first row. No row is highlighted when it is
     * out of range.
     */
    public int positionIndex = 0;
    /**
     * Null until a listener is registered, and taps do nothing while it is null.
     */
    public OnItemClickListener onItemClickListener = null;

    public static interface OnItemClickListener{
        public void onItemClick(int position, Filters tvFilterTitle);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CameraFilterAdapter(List<CameraFilterBean> cameraFilterBeanList) {
        this.cameraFilterBeanList = cameraFilterBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, so RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_fil_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取数据
        CameraFilterBean cameraFilterBean =  cameraFilterBeanList.get(position);
        // 设置标题
        holder.tvFilterTitle.setText(cameraFilterBean.getFilterTitle());
        //设置圆角
        Glide.with(holder.itemView.getContext()).load(cameraFilterBean.getFilterIcon()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)))).
                into(holder.ivFilterIcon);
        // 设置选中的样式
        if (position == positionIndex) {
            // Both branches set the title state and the frame. Holders are recycled, so a row that
            // skipped setBackground(null) would keep the frame from the row it showed before.
            holder.tvFilterTitle.setSelected(true);
            holder.llIconStork.setBackgroundResource(R.drawable.fil_sel_bg);
        }else {
            holder.tvFilterTitle.setSelected(false);
            holder.llIconStork.setBackground(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the bean's Filters value rather than its title, so the listener can
                // apply the filter directly.
                onItemClickListener.onItemClick(position, cameraFilterBean.getFilterValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cameraFilterBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFilterIcon;
        public TextView tvFilterTitle;
        /**
         * The container around the icon, whose background serves as the selection frame.
         */
        public LinearLayout llIconStork;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFilterIcon = itemView.findViewById(R.id.iv_icon);
            tvFilterTitle = itemView.findViewById(R.id.tv_title);
            llIconStork = itemView.findViewById(R.id.ll_icon_stork);
        }
    }
}
