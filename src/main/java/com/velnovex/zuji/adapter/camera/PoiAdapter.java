/*
 * Lists nearby points of interest, each row showing a title and a line made of the distance and a
 * snippet. A tap builds an address from the province, city and district names plus the title, and
 * passes it with the position to the listener if one is set.
 */
package com.velnovex.zuji.adapter.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.velnovex.zuji.R;
import com.velnovex.zuji.model.PoiItemBean;

import java.util.List;

public class PoiAdapter  extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {
    public List<PoiItemBean> poiItemBeanList;
    public OnItemClickListener onItemClickListener = null;

    public static interface OnItemClickListener{
        public void onItemClick(int position, String postStr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public PoiAdapter(List<PoiItemBean> poiItemBeanList) {
        this.poiItemBeanList = poiItemBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_poi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem poiItem = poiItemBeanList.get(position).getPoiItem();
        // Builds the detail line. For example, distance 120 with snippet "X" gives "120米 | X";
        // distance 120 with an empty snippet gives "120米 | 暂无信息"; distance 0 with an empty snippet
        // gives "暂无信息".
        String otherInfo = "";
        int pDistance = poiItem.getDistance();
        // A distance of zero or less leaves out the distance part and its separator.
        if (pDistance>0){
            otherInfo = otherInfo + pDistance + "米 | ";
        }
        otherInfo = otherInfo + poiItem.getSnippet();
        if (poiItem.getSnippet().isEmpty()){
            otherInfo = otherInfo + "暂无信息";
        }
        holder.tvTitle.setText(poiItem.getTitle());
        holder.tvOtherInfo.setText(otherInfo);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                // The province, city and district names are joined with no separator, and only a
                // space comes before the title.
                String address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + " " + poiItem.getTitle();
                onItemClickListener.onItemClick(position, address);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows one row per bean, with no header or footer rows.
        return poiItemBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvOtherInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOtherInfo = itemView.findViewById(R.id.tv_other_info);
        }
    }
}
