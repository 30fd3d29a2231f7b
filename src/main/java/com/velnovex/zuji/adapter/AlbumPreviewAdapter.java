/*
 * Shows a grid of thumbnails for one list of picture paths, with images loaded by Glide. A tap
 * reports the cell's position and path to the registered listener. AlbumListAdapter replaces the
 * public picPathList when a recycled row shows another group, then calls notifyDataSetChanged.
 */
package com.velnovex.zuji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;

import java.util.List;

public class AlbumPreviewAdapter extends RecyclerView.Adapter<AlbumPreviewAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * The list is held by reference and is not copied, so changes to the caller's list show up on
     * the next bind or count.
     */
    public List<String> picPathList;
    public AlbumPreviewAdapter.OnItemClickListener onItemClickListener;

    public AlbumPreviewAdapter(List<String> picPathList) {
        this.picPathList = picPathList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(picPathList.get(position)).into(holder.ivPic);
        // The position and path are captured at bind time. The listener is called directly, so
        // setOnItemClickListener must run before any cell can be tapped.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(position,picPathList.get(position)));
    }

    @Override
    public int getItemCount() {
        return picPathList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String path);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
