/*
 * Screen for choosing cities. The first time it opens, it parses the asset "city_list.json" into
 * AreaTypeBean rows with Gson and inserts them into the Room table, then sets
 * "sp_is_get_city_list_info" so later visits skip the import. A segment tab switches the fragment
 * shown in fragment_container, and each tab index keeps the first fragment created for it in
 * fragmentMap. Reset, once confirmed, clears the check marks and selNum on the rows from
 * getBeanListBySelNum, deletes every contourBean row and then refreshes the domestic fragment if
 * that one is on screen.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.databinding.ActivitySelCityBinding;
import com.velnovex.zuji.fragment.SelDomesticFragment;
import com.velnovex.zuji.fragment.SelForeignFragment;
import com.velnovex.zuji.utils.BaseUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市界面
 */
public class SelCityActivity extends BaseActivity<ActivitySelCityBinding> {
    /**
     * Each title becomes one segment, and a segment's index here is the position passed to
     * onTabSelect and replaceFragment.
     */
    public String[] mTitles = {"国内城市"};
    /**
     * Keyed by String.valueOf(tab index). When a key is already present, the stored fragment is
     * shown and the new instance passed in is dropped.
     */
    public Map<String, Fragment> fragmentMap = new HashMap<>();

    public static void start(Activity context) {
        Intent intent = new Intent(context, SelCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);

        //是否已经导入城市数据
        boolean areaListInsert  = SPUtils.getInstance().getBoolean("sp_is_get_city_list_info", false);
        // The flag is written only after the insert call returns, so the import runs again on
        // every visit until an insert has completed.
        if (!areaListInsert){
            //初始化城市区域数据
            List<AreaTypeBean> areaTypeBeanList = getProvincesFromJson(mActivity);
            //插入数据库
            AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().insertAllBean(areaTypeBeanList);
            SPUtils.getInstance().put("sp_is_get_city_list_info", true);
        }
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvReset.setOnClickListener(v -> showResetTipDialog());
        initSegmentTabLayout();
        binding.tvConfirm.setOnClickListener(v -> finish());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After a recreation the FragmentManager restores the
        // fragment in the container by itself, so adding one here would put a second copy on top
        // of it.
        if (savedInstanceState==null){
            replaceFragment(0, new SelDomesticFragment());
        }
    }

    public final void initSegmentTabLayout() {
        binding.segmentTabLayout.setTabData(mTitles);
        binding.segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the domestic fragment, and any other position shows the foreign
                // one.
                if (position==0){
                    replaceFragment(0, new SelDomesticFragment());
                }else {
                    replaceFragment(1, new SelForeignFragment());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Each call adds a back-stack entry with fade animations in both directions. Example: tab 0,
     * then 1, then 0 again shows the first domestic instance again, not the new one passed in.
     */
    public final void replaceFragment(int position, Fragment fragment ) {
        Fragment fragmentSwitch = fragmentMap.get(String.valueOf(position));
        if (null == fragmentSwitch) {
            fragmentMap.put(String.valueOf(position), fragment);
        } else {
            fragment = fragmentSwitch;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back fades as
        // well.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void showResetTipDialog(){
        // 创建 AlertDialog.Builder 实例
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 设置对话框的标题和消息，显示并取得其窗口
        Window dialogWindow = builder.setTitle("确认重置")
                .setMessage("你确定要重置城市列表？")
                .setPositiveButton("确认重置", (dialog, which) -> {
                    // 当用户点击“确认重置”按钮时执行的操作
                    resetData();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // 当用户点击“取消”按钮时执行的操作
                    dialog.dismiss();
                })
                .show()
                .getWindow();

        // getWindow() can return null, hence the check. The width is set to MATCH_PARENT after
        // show() so the dialog fills the screen width.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogWindow.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * For each row returned, every checked area is cleared and selNum goes back to 0 before the
     * row is written with updateBean. Example: a province with 3 checked cities ends with none
     * checked and selNum 0.
     */
    public final void resetData(){
        List<AreaTypeBean> beanList = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanListBySelNum();

        for (int i = 0; i < beanList.size(); i++) {
            AreaTypeBean areaTypeBean = beanList.get(i);

            List<AreaTypeBean.AreaList> areaList = areaTypeBean.getAreaList();
            for (int j = 0; j < areaList.size(); j++) {
                if (areaList.get(j).isCheck()){
                    areaList.get(j).setCheck(false);
                }
            }
            // The list is set back on the bean, so the bean carries the changed list even if
            // getAreaList hands back a copy.
            areaTypeBean.setAreaList(areaList);
            areaTypeBean.setSelNum(0);

            long updateState = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().updateBean(areaTypeBean);

            // Logs the value updateBean returns for each row.
            LogUtils.w(">>>" + updateState);
        }
        // All contour rows are deleted along with the cleared selections.
        AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().deleteAll();

        // 获取当前显示的 Fragment
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only a domestic fragment gets a refresh, and any other fragment in the container is left
        // as it is.
        if (fragment instanceof SelDomesticFragment){
            ((SelDomesticFragment)fragment).refreshData();
        }
    }

    /**
     * Returns an empty list when the asset cannot be read. The TypeToken supplies the generic
     * List<AreaTypeBean> type that erasure removes, so Gson builds AreaTypeBean objects and not
     * maps.
     */
    public final List<AreaTypeBean> getProvincesFromJson(Context context) {
        List<AreaTypeBean> provinces = new ArrayList<>();
        //从assets读取
        String json = loadJSONFromAsset(context, "city_list.json");

        if (json != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AreaTypeBean>>() {}.getType();
            provinces = gson.fromJson(json, listType);
        }

        return provinces;
    }

    /**
     * Lines are joined without newlines. JSON allows no raw line breaks inside strings, so
     * dropping them changes nothing when the text is parsed. The method returns null on any
     * IOException.
     */
    public final String loadJSONFromAsset(Context context, String fileName) {
        String json = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStream.close();
            json = stringBuilder.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_city;
    }
}
