/*
 * Shows a numbered list of route stops. Each slot shows its 1-based number and its city, or a
 * placeholder prompt when the city is empty. An empty city marks a free slot. addData fills the
 * first free slot or appends a new one, and getValidDataCount counts only the filled slots. A tap
 * reports the position and whether the slot is empty.
 */
package com.velnovex.zuji.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.SelCityPathBean;

import java.util.List;

public class CityLineAdapter extends RecyclerView.Adapter<CityLineAdapter.ViewHolder> {
    /**
     * Shared by reference with the caller, including through getSelCityPathBeanList.
     */
    public List<SelCityPathBean> selCityPathBeanList;
    public OnItemClickListener onItemClickListener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber, tvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isEmptySlot);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CityLineAdapter(List<SelCityPathBean> selCityPathBeanList) {
        this.selCityPathBeanList = selCityPathBeanList;
    }

    @NonNull
    @Override
    public CityLineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_line, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CityLineAdapter.ViewHolder holder, int position) {
        SelCityPathBean selCityPathBean = selCityPathBeanList.get(position);
        // Numbers start at 1, so position 0 shows "1".
        holder.tvNumber.setText(String.valueOf(position + 1));
        if (TextUtils.isEmpty(selCityPathBean.getCity())) {
            holder.tvCity.setText("请输入地点");
        } else {
            holder.tvCity.setText(selCityPathBean.getCity());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty flag is worked out on click from the bean captured at bind; the
                // listener must already be set.
                onItemClickListener.onItemClick(position, TextUtils.isEmpty(selCityPathBean.getCity()));
            }
        });
    }

    /**
     * For example, with cities [A, "", C] the new bean goes into index 1 and only that row is
     * refreshed. With [A, B] it is appended at index 2 and notifyItemInserted(2) is sent.
     */
    public void addData(SelCityPathBean selCityPathBean) {
        for (int i = 0; i < selCityPathBeanList.size(); i ++) {
            if (TextUtils.isEmpty(selCityPathBeanList.get(i).getCity())) {
                selCityPathBeanList.set(i, selCityPathBean);
                notifyItemChanged(i);
                return;
            }
        }
        selCityPathBeanList.add(selCityPathBean);
        notifyItemInserted(selCityPathBeanList.size() - 1);
    }

    /**
     * Skips empty slots. With [A, "", C] this returns 2 while getItemCount returns 3.
     */
    public int getValidDataCount() {
        int count = 0;
        for (SelCityPathBean selCityPathBean : selCityPathBeanList) {
            if (!TextUtils.isEmpty(selCityPathBean.getCity())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the live list, not a copy; edits made through it send no notification.
     */
    public List<SelCityPathBean> getSelCityPathBeanList() {
        return selCityPathBeanList;
    }

    @Override
    public int getItemCount() {
        return selCityPathBeanList.size();
    }
}
