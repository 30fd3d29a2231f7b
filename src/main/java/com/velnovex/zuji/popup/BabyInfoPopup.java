/*
 * Fills a popup listing baby entries read from BabyInfoBeanUtils, and lets the user pick one,
 * delete one, add one or close it. getChildView wires the close and add buttons to the listener
 * and calls initAdapter. initAdapter loads the list and gives that same list object to the adapter
 * and to the click callbacks, so a position from the adapter indexes babyInfoBeanList. A selection
 * is stored both in SPUtils and through BabyInfoBeanUtils before onSelBaby fires. A deletion goes
 * through a confirmation dialog in delInfo and is refused when only one entry is left.
 */
package com.velnovex.zuji.popup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.BabyInfoAdapter;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.database.BabyInfoBeanUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.util.List;

/**
 * 相机 宝宝列表
 */
public class BabyInfoPopup implements CommonPopupWindow.ViewInterface {

    /**
     * Both are set by initAdapter and stay null until getChildView has run.
     */
    public BabyInfoAdapter babyInfoAdapter;
    public List<BabyInfoBean> babyInfoBeanList;

    public Context context;
    public OnBabyInfoClickListener onBabyInfoClickListener;

    /**
     * The context is used only by delInfo to build the confirmation dialog. The listener may be
     * null for close and add, whose handlers check it.
     */
    public BabyInfoPopup(Context context, OnBabyInfoClickListener onBabyInfoClickListener) {
        this.context = context;
        this.onBabyInfoClickListener = onBabyInfoClickListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvAdd = view.findViewById(R.id.tvAdd);
        initAdapter(view);
        //关闭
        ivClose.setOnClickListener(v -> {
            if (onBabyInfoClickListener != null) onBabyInfoClickListener.onClose();
        });
        //添加
        tvAdd.setOnClickListener(v -> {
            if (onBabyInfoClickListener != null) onBabyInfoClickListener.onClickAddBaby();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initAdapter(View view) {
        // Loaded fresh on every getChildView call, so each shown popup reflects what is stored at
        // that moment.
        babyInfoBeanList = BabyInfoBeanUtils.getBabyInfoList();

        RecyclerView rvBabyInfoList = view.findViewById(R.id.rvBabyInfoList);
        rvBabyInfoList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        babyInfoAdapter = new BabyInfoAdapter(babyInfoBeanList);
        rvBabyInfoList.setAdapter(babyInfoAdapter);
        babyInfoAdapter.setOnItemClickListener(new BabyInfoAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, String babyName) {
                //选择
                SPUtils.getInstance().put("sp_cur_baby_name_value", babyName);
                BabyInfoBeanUtils.setSelect(babyInfoBeanList.get(position));
                // Rebuilds the adapter's rows from the database so the new selection is shown.
                babyInfoAdapter.reloadFromDatabase();

                onBabyInfoClickListener.onSelBaby();
            }

            @Override
            public void onDelClick(int position) {
                //删除
                BabyInfoBean bean = babyInfoBeanList.get(position);
                delInfo(position, bean);
            }
        });
    }

    /**
     * Receives the adapter position and the entry at that position. The list changes only inside
     * the positive-button handler.
     */
    public final void delInfo(int position, BabyInfoBean babyInfoBean) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("提 示")
                .setMessage("是否删除该宝宝信息?")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Deletion goes ahead only when at least one entry would remain. With one
                    // left, only the toast is shown and nothing is removed.
                    if (babyInfoBeanList.size() < 2) {
                        ToastUtils.showShort("至少保留一条宝宝信息");
                    } else {
                        // The entry is dropped from this list by position, then from the adapter's
                        // name list by name, then from the database. After that the adapter
                        // reloads from the database so its rows match what is stored.
                        babyInfoBeanList.remove(position);
                        babyInfoAdapter.babyNameList.remove(babyInfoBean.getBabyName());
                        BabyInfoBeanUtils.delBabyInfo(babyInfoBean);
                        babyInfoAdapter.reloadFromDatabase();
                        ToastUtils.showShort("删除成功");
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
        //更新对话框布局
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // Width is 90% of the screen, computed in integers: 1080 px gives 1080 * 9 / 10 = 972.
        // This runs after show(), so the dialog's window already exists.
        params.width = ScreenUtils.getScreenWidth() * 9 / 10;
        params.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Callbacks to the host. onSelBaby comes only after the selection has been stored.
     */
    public interface OnBabyInfoClickListener {
        void onClose();

        void onClickAddBaby();

        void onSelBaby();
    }
}
