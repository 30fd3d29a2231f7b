/*
 * Shows one group's images and videos as thumbnails, with a check mark in selection mode and a
 * play badge on mp4 files. picList wraps each path in a SaveFileBean that carries its selected and
 * video flags. The constructor builds these beans unselected, setSelect rebuilds them from
 * selectList, and changeState flips one bean. A tap reports the bean's selected flag, path and
 * video flag, so the owner decides what the tap does. The listener must be set before any tap,
 * since the handler calls it without a null check.
 */
package com.velnovex.zuji.adapter.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.velnovex.zuji.R;
import com.velnovex.zuji.database.SaveFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    public Context context;
    public List<File> files;
    /**
     * The rows are bound from this list. files only keeps the last list given, and nothing reads
     * it after that.
     */
    public List<SaveFileBean> picList = new ArrayList<>();
    /**
     * The owner replaces this with its own selection list, and setSelect reads its contents to
     * decide each bean's starting mark.
     */
    public List<String> selectList = new ArrayList<>();
    /**
     * Selection mode. Check marks appear only while this is true.
     */
    public boolean isSelect;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        public void onItemClick(int position, boolean isSelected, String selectPic, boolean isVideo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public PicAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
        for (File file : files){
            picList.add(new SaveFileBean(file.getPath()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaveFileBean saveFileBean = picList.get(position);
        // Loads the thumbnail from the file path. Glide cancels the earlier request when a
        // recycled ImageView gets a new one.
        Glide.with(context).load(saveFileBean.getFilePath()).into(holder.picIv);
        // 是否为视频文件
        String extension = FileUtils.getFileExtension(saveFileBean.getFilePath());
        // The equals check is case-sensitive. The video flag is written into the bean during
        // binding, so it becomes true only once the row has been shown. For example, "clip.mp4"
        // shows the badge and reports isVideo true, while "clip.mov" is treated as a picture.
        if ("mp4".equals(extension)){
            saveFileBean.setVideo(true);
            holder.playVideoIv.setVisibility(View.VISIBLE);
        }else {
            holder.playVideoIv.setVisibility(View.GONE);
        }
        // Outside selection mode the mark is hidden, whatever each bean's flag says.
        if (isSelect){
            if (picList.get(position).isSelect()) {
                Glide.with(context).load(R.mipmap.timeline_media_selected).into(holder.selectIv);
            }else {
                Glide.with(context).load(R.drawable.baby_info_time_normal).into(holder.selectIv);
            }
            holder.selectIv.setVisibility(View.VISIBLE);
        }else {
            holder.selectIv.setVisibility(View.GONE);
        }
        // Reports the flag as it was before any toggle. The album uses that to decide whether to
        // add or remove the path.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(position, picList.get(position).isSelect(), picList.get(position).getFilePath(), saveFileBean.isVideo()));
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picIv;
        public ImageView selectIv;
        public ImageView playVideoIv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.iv_pic);
            selectIv = itemView.findViewById(R.id.iv_select);
            playVideoIv = itemView.findViewById(R.id.iv_video_play);
        }
    }

    /**
     * Rebuilds every state from files: the paths found in selectList (the album's picks, all of
     * them after select-all) are checked, so the marks and the album's list stay in step.
     */
    public void setSelect(boolean isSelect, List<File> files, boolean isAllSelect){
        this.isSelect = isSelect;
        this.files = files;
        //重置数据
        picList.clear();
        // 选中状态取自相册的已选列表（全选时它含有全部文件）
        for (File file: files){
            // For example, if selectList holds "/a.jpg" and files are a.jpg and b.jpg in that
            // folder, a.jpg starts checked and b.jpg starts unchecked.
            picList.add(new SaveFileBean(file.getPath(), selectList.contains(file.getPath())));
        }
        notifyDataSetChanged();
    }

    /**
     * 改变选中的状态
     * @param position 条目位置
     */
    public void changeState(int position){
        // Flips only the bean's flag and leaves selectList alone, because the album updates that
        // list before calling this. The position must be inside picList.
        if (picList.get(position).isSelect()){
            picList.get(position).setSelect(false);
        }else {
            picList.get(position).setSelect(true);
        }
        notifyDataSetChanged(picList);
    }

    /**
     * Makes the given list the rows' source, then redraws every row. changeState passes the
     * current list, so in that case it only redraws.
     */
    public final void notifyDataSetChanged(List<SaveFileBean> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }
}
