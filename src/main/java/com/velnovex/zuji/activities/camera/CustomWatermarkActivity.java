/*
 * Lets the user edit the items of a watermark template received through the Intent and then return
 * the edited template to the caller. Clicking a row opens an editor chosen by the item's type: a
 * text dialog for string items, a bottom format list for format items, the gallery for logos, a
 * place picker, or a location or weather fetch for location-backed items. A location-backed click
 * parks the item and its row in mGaodeWmItem and mPosition. The location and weather callbacks
 * then update that pending item, open its editor and clear it; when nothing is pending they
 * refresh every matching row instead. Saving serializes the template with item code 0, then
 * restores the code read at startup and returns the template with result code 1030.
 */
package com.velnovex.zuji.activities.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.FormatAdapter;
import com.velnovex.zuji.adapter.camera.WmItemAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityCustomWatermarkBinding;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.FormatInterface;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.TitleWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.popup.CustomWatermarkPopup;
import com.velnovex.zuji.popup.PopupHolder;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.GlideEngine;
import com.velnovex.zuji.utils.ImageFileCropEngine;
import com.velnovex.zuji.utils.WaitHelper;
import com.velnovex.zuji.utils.handle.LocationHandle;
import com.velnovex.zuji.utils.handle.WeatherSearchQueryHandle;
import com.velnovex.zuji.widget.CenterDialog;
import com.velnovex.zuji.widget.CommonPopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the template, its item list, the adapter and the two async handles, all shared by the
 * listeners below.
 */
public class CustomWatermarkActivity extends BaseActivity<ActivityCustomWatermarkBinding> {

    /**
     * Kept in a field so the cancel callback can reach the popup's content view to hide the
     * keyboard before dismissing.
     */
    public CommonPopupWindow commonPopupWindow;

    public List<BaseWmItem> mWmItemList;

    public BaseWorkWmTemplate mWorkWmTemplate;
    public WmItemAdapter mAdapter;
    public LocationHandle mLocationHandle;
    public WeatherSearchQueryHandle mWeatherSearchQueryHandle;


    /**
     * Becomes true when the first storage request starts and is never reset here.
     */
    public boolean isReqPermission;
    /**
     * Shown by the permission interceptor while the system dialog is up; both request callbacks
     * dismiss it if it exists.
     */
    public PopNotification popNotification;

    /**
     * Base title of the last TitleWmItem in the incoming list, or null when the list has none.
     */
    public String wmTitle;


    /**
     * Pending location-backed item: non-null only between a row click that started a fetch and the
     * callback that consumes or clears it.
     */
    public BaseGaodeWmItem mGaodeWmItem;
    /**
     * Adapter row of the pending item, or -1 when none is pending; it travels with mGaodeWmItem
     * and is reset together with it.
     */
    public int mPosition = -1;
    /**
     * Item code read from the incoming template at startup and put back on the returned template
     * after saving.
     */
    public int serializeCode;


    /**
     * Launched through the fragment, so the fragment's own onActivityResult receives request code
     * 1020. The template is passed as a Serializable extra under the key that initData reads.
     */
    public static void startForResult(Fragment fragment, Activity act, BaseWorkWmTemplate template) {
        Intent intent = new Intent(act, CustomWatermarkActivity.class);
        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
        fragment.startActivityForResult(intent, 1020);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_watermark;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.llAddCustomItem.setOnClickListener(view -> showCustomSetPopup());
        // Order matters: the template is serialized with code 0 first, then setResult puts
        // serializeCode back. The result is set before finish so the caller receives it.
        binding.tvSaveWmBtn.setOnClickListener(view -> {
            saveTemplateSerialize();
            setResult(mWorkWmTemplate);
            finish();
        });
    }

    /**
     * Sets item code 0 on the template before saving it.
     */
    public final void saveTemplateSerialize() {
        mWorkWmTemplate.setWmItemCode(0);
        mWorkWmTemplate.saveSerialize();
    }

    /**
     * Mutates the template passed in, so after a save the in-memory template carries serializeCode
     * rather than 0. Result code 1030 is what the caller must match.
     */
    public final void setResult(BaseWorkWmTemplate res) {
        Intent intent = new Intent();
        res.setWmItemCode(serializeCode);
        intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", res);
        setResult(1030, intent);
    }

    @Override
    public void initData() {
        // The location handles are created before the adapter and its listeners, so a row click
        // always finds them. initWatermarkData must run before loadWmItemAdapter because the
        // adapter is built from mWmItemList.
        initStatusBar(R.color.white, true);
        //获取数据
        BaseWorkWmTemplate workWm = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        //初始化定位客户端
        initLocation();
        //初始化水印数据
        initWatermarkData(workWm);
        //载入自定义水印项适配器
        loadWmItemAdapter();
        //获取标题
        for (BaseWmItem wmItem : workWm.getWmItemList()) {
            // The loop does not break, so with several title items the last one wins.
            if (wmItem instanceof TitleWmItem) {
                wmTitle = wmItem.getBaseTitle();
            }
        }
    }

    /**
     * Creates both async handles once. Their callbacks branch on whether mGaodeWmItem is set.
     */
    public final void initLocation() {
        mLocationHandle = new LocationHandle(BaseUtils.getContext());
        mLocationHandle.setLocationResult(new LocationHandle.LocationResult() {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                // Closes the wait dialog that interceptWmItem opened before starting the location
                // request.
                WaitHelper.delWait();
                String city = aMapLocation.getCity();
                // A pending weather item uses the fix only for its city. Its value arrives later
                // in onWeatherResult, which still sees mGaodeWmItem. Without a pending item, every
                // location-backed row is refreshed and then the weather is queried.
                if (mGaodeWmItem != null) {
                    //仅重新获取当前选中项
                    if (mGaodeWmItem instanceof WeatherWmItem) {
                        queryCurWeather(city);
                    } else {
                        // Other pending location items take their value straight from the fix,
                        // then have their editor opened.
                        GaodeData gaodeData = GaodeData.fromLocation(aMapLocation);
                        mGaodeWmItem.setGaodeValue(gaodeData);
                        refreshCurGaodeItem();
                    }
                } else {
                    //未选中项刷新列表中，所有从高德地图获取的数据
                    refreshAllGetItem(aMapLocation);
                    //根据位置获取天气
                    queryCurWeather(city);
                }
            }

            // A failed fix closes the wait dialog too and drops the pending item.
            @Override
            public void onLocationError(String message) {
                WaitHelper.delWait();
                ToastUtils.showShort("定位失败，请重试");
                clearGaodeWmItem();
            }
        });

        // Weather results route the same way as location results: to the pending item if there is
        // one, otherwise to every weather row.
        mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(CustomWatermarkActivity.this);
        mWeatherSearchQueryHandle.setQueryWeatherResult(new WeatherSearchQueryHandle.QueryWeatherResult() {
            @Override
            public void onWeatherResult(String curWeather) {
                if (mGaodeWmItem != null) {
                    //仅重新获取当前选中项
                    GaodeData gaodeData = GaodeData.fromWeather(curWeather);
                    mGaodeWmItem.setGaodeValue(gaodeData);
                    refreshCurGaodeItem();
                } else {
                    //未选中项刷新列表中的天气项
                    refreshWeatherItem(curWeather);
                }
            }

            @Override
            public void onWeatherError(int code) {
                // Clearing the pending item here means the next click starts a fresh fetch and
                // stale state is not reused.
                ToastUtils.showShort("获取失败，请重试");
                clearGaodeWmItem();
            }
        });
    }

    //根据城市查询天气
    public final void queryCurWeather(String city) {
        // A fix without a city skips the query and clears the pending item, so no editor opens.
        if (city != null) {
            mWeatherSearchQueryHandle.queryCurWeather(city);
        } else {
            ToastUtils.showShort("获取失败，请重试");
            clearGaodeWmItem();
        }
    }

    /**
     * Resets both pending fields together; -1 matches mPosition's initial value.
     */
    public final void clearGaodeWmItem() {
        mGaodeWmItem = null;
        mPosition = -1;
    }

    //刷新高德水印项
    public final void refreshCurGaodeItem() {
        // The row is looked up again by item rather than trusting mPosition, and the notify is
        // skipped when the lookup returns a negative index. categoryOperate still receives the
        // stored mPosition, and the pending state is cleared only afterwards so later callbacks
        // see nothing pending.
        mGaodeWmItem.setSelect(true);
        int gaodePosition = mAdapter.getItemPosition(mGaodeWmItem);
        if (gaodePosition >= 0) {
            mAdapter.notifyItemChanged(gaodePosition);
        }
        categoryOperate(mGaodeWmItem, mPosition);
        clearGaodeWmItem();
    }

    //刷新天气项
    public final void refreshWeatherItem(String curWeather) {
        // Uses an index loop so that each weather row can be notified at its own position.
        for (int i = 0; i < mWmItemList.size(); i++) {
            BaseWmItem wmItem = mWmItemList.get(i);
            if (wmItem instanceof WeatherWmItem) {
                ((WeatherWmItem) wmItem).setWeather(curWeather);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAllGetItem(AMapLocation aMapLocation) {
        // One GaodeData built from the fix is shared by every location-backed item. A single full
        // refresh follows only if at least one item matched and the adapter already exists.
        boolean refresh = false;
        GaodeData gaodeData = GaodeData.fromLocation(aMapLocation);
        for (BaseWmItem wmItem : mWmItemList) {
            if (wmItem instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
                if (!refresh)
                    refresh = true;
            }
        }
        if (mAdapter != null) {
            if (refresh)
                mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Stores the template and takes its item list, then reads the item code with argument 0 for
     * restoring on return.
     */
    public final void initWatermarkData(BaseWorkWmTemplate workWm) {
        mWorkWmTemplate = workWm;
        mWmItemList = mWorkWmTemplate != null ? mWorkWmTemplate.getWmItemList() : null;
        serializeCode = mWorkWmTemplate.getWmItemCode(0);
    }

    public final void loadWmItemAdapter() {
        mAdapter = new WmItemAdapter(mWmItemList);
        // Only the select icon is registered as a child view, so taps elsewhere on a row count as
        // a row click.
        mAdapter.addChildClickViewIds(R.id.iv_is_select);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mAdapter.setOnItemLongClickListener(mItemLongClickListener);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvWmItem.setAdapter(mAdapter);
        binding.rvWmItem.setHasFixedSize(true);
        binding.rvWmItem.setLayoutManager(manager);
    }

    /**
     * A row click first marks the item selected. Logos then go through the permission check. For
     * other items, interceptWmItem returns true to open the editor now, or false when an async
     * step (place picker or location fetch) opens it later.
     */
    public final OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        BaseWmItem wmItem = mAdapter.getItem(position);
        updateSelectItem(wmItem, position);
        if (wmItem instanceof LogoWmItem) {
            checkPermission(wmItem, position);
        } else if (interceptWmItem(wmItem, position)) {
            categoryOperate(wmItem, position);
        }
    };

    public final void selPic(BaseWmItem wmItem, int position) {
        // Single-image gallery pick with the camera entry hidden, cropped through an engine built
        // with 5 and 3.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new ImageFileCropEngine(5, 3))
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Collects each result's cropped path. Only the first is used, in line
                        // with the limit of one.
                        List<String> value = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            value.add(localMedia.getCutPath());
                        }
                        // The logo item stores the cropped image's file path as its base title.
                        wmItem.setBaseTitle(value.get(0));
                        //通知适配器更新对应Item项
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only logs; the item stays selected from the row click.
                        LogUtils.w(">>>走了取消");
                    }
                });
    }

    /**
     * Only ever selects, never deselects, and notifies only when the state actually changes.
     */
    public final void updateSelectItem(BaseWmItem wmItem, int position) {
        if (!wmItem.isSelect()) {
            wmItem.setSelect(true);
            //通知适配器更新对应Item项
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Only string items can be deleted, and only after confirmation. Their long press is consumed,
     * so the row's click does not also open the text dialog.
     */
    public final OnItemLongClickListener mItemLongClickListener = (adapter, view, position) -> {
        BaseWmItem wmItem = mAdapter.getItem(position);
        if (wmItem instanceof StrWmItem) {
            CenterDialog centerDialog = new CenterDialog(this,
                    R.layout.dialog_show_tip,
                    new int[]{R.id.btnCancel, R.id.btnOk},
                    false);
            centerDialog.setOnCenterClickListener((baseDialog, v) -> {
                // The dialog's listener fires for both buttons; only OK removes the item, so
                // Cancel just closes it.
                if (v.getId() == R.id.btnOk) {
                    mWorkWmTemplate.getWmItemList().remove(wmItem);//移除此项
                    mAdapter.notifyDataSetChanged();//通知适配器刷新列表
                }
            });
            centerDialog.show();
            centerDialog.setCancelable(false);
            centerDialog.setText(R.id.tvMessage, "是否删除此项？");
        }
        // Returning true consumes the press for string items; other items fall through to normal
        // handling.
        return wmItem instanceof StrWmItem;
    };

    /**
     * PlaceWmItem is tested first, so it goes to the place picker even if it is also a
     * location-backed item.
     */
    public final boolean interceptWmItem(BaseWmItem wmItem, int position) {
        if (wmItem instanceof PlaceWmItem) {
            //跳转地点选择界面
            Intent intent = new Intent(CustomWatermarkActivity.this, LocationListActivity.class);
            // The chosen place comes back in onActivityResult with request code 202 and result
            // code 203.
            startActivityForResult(intent, 202);
            return false;
        } else if (wmItem instanceof BaseGaodeWmItem) {
            //从高德地图获取的数据，通过定位获取
            WaitHelper.showWait(this);
            // The pending fields are set before startLocation so that the callback can find them.
            mGaodeWmItem = (BaseGaodeWmItem) wmItem;
            mPosition = position;
            mLocationHandle.startLocation();
            return false;
        }
        return true;
    }

    /**
     * StrWmItem is tested before FormatInterface, so string items always get the text dialog. A
     * VerifyWmItem that implements FormatInterface gets no editor, and any other type does
     * nothing.
     */
    public final void categoryOperate(BaseWmItem wmItem, int position) {
        if (wmItem instanceof StrWmItem) {
            //继承StrWmItem项的，使用输入法为内容，替换value
            showInputStrDialog(getCenterPopupView((StrWmItem) wmItem, position));
        } else if (wmItem instanceof FormatInterface) {
            if (wmItem instanceof VerifyWmItem)
                return;
            FormatInterface formatInterface = (FormatInterface) wmItem;
            //实现FormatInterface的item，使用底部弹出的format选择为内容
            showBottomTimeFormatDialog(new CustomBottomPopupView(CustomWatermarkActivity.this,
                    formatInterface));
        }
    }

    /**
     * An inner, non-static class so that it can reach the activity's mAdapter to refresh the
     * edited row after a format is picked.
     */
    public class CustomBottomPopupView extends BottomPopupView {
        public FormatAdapter adapter;
        public FormatInterface mFormatInterface;

        /**
         * The format list and adapter are built in the constructor, before onCreate attaches them
         * to the RecyclerView. initData must come first because the adapter wraps formatList.
         */
        public CustomBottomPopupView(@NonNull CustomWatermarkActivity context, FormatInterface formatInterface) {
            super(context);
            mWeakReference = new WeakReference<>(context);
            mFormatInterface = formatInterface;
            initData();
            loadFormatAdapter();
        }

        public WeakReference<CustomWatermarkActivity> mWeakReference;

        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_bottom_format_list;
        }

        public List<FormatBean> formatList;

        @Override
        public void onCreate() {
            super.onCreate();
            // Runs after the popup inflates its layout, which is why the RecyclerView is looked up
            // here rather than in the constructor.
            LinearLayoutManager manager = new LinearLayoutManager(CustomWatermarkActivity.this, RecyclerView.VERTICAL, false);
            RecyclerView rv = findViewById(R.id.rv_format);
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(manager);
        }

        /**
         * The item fills the list with its preview formats, then flags the one currently in use.
         */
        public final void initData() {
            formatList = new ArrayList<>();
            //初始化format
            mFormatInterface.getPreviewFormats(formatList);
            //格式化
            mFormatInterface.markUseFormat(formatList);//修改选中状态
        }

        public final void loadFormatAdapter() {
            adapter = new FormatAdapter(formatList);
            adapter.setOnItemClickListener(mItemClickListener);
        }

        /**
         * Keeps exactly one format selected, writes it back to the watermark item, refreshes that
         * row, then closes the popup.
         */
        public final OnItemClickListener mItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Reads from the popup's own FormatAdapter field rather than the adapter1
                // parameter.
                FormatBean curBean = adapter.getItem(position);
                setCurFormatSelect(curBean);
                updateCurWmItem(curBean);
                CustomBottomPopupView.this.dismiss();
            }

            public final void setCurFormatSelect(FormatBean curBean) {
                // Clears every flag before setting the chosen one, so at most one bean stays
                // selected.
                for (FormatBean bean : formatList) {
                    bean.setSelect(false);
                }
                curBean.setSelect(true);
            }

            public final void updateCurWmItem(FormatBean curBean) {
                mFormatInterface.setFormat(curBean);
                // The interface instance came from a BaseWmItem in categoryOperate, so the cast
                // holds. A negative index skips the notify.
                BaseWmItem wmItem = (BaseWmItem) mFormatInterface;
                int wmPosition = mAdapter.getItemPosition(wmItem);
                if (wmPosition >= 0) {
                    mAdapter.notifyItemChanged(wmPosition);
                }
            }
        };

    }

    @SuppressLint("NonConstantResourceId")
    public final OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        BaseWmItem wmItem = mAdapter.getItem(position);
        LogUtils.w(">>>走了点击1");
        switch (view.getId()) {
            case R.id.iv_is_select:
                //不是最终项时切换选中状态
                if (!wmItem.isFinal()) {
                    wmItem.setSelect(!wmItem.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
                break;
        }
    };

    public final void showCustomSetPopup() {
        // The popup opens at the top of the decor view. Confirm appends a new string item, and
        // cancel hides the keyboard first so it does not linger after the popup closes.
        commonPopupWindow = PopupHolder.topPopupWindow(mActivity, R.layout.popup_custom_watermark, new CustomWatermarkPopup(new CustomWatermarkPopup.OnCustomWatermarkClickListener() {
            @Override
            public void onCancelClick() {
                KeyboardUtils.hideSoftInput(commonPopupWindow.getContentView());
                commonPopupWindow.dismiss();
            }

            @Override
            public void onConfirmClick(String title, String content) {
                //添加新的水印项
                StrWmItem strWmItem = new StrWmItem(title);
                // New items start selected. A colon is appended to the title, so "Team" becomes
                // "Team：", and the content becomes the value.
                strWmItem.setSelect(true);
                strWmItem.setBaseTitle(title + "：");
                strWmItem.setValue(content);
                mWorkWmTemplate.getWmItemList().add(strWmItem);
                mAdapter.notifyDataSetChanged();
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    public final void showInputStrDialog(CenterPopupView popupView) {
        // Touching outside does not dismiss the dialog, so input is only left through its own
        // buttons.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(popupView)
                .show();
    }

    public final void showBottomTimeFormatDialog(CustomBottomPopupView popupView) {
        // Dragging is disabled, so the sheet closes only through a format choice or the library's
        // default dismissal.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(popupView)
                .show();
    }

    public final CenterPopupView getCenterPopupView(StrWmItem strWmItem, int position) {
        // An anonymous popup that captures the item and its row, so the OK button can write the
        // value and refresh exactly that row.
        return new CenterPopupView(this) {
            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_top_item_content;
            }

            @Override
            public void onCreate() {
                super.onCreate();
                EditText et = findViewById(R.id.et_content);
                setEtValue(et);
                findViewById(R.id.btn_pop_win_cancel).setOnClickListener(view -> {
                    dismiss();
                });
                findViewById(R.id.btn_pop_win_ok).setOnClickListener(view -> {
                    String s = getValue(et);
                    // A null value means the input was empty after trimming; the dialog stays open
                    // and a toast is shown instead.
                    if (s != null) {
                        strWmItem.setValue(s);
                        mAdapter.notifyItemChanged(position);
                        dismiss();
                    }
                });
            }

            // An existing preview value fills the field, otherwise a hint is shown. A max length
            // of zero or less leaves input unlimited.
            public final void setEtValue(EditText et) {
                int maxLen = strWmItem.getMaxLen();
                String previewValue = strWmItem.getPreviewValue();
                if (previewValue != null)
                    et.setText(previewValue);
                else
                    et.setHint("请输入内容");
                if (maxLen > 0)
                    et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
            }

            public final String getValue(EditText et) {
                String wmValue = getEtValue(et);
                if (wmValue != null) {
                    return wmValue;
                }
                ToastUtils.showShort("内容不能为空");
                return null;
            }
        };
    }

    /**
     * Trims the input, so "  " and "" both give null; a null EditText also gives null.
     */
    public static String getEtValue(EditText et) {
        if (et != null) {
            String value = et.getText().toString().trim();
            if ("".equals(value))
                return null;
            return value;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a place pick (202) that returns 203 with data is handled; other results are
        // ignored.
        if (data != null) {
            if (requestCode == 202
                    && resultCode == 203) {
                PoiItem mapResult = data.getParcelableExtra("mapActivity_Result_PoiBean");
                //高德具体数据
                updatePlaceWmItem(mapResult);
            }
        }
    }

    /**
     * Every location-backed item receives the chosen POI's data, not only the place row. setList
     * then hands the list to the adapter again, which redraws all rows.
     */
    public void updatePlaceWmItem(PoiItem mapResult) {
        //对应poi数据
        GaodeData gaodeData = GaodeData.fromPoiItem(mapResult);
        for (BaseWmItem wmItem : mWmItemList) {
            if (wmItem instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
            }
        }
        mAdapter.setList(mWmItemList);
    }

    /**
     * With storage granted the gallery opens at once. Otherwise the flag is set before the first
     * request; from then on, logo clicks show the toast and open the permission settings page
     * instead of requesting again.
     */
    public final void checkPermission(BaseWmItem wmItem, int position) {
        // With storage already granted, the gallery opens directly.
        if (XXPermissions.isGranted(mActivity, Permission.Group.STORAGE)) {
            selPic(wmItem, position);
            return;
        }
        if (isReqPermission) {
            ToastUtils.showShort("您已拒绝该权限申请，请给予权限后再继续使用!");
            XXPermissions.startPermissionActivity(mActivity);
            return;
        }
        // Set before the request runs, so even a granted request makes later ungranted clicks go
        // straight to settings.
        isReqPermission = true;
        XXPermissions.with(mActivity)
                // 申请存储权限组
                .permission(Permission.Group.STORAGE)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
                        // Runs the default request first, then shows a persistent notice built
                        // from a string resource with its spaces removed.
                        IPermissionInterceptor.super.requestPermissions(activity, callback, permissions);
                        popNotification = PopNotification.show(getString(R.string.interceptor_read_permission_tip).replaceAll(" ", "")).noAutoDismiss();
                    }
                })
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does not open the gallery; the notice is dismissed
                        // either way.
                        if (all) {
                            selPic(wmItem, position);
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With a permanent denial, the system settings page opens for the denied
                        // permissions.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                        if (popNotification != null)
                            popNotification.dismiss();
                    }
                });
    }
}
