/*
 * Shows photos in groups. Each row gets one key of the map as its heading and a nested
 * three-column grid of that key's picture paths. Tapping a picture opens ImgPreviewActivity with
 * that path. The constructor and notifyDataSetChanged(Map) flatten the map into two parallel
 * lists, so index i of keyList and fileList together describe row i. Each row holder builds its
 * inner AlbumPreviewAdapter once and later reuses it by swapping its list.
 */
package com.velnovex.zuji.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.common.ImgPreviewActivity;
import com.velnovex.zuji.widget.GridSpacingItemDecoration;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {
    public Activity activity;
    /**
     * keyList and fileList are filled in the map's iteration order, so the map type decides the
     * row order; a HashMap gives no defined order.
     */
    public List<String> keyList = new ArrayList<>();
    public List<List<String>> fileList = new ArrayList<>();
    /**
     * Used here only for the row count, which matches keyList's size because both lists are
     * rebuilt from the same map.
     */
    public Map<String, List<String>> albumMap;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public RecyclerView rvPic;
        /**
         * Stays null until this holder is first bound; onBindViewHolder uses that to tell a new
         * holder from a recycled one.
         */
        public AlbumPreviewAdapter adapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            rvPic = itemView.findViewById(R.id.rv_pic);
        }
    }

    public AlbumListAdapter(Activity activity, Map<String, List<String>> albumMap) {
        this.activity = activity;
        this.albumMap = albumMap;
        Set<Map.Entry<String, List<String>>> set = albumMap.entrySet();
        for (Map.Entry<String, List<String>> e : set) {
            keyList.add(e.getKey());
            fileList.add(e.getValue());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDate.setText(keyList.get(position));
        // The decoration, layout manager and listener are set up only on the first bind, so a
        // recycled holder does not pile up another spacing decoration each time it is rebound.
        if (holder.adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
            // Three columns, with 3dp of spacing converted to pixels for the device's density.
            holder.rvPic.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(holder.itemView.getContext(), 3), false));
            holder.rvPic.setLayoutManager(gridLayoutManager);
            holder.adapter = new AlbumPreviewAdapter(fileList.get(position));
            holder.rvPic.setAdapter(holder.adapter);
            holder.adapter.setOnItemClickListener(new AlbumPreviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String pic) {
                    // Uses the activity passed to the constructor as the context to start the
                    // preview.
                    ImgPreviewActivity.start(activity, pic);
                }
            });
        } else {
            // Recycled holder: show the pictures of the current group
            holder.adapter.picPathList = fileList.get(position);
            holder.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return albumMap.size();
    }

    /**
     * Clears both lists before refilling them so that rows from the old map do not remain; this
     * method sends no change notification itself.
     */
    public void notifyDataSetChanged(Map<String, List<String>> albumMap) {
        this.albumMap = albumMap;

        Set<Map.Entry<String, List<String>>> set = albumMap.entrySet();
        keyList.clear();
        fileList.clear();
        for (Map.Entry<String, List<String>> e : set) {
            keyList.add(e.getKey());
            fileList.add(e.getValue());
        }
    }
}
