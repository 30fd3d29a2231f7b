/*
 * The province list is copied from the map's keys once, at construction, and its order follows the
 * HashMap's iteration order. Each bind looks the cities up again in the map. A null map gives no
 * rows, so onBindViewHolder never reads it.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Light-up records: one row per province with its lit cities. The data may be null.
 */
public class LightUpAdapter extends RecyclerView.Adapter<LightUpAdapter.ViewHolder> {
    private final HashMap<String, List<String>> data;
    /**
     * Row order. Keys added to the map after construction get no row.
     */
    private final List<String> provinces = new ArrayList<>();

    public LightUpAdapter(HashMap<String, List<String>> data) {
        this.data = data;
        if (data != null) {
            provinces.addAll(data.keySet());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvProvince, tvCities;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProvince = itemView.findViewById(R.id.tv_province);
            tvCities = itemView.findViewById(R.id.tv_cities);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_light_up, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String province = provinces.get(position);
        List<String> cities = data.get(province);
        int num = cities == null ? 0 : cities.size();
        holder.tvProvince.setText(province + "（" + num + "）");
        holder.tvCities.setText(cities == null ? "" : String.join("  ", cities));
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }
}
