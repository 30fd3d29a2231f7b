/*
 * Shows the watermark templates of one type in a two-column grid and reports picks to its
 * listener. Templates are loaded from the database, either all of them or only those matching the
 * type passed in through the arguments. A first tap selects a template and saves its uid in
 * SharedPreferences under a key the whole app reads. A tap on the template that is already
 * selected opens the editor for its kind. A template edited in the generic editor comes back
 * through onActivityResult, goes to the listener and triggers a reload.
 */
package com.velnovex.zuji.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.camera.CustomWatermarkActivity;
import com.velnovex.zuji.activities.camera.EditBabyInfoActivity;
import com.velnovex.zuji.activities.camera.EditWatermarkActivity;
import com.velnovex.zuji.adapter.camera.WatermarkAdapter;
import com.velnovex.zuji.base.BaseFragment;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.databinding.FragmentWatermarkTypeBinding;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class WatermarkTypeFragment extends BaseFragment<FragmentWatermarkTypeBinding> {
    private WatermarkAdapter watermarkAdapter;
    //水印的数据
    private final List<WatermarkTempBean> watermarkTempBeanList = new ArrayList<>();
    /**
     * This default loads every template; any other value filters by type.
     */
    private String watermarkType = "全部水印";

    private OnTemplateClickListener mClickListener;

    //实例化Fragment
    public static WatermarkTypeFragment newInstance(String type) {
        // The type travels in the arguments bundle, so a fragment rebuilt by the system keeps its
        // filter.
        WatermarkTypeFragment fragment = new WatermarkTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent_watermark_type_value", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this for chaining, as WatermarkDialogFragment does right after newInstance.
     */
    public WatermarkTypeFragment setClickListener(OnTemplateClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /**
     * Reads back the type stored by newInstance and falls back to loading all templates when the
     * key is missing.
     */
    @Override
    public void initData() {
        //选择水印类型
        watermarkType = getArguments().getString("intent_watermark_type_value", "全部水印");
    }

    /**
     * The list is filled first so the adapter is built over rows that are already loaded.
     */
    @Override
    public void initView() {
        //加载所有的水印
        loadWatermarkData();
        //初始化适配器
        initAdapter();
    }

    /**
     * The adapter and the click handler share watermarkTempBeanList, so a clicked position indexes
     * the same rows that are drawn.
     */
    private void initAdapter() {
        // 创建一个GridLayoutManager对象
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // 设置RecyclerView的布局管理器
        binding.rvWatermark.setLayoutManager(gridLayoutManager);
        //存放水印模板的数据bean,编辑的时候可以传到水印编辑界面
        watermarkAdapter = new WatermarkAdapter(watermarkTempBeanList);
        binding.rvWatermark.setAdapter(watermarkAdapter);

        watermarkAdapter.setOnItemClickListener(position -> {
            //当前点击的水印模板
            WatermarkTempBean watermarkTempBean = watermarkTempBeanList.get(position);
            //数据库bead的模板,点击存在两种情况,如果是重复点击状态,那么直接进入编辑页面
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(watermarkTempBean.getWmTemplateByte());
            // Equal uids mean a second tap on the current template, which opens an editor instead
            // of selecting it again.
            if (SPUtils.getInstance().getLong("sp_sel_watermark_template") == watermarkTempBean.getUid()) {
                if (baseWorkWmTemplate instanceof WmBabyTemplate) {
                    // 宝宝水印,进入信息编辑界面
                    EditBabyInfoActivity.startForResult(WatermarkTypeFragment.this, mActivity, baseWorkWmTemplate, false);
                } else if (baseWorkWmTemplate instanceof WmCustomTemplate) {
                    //自定义水印,进入修改界面
                    CustomWatermarkActivity.startForResult(WatermarkTypeFragment.this, mActivity, baseWorkWmTemplate);
                } else {
                    // Generic templates open EditWatermarkActivity only when CommonUtil.isNotNull
                    // accepts their item list, and otherwise the tap does nothing; request code
                    // 1020 is the one onActivityResult matches.
                    if (CommonUtil.isNotNull(baseWorkWmTemplate.getWmItemList())) {
                        baseWorkWmTemplate.setWmItemCode(1);
                        Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
                        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", baseWorkWmTemplate);
                        startActivityForResult(intent, 1020);
                    }
                }
            } else {
                // isCustomer is true only when getIsCustomTemp() is 1. The uid is stored before
                // the redraw, so the grid redraws after the new selection is saved.
                mClickListener.onUniversalClick(baseWorkWmTemplate, position, watermarkTempBean.getIsCustomTemp() == 1);
                //保存当前选中的水印的ID,全局都需要
                SPUtils.getInstance().put("sp_sel_watermark_template", watermarkTempBeanList.get(position).getUid());
                //刷新所有的Adapter
                watermarkAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载水印模板
     */
    private void loadWatermarkData() {
        //加载水印的数据
        // Refills the one list the adapter holds, so the rows drawn and the rows clicked stay the
        // same. This runs before the adapter exists in initView and again whenever the page
        // becomes visible.
        watermarkTempBeanList.clear();
        if (watermarkType.equals("全部水印")) {
            watermarkTempBeanList.addAll(AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList());
        } else {
            watermarkTempBeanList.addAll(AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateListByType(watermarkType));
        }
        LogUtils.w("test>>>" + watermarkTempBeanList.size());
        // The adapter is null on the first run from initView, and whenever visibility is reported
        // before the view exists.
        if (watermarkAdapter != null) {
            watermarkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_type;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.w(">>>>>oncreate");
    }

    /**
     * Reloads each time the page turns visible, so the templates shown follow the database;
     * loadWatermarkData copes with the adapter not being built yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadWatermarkData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1030 for request 1020 is handled. The returned template goes to the listener
        // with position 0 and isCustomer false, then the list reloads from the database; any other
        // result only reaches the base call.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate template = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            mClickListener.onUniversalClick(template, 0, false);
            loadWatermarkData();
        }
    }

    /**
     * Implemented in WatermarkDialogFragment's page setup, which passes each call on to its own
     * listener.
     */
    public interface OnTemplateClickListener {
        void onUniversalClick(BaseWorkWmTemplate template, int clickPos, boolean isCustomer);
    }
}
