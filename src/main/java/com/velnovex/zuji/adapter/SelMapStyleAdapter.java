/*
 * Shows map styles as rows, each with a title, an icon with rounded corners loaded through Glide,
 * and a check mark. Only the row whose index equals positionIndex is drawn as checked. A tap sends
 * the row index to the registered listener. The adapter never changes positionIndex itself, so the
 * check mark moves only when a caller sets that field and rebinds the rows.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velnovex.zuji.R;
import com.velnovex.zuji.model.MapStyleBean;

import java.util.List;

public class SelMapStyleAdapter extends RecyclerView.Adapter<SelMapStyleAdapter.ViewHolder> {

    public List<MapStyleBean> mapStyleBeanList;
    /**
     * Index of the checked row, starting at the first row. A value outside 0 to size minus one
     * leaves every row unchecked.
     */
    public int positionIndex = 0;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    public OnItemClickListener onItemClickListener = null;

    public static interface OnItemClickListener{
        public void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelMapStyleAdapter(List<MapStyleBean> mapStyleBeanList) {
        this.mapStyleBeanList = mapStyleBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so the parent's layout params apply, and passes attachToRoot
        // false because RecyclerView attaches the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_map_sty_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取数据
        MapStyleBean mapStyleBean =  mapStyleBeanList.get(position);
        // 设置标题
        holder.tvTitle.setText(mapStyleBean.getTitle());
        //设置圆角
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(16));
        // RoundedCorners takes pixels, so the 16 here is a pixel radius, not dp, and it looks
        // smaller on denser screens.
        Glide.with(holder.itemView.getContext()).load(mapStyleBean.getIconRes()).apply(requestOptions).into(holder.ivIcon);
        // 设置选中的样式
        holder.icCheckStatus.setSelected(position == positionIndex);
        // The lambda captures the position at bind time, which is why a new click handler is set
        // on each bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mapStyleBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public ImageView icCheckStatus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            icCheckStatus = itemView.findViewById(R.id.ic_check_status);
        }
    }
}
