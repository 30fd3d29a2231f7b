/*
 * Starts the application process: it initialises the shared context in BaseUtils and the DialogX
 * library, fills the static randomInfo table once per process, and builds the watermark template
 * table before any screen opens.
 */
package com.velnovex.zuji;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.velnovex.zuji.model.WatermarkManage;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.CalculationUtils;

import java.util.Map;

public class App extends Application {
    /** 本次运行的点亮比例表，CalculationUtils.getPercentage 读取它，使同一次运行中的数字保持一致 */
    public static Map<Integer, Integer> randomInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseUtils.init(this);
        DialogX.init(this);
        randomInfo = CalculationUtils.generateFakeData();
        // 水印模板表要在任何界面读取之前建好
        WatermarkManage.initWatermarkTemp();
    }
}
