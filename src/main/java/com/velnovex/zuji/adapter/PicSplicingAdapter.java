/*
 * Shows an editable list of picture paths in a SwipeRecyclerView. Each row has a drag handle and a
 * clear button. At creation each holder receives the adapter's recycler view, and pressing down on
 * the handle starts dragging that row through SwipeRecyclerView.startDrag. The clear button
 * reports the row's current adapter position to the listener; this adapter does not remove the row
 * or notify anything itself.
 */
package com.velnovex.zuji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PicSplicingAdapter extends RecyclerView.Adapter<PicSplicingAdapter.ViewHolder> {

    public Context mContext;
    public SwipeRecyclerView mRecyclerView;
    public List<String> picPathList = new ArrayList<>();

    // 定义接口
    public interface OnItemClickListener {
        void onItemClearClick(int position);
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        /**
         * Null after the holder's constructor and filled in onCreateViewHolder, before any touch
         * can reach onTouch.
         */
        public SwipeRecyclerView mRecyclerView;
        public ImageView ivPic, ivClear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivClear = itemView.findViewById(R.id.iv_clear);
            // Only the move handle listens for touches, so only a press on the handle starts a
            // drag.
            itemView.findViewById(R.id.iv_move).setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mRecyclerView.startDrag(this);
            }
            // Returning false leaves the event to the view's other handlers.
            return false;
        }
    }

    public PicSplicingAdapter(Context context, SwipeRecyclerView recyclerView, List<String> picPathList) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Held by reference; getItemCount reads the caller's list directly.
        this.picPathList = picPathList;
    }

    @NonNull
    @Override
    public PicSplicingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_edit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mRecyclerView = mRecyclerView;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PicSplicingAdapter.ViewHolder holder, int position) {
        String path = picPathList.get(position);
        Glide.with(mContext).load(path).into(holder.ivPic);

        // Reads getAdapterPosition at click time instead of the bound position, so the index stays
        // correct after drags reorder the rows. RecyclerView returns NO_POSITION (-1) while a
        // holder is being removed.
        holder.ivClear.setOnClickListener(view -> onItemClickListener.onItemClearClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return picPathList.size();
    }

}
