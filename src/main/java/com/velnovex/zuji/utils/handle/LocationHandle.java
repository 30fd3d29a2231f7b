/*
 * Wraps an AMap location client that asks for one high-accuracy fix with address data and passes
 * it to a LocationResult callback. The constructor builds the client through init, and
 * startLocation starts it, rebuilding it first if building failed. onLocationChanged splits fixes
 * by error code into onLocationResult or onLocationError. Nothing is delivered until
 * setLocationResult has supplied a callback. checkTemplateUseGaodeItem is a static helper that
 * tells callers whether a template needs location at all.
 */
package com.velnovex.zuji.utils.handle;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;

import java.lang.ref.SoftReference;

/**
 * 高德地图定位处理
 */
public class LocationHandle implements AMapLocationListener {
    // 定位客户端
    public AMapLocationClient mLocationClient;

    /**
     * A soft reference, so this handle doesn't keep the context alive; get() yields null once the
     * reference is cleared, and that null is what init then passes to the client.
     */
    public SoftReference<Context> mReference;

    public LocationResult mLocationResult;

    /**
     * constructor
     */
    public LocationHandle(Context context) {
        this.mReference = new SoftReference<>(context);
        this.init();
    }


    /**
     * Set this before startLocation; a fix that arrives while it is null is dropped with no call.
     */
    public void setLocationResult(LocationResult locationResult) {
        this.mLocationResult = locationResult;
    }

    /**
     * 初始化
     */
    public void init() {

        AMapLocationClientOption clientOption = new AMapLocationClientOption();

        // 定位模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 是否使用传感器
        clientOption.setSensorEnable(true);
        // 定位间隔
        clientOption.setInterval(10 * 1000);
        // 超时时间
        clientOption.setHttpTimeOut(10 * 1000);
        // 返回地址信息
        clientOption.setNeedAddress(true);
        //单次定位
        clientOption.setOnceLocation(true);

        // A failure while building the client is only printed. mLocationClient then keeps its
        // previous value, which is null on the first call, and startLocation reacts to that null.
        try {
            mLocationClient = new AMapLocationClient(
                    mReference.get()
            );
            mLocationClient.setLocationListener(this);
            // 设置定位参数
            mLocationClient.setLocationOption(clientOption);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    // 启动定位
    public void startLocation() {

        // When the client is null, it is rebuilt and then started. If it still can't be built,
        // the caller gets the error instead of waiting for a fix that never comes.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        } else {
            try {
                // init already catches construction errors, so a failure shows up as a still-null
                // client, checked below, rather than as an exception here.
                init();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            } else if (mLocationResult != null) {
                mLocationResult.onLocationError("定位初始化失败");
            }
        }

    }


    /**
     * 判断某个模板是否使用高德定位LBS定位功能
     *
     * @param workWmTemplate BaseWorkWmTemplate
     * @return boolean
     */
    public static boolean checkTemplateUseGaodeItem(BaseWorkWmTemplate workWmTemplate) {
        // A null template, or one with no selected BaseGaodeWmItem, gives false; the first
        // selected match returns true at once.
        if (workWmTemplate != null) {
            for (BaseWmItem item : workWmTemplate.getWmItemList()) {
                if (item.isSelect() && item instanceof BaseGaodeWmItem) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A null location, or one that arrives with no callback set, is ignored silently.
        if (aMapLocation != null) {
            if (mLocationResult != null) {
                // Error code 0 means success; any other code becomes a message carrying the code
                // and its info text.
                if (aMapLocation.getErrorCode() == 0) {
                    mLocationResult.onLocationResult(aMapLocation);
                } else {
                    String error = "》》》》》定位异常：" +
                            " location Error, ErrCode:" +
                            aMapLocation.getErrorCode() +
                            ", errInfo:" +
                            aMapLocation.getErrorInfo();
                    mLocationResult.onLocationError(error);
                }
            }
        }

    }


    /**
     * 定位成功后处理
     */
    public interface LocationResult {

        /**
         * 定位结果需要处理
         *
         * @param aMapLocation 定位结果
         */
        void onLocationResult(AMapLocation aMapLocation);

        /**
         * 地图定位出现异常
         *
         * @param message  错误消息
         */
        default void onLocationError(String message) {

        }

    }

}
