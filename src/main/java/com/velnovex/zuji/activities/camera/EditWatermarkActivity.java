/*
 * Receives a watermark template, shows its items in WmItemAdapter, and edits them in place: the
 * checkbox toggles visibility, and a row tap opens the place list (request 202, result 203), a
 * location fix, a text dialog or a format sheet, depending on the item's type. A location fix for
 * a weather item triggers a second, weather query by city. Both paths report through the listener
 * methods and end in refreshGaodeItem or failGaodeItem, which clear mGaodeWmItem. Save writes the
 * template with code 0, restores the entry code and returns it with 1030.
 */
package com.velnovex.zuji.activities.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.FormatAdapter;
import com.velnovex.zuji.adapter.camera.WmItemAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityEditWatermarkBinding;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.FormatInterface;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.model.watermark_item.VerifyWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.utils.WaitHelper;
import com.velnovex.zuji.utils.handle.LocationHandle;
import com.velnovex.zuji.utils.handle.WeatherSearchQueryHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模板的水印项：显示/隐藏、文字、格式、地点，重新定位获取位置类的项；保存后以 1030 和
 * "wmAssemblyActivity_Return_WorkWmTemplate" 返回模板（请求码 1020，extra "toWmAssemblyActivity_BaseWorkWmTemplate"）
 */
public class EditWatermarkActivity extends BaseActivity<ActivityEditWatermarkBinding>
        implements LocationHandle.LocationResult, WeatherSearchQueryHandle.QueryWeatherResult {
    private BaseWorkWmTemplate mWorkWmTemplate;
    /**
     * The template's own item list, edited in place, so the template carries every change when it
     * is returned.
     */
    private List<BaseWmItem> mWmItemList;
    private WmItemAdapter mAdapter;
    /**
     * Created on the first location request and reused for later taps.
     */
    private LocationHandle mLocationHandle;
    private WeatherSearchQueryHandle mWeatherSearchQueryHandle;
    /**
     * 正在定位或查天气的项，没有时为 null
     */
    private BaseGaodeWmItem mGaodeWmItem;
    /**
     * The item code the template arrived with, restored after the code-0 save.
     */
    private int serializeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_watermark;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        mWorkWmTemplate = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        serializeCode = mWorkWmTemplate.getWmItemCode(0);
        mWmItemList = mWorkWmTemplate.getWmItemList();
        binding.tvWmTitle.setText(mWorkWmTemplate.getTitle());
        mAdapter = new WmItemAdapter(mWmItemList);
        mAdapter.addChildClickViewIds(R.id.iv_is_select);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BaseWmItem wmItem = mWmItemList.get(position);
            // Items reporting isFinal ignore the checkbox and keep their visibility.
            if (!wmItem.isFinal()) {
                wmItem.setSelect(!wmItem.isSelect());
                mAdapter.notifyItemChanged(position);
            }
        });
        // A row tap always makes the item visible before opening its editor.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(mWmItemList.get(position), position));
        binding.rvWmItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvWmItem.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // 与自定义水印相同：模板以 0 保存到自己的文件，带着进入时的 code 返回
        binding.tvSaveWmBtn.setOnClickListener(v -> {
            mWorkWmTemplate.setWmItemCode(0);
            mWorkWmTemplate.saveSerialize();
            mWorkWmTemplate.setWmItemCode(serializeCode);
            Intent intent = new Intent();
            intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", mWorkWmTemplate);
            setResult(1030, intent);
            finish();
        });
    }

    /**
     * 点击的项先设为显示，再按类型打开地点选择、定位、文字输入或格式选择
     */
    private void onItemClick(BaseWmItem wmItem, int position) {
        if (!wmItem.isSelect()) {
            wmItem.setSelect(true);
            mAdapter.notifyItemChanged(position);
        }
        // PlaceWmItem is tested before BaseGaodeWmItem, so it opens the place list instead of a
        // fresh location fix.
        if (wmItem instanceof PlaceWmItem) {
            startActivityForResult(new Intent(this, LocationListActivity.class), 202);
        } else if (wmItem instanceof BaseGaodeWmItem) {
            // Remembered so the asynchronous callbacks know which row to fill.
            mGaodeWmItem = (BaseGaodeWmItem) wmItem;
            // The wait dialog stays until refreshGaodeItem or failGaodeItem removes it.
            WaitHelper.showWait(this);
            if (mLocationHandle == null) {
                mLocationHandle = new LocationHandle(this);
                mLocationHandle.setLocationResult(this);
            }
            mLocationHandle.startLocation();
        } else if (wmItem instanceof StrWmItem) {
            showInputDialog((StrWmItem) wmItem, position);
        } else if (wmItem instanceof FormatInterface && !(wmItem instanceof VerifyWmItem)) {
            showFormatDialog((FormatInterface) wmItem);
        }
    }

    @Override
    public void onLocationResult(AMapLocation aMapLocation) {
        // Null when no request is pending, for example after a result was already handled, so late
        // callbacks are ignored.
        if (mGaodeWmItem == null) {
            return;
        }
        // Non-weather items take the location data directly. Weather items need a non-empty city
        // and then a second query, whose answer arrives in onWeatherResult.
        if (!(mGaodeWmItem instanceof WeatherWmItem)) {
            mGaodeWmItem.setGaodeValue(GaodeData.fromLocation(aMapLocation));
            refreshGaodeItem();
        } else if (aMapLocation.getCity() == null || aMapLocation.getCity().isEmpty()) {
            failGaodeItem("获取失败，请重试");
        } else {
            // Created lazily on the first weather request, like the location handle.
            if (mWeatherSearchQueryHandle == null) {
                mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(this);
                mWeatherSearchQueryHandle.setQueryWeatherResult(this);
            }
            mWeatherSearchQueryHandle.queryCurWeather(aMapLocation.getCity());
        }
    }

    @Override
    public void onLocationError(String message) {
        // The handle's message is not shown; the user always sees the permission hint.
        failGaodeItem("定位失败，请检查定位权限后重试");
    }

    @Override
    public void onWeatherResult(String weather) {
        if (mGaodeWmItem != null) {
            mGaodeWmItem.setGaodeValue(GaodeData.fromWeather(weather));
            refreshGaodeItem();
        }
    }

    @Override
    public void onWeatherError(int code) {
        // The error code is not shown; the same retry toast as a missing city is used.
        failGaodeItem("获取失败，请重试");
    }

    /**
     * 刷新定位得到的项；经纬度这类有格式的项接着打开格式选择
     */
    private void refreshGaodeItem() {
        WaitHelper.delWait();
        BaseGaodeWmItem item = mGaodeWmItem;
        // Cleared before the format sheet opens, so a second callback cannot write into this item
        // again.
        mGaodeWmItem = null;
        mAdapter.notifyItemChanged(mWmItemList.indexOf(item));
        // Items with formats, such as coordinates, continue straight into choosing one.
        if (item instanceof FormatInterface) {
            showFormatDialog((FormatInterface) item);
        }
    }

    private void failGaodeItem(String tip) {
        WaitHelper.delWait();
        ToastUtils.showShort(tip);
        // The item is marked as failed and redrawn only when a request is still pending.
        if (mGaodeWmItem != null) {
            mGaodeWmItem.setLoadFailed();
            mAdapter.notifyItemChanged(mWmItemList.indexOf(mGaodeWmItem));
            mGaodeWmItem = null;
        }
    }

    private void showInputDialog(StrWmItem strWmItem, int position) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    public int getImplLayoutId() {
                        return R.layout.dialog_top_item_content;
                    }

                    @Override
                    public void onCreate() {
                        EditText et = findViewById(R.id.et_content);
                        // A max length of 0 or less means no length limit.
                        if (strWmItem.getMaxLen() > 0) {
                            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(strWmItem.getMaxLen())});
                        }
                        et.setText(strWmItem.getPreviewValue());
                        et.setHint("请输入内容");
                        findViewById(R.id.btn_pop_win_cancel).setOnClickListener(v -> dismiss());
                        findViewById(R.id.btn_pop_win_ok).setOnClickListener(v -> {
                            // Null from getEtValue is treated as empty input and keeps the dialog
                            // open.
                            String value = CustomWatermarkActivity.getEtValue(et);
                            if (value == null) {
                                ToastUtils.showShort("内容不能为空");
                                return;
                            }
                            strWmItem.setValue(value);
                            mAdapter.notifyItemChanged(position);
                            dismiss();
                        });
                    }
                })
                .show();
    }

    @SuppressWarnings("unchecked")
    private void showFormatDialog(FormatInterface formatItem) {
        List<FormatBean> formats = new ArrayList<>();
        // The list is filled with the preview formats first, then the item marks the one it
        // currently uses.
        formatItem.getPreviewFormats(formats);
        formatItem.markUseFormat(formats);
        FormatAdapter formatAdapter = new FormatAdapter(formats);
        BottomPopupView popupView = new BottomPopupView(this) {
            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_bottom_format_list;
            }

            @Override
            public void onCreate() {
                RecyclerView rv = findViewById(R.id.rv_format);
                rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                rv.setAdapter(formatAdapter);
            }
        };
        // Set after popupView exists, so choosing a format can close the sheet.
        formatAdapter.setOnItemClickListener((adapter, view, position) -> {
            formatItem.setFormat(formats.get(position));
            // The row is found by identity in the item list, since formatItem is the same object
            // as the list entry.
            mAdapter.notifyItemChanged(mWmItemList.indexOf(formatItem));
            popupView.dismiss();
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(popupView)
                .show();
    }

    /**
     * 选择的地点填入所有位置类的项
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && resultCode == 203 && data != null) {
            // A chosen place from the list (result 203) is converted once into GaodeData.
            PoiItem poiItem = data.getParcelableExtra("mapActivity_Result_PoiBean");
            GaodeData gaodeData = GaodeData.fromPoiItem(poiItem);
            // Every location-based item, not just the tapped one, receives the chosen place.
            for (BaseWmItem wmItem : mWmItemList) {
                if (wmItem instanceof BaseGaodeWmItem) {
                    ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WaitHelper.delWait();
        // The location client inside the handle is destroyed only if a location request ever
        // created it.
        if (mLocationHandle != null && mLocationHandle.mLocationClient != null) {
            mLocationHandle.mLocationClient.onDestroy();
        }
    }
}
