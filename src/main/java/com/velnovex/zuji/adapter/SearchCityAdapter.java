/*
 * Shows city search results as title and address pairs from SearchCityBean. A tap reports the row
 * position to the listener. A null list shows zero rows.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.SearchCityBean;

import java.util.List;

public class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.ViewHolder> {
    public List<SearchCityBean> searchCityBeanList;
    public OnItemClickListener onItemClickListener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle, tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Held by reference. Changes to the caller's list need an adapter notification to appear.
     */
    public SearchCityAdapter(List<SearchCityBean> searchCityBeanList) {
        this.searchCityBeanList = searchCityBeanList;
    }

    @NonNull
    @Override
    public SearchCityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_city_addr, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchCityAdapter.ViewHolder holder, int position) {
        SearchCityBean searchCityBean = searchCityBeanList.get(position);
        holder.tvTitle.setText(searchCityBean.getTitle());
        holder.tvAddress.setText(searchCityBean.getAddress());
        // The position is captured at bind time. The listener is called without a check, so it
        // must be set before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can be created before results arrive.
        return searchCityBeanList == null ? 0 : searchCityBeanList.size();
    }
}
