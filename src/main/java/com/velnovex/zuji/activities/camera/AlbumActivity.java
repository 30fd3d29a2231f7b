/*
 * Lists the media files in the preview save folder, grouped into a LinkedHashMap keyed by their
 * last-modified date, and hands the groups together with the flat mFiles list to AlbumAdapter.
 * Edit mode toggles selection checkboxes and the bottom bar. Select-all compares the adapter's
 * selection count with mFiles. Delete asks for confirmation, removes each selected path, then
 * reloads the folder, leaves edit mode and updates the empty state.
 */
package com.velnovex.zuji.activities.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.AlbumAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.databinding.ActivityAlbumBinding;
import com.velnovex.zuji.utils.FileUtils;
import com.velnovex.zuji.widget.CenterDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的作品：相机和图片编辑保存到相册目录的照片、视频，按日期分组，新的在前；可多选、全选后删除
 */
public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {
    /**
     * 全部作品，AlbumAdapter 的全选用同一个列表
     */
    private final List<File> mFiles = new ArrayList<>();
    private AlbumAdapter mAdapter;
    /**
     * True while checkboxes are shown; it drives the label and bar in setSelectMode.
     */
    private boolean isSelectMode;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, AlbumActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        // loadFiles runs before the adapter is built, so mFiles is already filled when the adapter
        // receives it.
        mAdapter = new AlbumAdapter(this, loadFiles(), mFiles);
        // The adapter reports the selection count through this callback.
        mAdapter.setNumber(this::showSelectSize);
        binding.rvAlbum.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAlbum.setAdapter(mAdapter);
        showEmpty();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvEdit.setOnClickListener(v -> setSelectMode(!isSelectMode));
        // Selects everything while fewer than all files are selected; once all are selected, the
        // same tap clears the selection.
        binding.tvSelectPic.setOnClickListener(v -> mAdapter.setAllSelect(mAdapter.getSelectList().size() < mFiles.size()));
        binding.tvDel.setOnClickListener(v -> {
            int size = mAdapter.getSelectList().size();
            if (size == 0) {
                ToastUtils.showShort("请先选择作品");
                return;
            }
            CenterDialog dialog = new CenterDialog(this, R.layout.dialog_show_tip, new int[]{R.id.btnCancel, R.id.btnOk}, false);
            dialog.setOnCenterClickListener((d, view) -> {
                if (view.getId() == R.id.btnOk) {
                    deleteSelected();
                }
            });
            dialog.show();
            dialog.setText(R.id.tvMessage, "确定删除选中的" + size + "项作品？");
        });
    }

    /**
     * 读相册目录（jpg、mp4），按修改日期分组
     */
    private Map<String, List<File>> loadFiles() {
        // Cleared first so that a reload after deletion does not append duplicates.
        mFiles.clear();
        mFiles.addAll(FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, false));
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Map<String, List<File>> map = new LinkedHashMap<>();
        for (File file : mFiles) {
            // Files sharing a formatted day share one list. The LinkedHashMap keeps groups in the
            // order their first file appears in mFiles.
            map.computeIfAbsent(format.format(new Date(file.lastModified())), k -> new ArrayList<>()).add(file);
        }
        return map;
    }

    private void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        mAdapter.setIsSelected(selectMode);
        binding.tvEdit.setText(selectMode ? "取消" : "选择");
        binding.rlSelMode.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Entering or leaving edit mode always resets the counter text to zero.
        showSelectSize(0);
    }

    private void showSelectSize(int size) {
        binding.tvSelNum.setText("已选择" + size + "项");
        // The size > 0 test matters for an empty album: 0 == 0 would otherwise show the
        // cancel-select-all label.
        binding.tvSelectPic.setText(size > 0 && size == mFiles.size() ? "取消全选" : "全选");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void deleteSelected() {
        for (String path : mAdapter.getSelectList()) {
            FileUtils.deleteSingleFile(path);
        }
        ToastUtils.showShort("删除成功");
        // The folder is re-read after deletion, so the adapter and mFiles reflect what is actually
        // on disk.
        mAdapter.notifyDataSetChanged(loadFiles());
        setSelectMode(false);
        showEmpty();
    }

    private void showEmpty() {
        binding.tvNoData.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvEdit.setVisibility(mFiles.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
