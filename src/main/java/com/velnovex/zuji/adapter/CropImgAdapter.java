/*
 * Shows a list of Bitmaps through Glide and picks between two layouts with one adapter-wide type.
 * Every row reports the same view type, so type 3 inflates the small layout for all rows and any
 * other value inflates the long layout.
 */
package com.velnovex.zuji.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;

import java.util.ArrayList;
import java.util.List;

public class CropImgAdapter extends RecyclerView.Adapter<CropImgAdapter.ViewHolder> {
    public List<Bitmap> imgList;
    public int type;

    public CropImgAdapter(List<Bitmap> imgList, int type) {
        this.type = type;
        // Copies the incoming list, so later adds or removes on the caller's list do not change
        // the rows. The Bitmap objects themselves are shared.
        this.imgList = new ArrayList<>();
        this.imgList.addAll(imgList);
    }

    @NonNull
    @Override
    public CropImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_small_img, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_long_img, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CropImgAdapter.ViewHolder holder, int position) {
        // Glide.with(view) ties the load to that view, so a rebind of a recycled view replaces the
        // earlier request.
        Glide.with(holder.ivPic).load(imgList.get(position)).into(holder.ivPic);
    }

    @Override
    public int getItemCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position and returns the same value for every row, which is why
        // onCreateViewHolder sees only one layout choice.
        return type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
