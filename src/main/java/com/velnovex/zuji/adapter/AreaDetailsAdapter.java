/*
 * Lists area names from AreaTypeBean.AreaList. Each row's selected state follows its isCheck flag,
 * so the layout can style checked entries. A tap sends the row position to the listener.
 * notifyDataSetChanged(List) swaps in a whole new list and redraws every row.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.database.bean.AreaTypeBean;

import java.util.List;

public class AreaDetailsAdapter extends RecyclerView.Adapter<AreaDetailsAdapter.ViewHolder> {

    public int positionIndex = -1;
    public List<AreaTypeBean.AreaList> areaList;
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvArea;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.tv_area);
        }
    }

    public AreaDetailsAdapter(List<AreaTypeBean.AreaList> areaInfo) {
        areaList = areaInfo;
    }

    @NonNull
    @Override
    public AreaDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AreaDetailsAdapter.ViewHolder holder, final int position) {
        holder.tvArea.setText(areaList.get(position).getName());
        // The selection comes from the bean, so to toggle a row the caller changes isCheck and
        // then gets the row rebound.
        holder.tvArea.setSelected(areaList.get(position).isCheck());

        holder.itemView.setOnClickListener(view -> {
            // The listener is called without a check, so it must be set before the rows can be
            // tapped.
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, not a crash.
        return areaList == null ? 0 : areaList.size();
    }

    /**
     * Replaces the list reference and then calls the base notifyDataSetChanged, so every visible
     * row rebinds against the new data.
     */
    public void notifyDataSetChanged(List<AreaTypeBean.AreaList> cityBeanList) {
        this.areaList = cityBeanList;
        this.notifyDataSetChanged();
    }
}
