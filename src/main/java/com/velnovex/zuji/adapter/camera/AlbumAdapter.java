/*
 * Shows media files grouped under a header key, and lays out each group's files in a nested
 * three-column grid run by PicAdapter. The map's entries are copied into two parallel lists,
 * keyList and fileList, so index i of each list belongs to row i, in the map's iteration order.
 * Selection mode and select-all state are kept here. selectPic is handed by reference to every
 * nested grid, so the album and the grids read and write one shared list of picked paths. Pick
 * counts go to SelectSizeListener, and outside selection mode a tap opens the video player or the
 * picture preview.
 */
package com.velnovex.zuji.adapter.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.camera.PicPreviewActivity;
import com.velnovex.zuji.activities.camera.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public Context context;
    public Map<String, List<File>> map;
    /**
     * A flat list that only setAllSelect reads. It is not derived from map here, so it must hold
     * the same files as the groups for select-all to mark them.
     */
    public List<File> files;
    public List<String> keyList = new ArrayList<>();
    public List<List<File>> fileList = new ArrayList<>();
    /**
     * Picked file paths. The same list object is shared with each nested grid, so it is changed in
     * place and never replaced.
     */
    public List<String> selectPic = new ArrayList<>();
    public boolean isSelected;
    public boolean isAllSelect;
    /**
     * Must be set through setNumber before setAllSelect runs or any pick is made in selection
     * mode, because both call it without a null check.
     */
    public SelectSizeListener selectSizeListener;

    public interface SelectSizeListener{
        void getNumber(int selectSize);
    }

    public void setNumber(SelectSizeListener selectSizeListener){
        this.selectSizeListener = selectSizeListener;
    }


    public AlbumAdapter(Context context, Map<String, List<File>> map, List<File> files) {
        this.context = context;
        this.map = map;
        this.files = files;
        Set<Map.Entry<String, List<File>>> entries = map.entrySet();
        for (Map.Entry<String, List<File>> entry : entries) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
    }

    /**
     * Entering or leaving selection mode drops every pick and the select-all flag, then rebinds so
     * every grid redraws without marks. It does not notify the size listener.
     */
    public void setIsSelected(boolean isSelected){
        this.isSelected = isSelected;
        //切换移除选中的
        selectPic.clear();
        //重置全选状态
        isAllSelect = false;
        notifyDataSetChanged();
    }

    /**
     * Clears selectPic first so paths are never listed twice. For example, with three files and
     * true, selectPic ends up with their three paths and the listener gets 3; with false it stays
     * empty and the listener gets 0.
     */
    public void setAllSelect(boolean isAllSelect){
        this.isAllSelect = isAllSelect;
        //切换是先重置
        selectPic.clear();
        if (isAllSelect){
            for (File file : files){
                selectPic.add(file.getPath());
            }
        }else {
            for (File file : files){
                selectPic.remove(file.getPath());
            }
        }
        selectSizeListener.getNumber(selectPic.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alumb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dataTv.setText(keyList.get(position));
        // The nested grid is built once per holder, so the spacing decoration is never added
        // twice. Every bind then hands the row's files and the selection state to it through
        // setSelect; the grid marks the paths found in selectPic.
        if (holder.adapter == null){
            // The nested grid uses three columns with 3 dp spacing converted to pixels, and no
            // spacing on the outer edges.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.picRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 3), false));
            holder.picRv.setLayoutManager(layoutManager);
            // The nested adapter starts with the files of the first row this holder showed. Later
            // rows' files arrive through setSelect.
            holder.adapter = new PicAdapter(context, fileList.get(position));
            holder.adapter.selectList = selectPic;
            holder.picRv.setAdapter(holder.adapter);
            holder.adapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, boolean isSelect, String filePath, boolean isVideo) {
                    // In selection mode, a tap uses the state the grid reported to add or remove
                    // the path, flips that cell's mark, and reports the new count. Otherwise the
                    // tap opens the file.
                    if (isSelected){
                        if (isSelect){
                            selectPic.remove(filePath);
                        }else {
                            selectPic.add(filePath);
                        }
                        holder.adapter.changeState(pos);
                        selectSizeListener.getNumber(selectPic.size());
                    }else {
                        // PicAdapter sets isVideo only for files whose extension is mp4.
                        if (isVideo){
                            VideoPlayActivity.start(context, filePath);
                        }else {
                            PicPreviewActivity.start(context, filePath, false);
                        }

                    }
                }
            });
        }
        holder.adapter.setSelect(isSelected, fileList.get(position), isAllSelect);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in every grid.
     */
    public List<String> getSelectList(){
        return selectPic;
    }

    @Override
    public int getItemCount() {
        // Equals the size of keyList, because keyList is rebuilt from map whenever map is set.
        return map.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dataTv;
        public RecyclerView picRv;
        public PicAdapter adapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dataTv = itemView.findViewById(R.id.tv_date);
            picRv = itemView.findViewById(R.id.rv_pic);
        }
    }

    /**
     * Swaps in a new map and rebuilds keyList and fileList in its order, keeping selectPic and
     * files as they were. It does not redraw anything, so the caller must call
     * notifyDataSetChanged() afterwards.
     */
    public void notifyDataSetChanged(Map<String, List<File>> picList) {
        this.map = picList;
        Set<Map.Entry<String, List<File>>> entries = map.entrySet();
        if (!keyList.isEmpty()){
            keyList.clear();
        }
        if (!fileList.isEmpty()){
            fileList.clear();
        }
        for (Map.Entry<String, List<File>> entry : entries) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
    }
}
