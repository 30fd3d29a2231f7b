/*
 * Lets the user type caption text for a QR code and pick its size and colour, then returns the
 * edited QrInfoBean to the caller as the activity result. The bean arrives under
 * "intent_text_qr_bean". initView restores any saved text, size and colour from it, and the colour
 * grid and the slider keep fontColor and fontSize in step with the live preview in etContents.
 * Saving copies those values into the bean and sends it back under "intent_result_qr_bean".
 */
package com.velnovex.zuji.activities.qrcode;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.ColorPickerAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityQraddTextBinding;
import com.velnovex.zuji.model.QrColorBean;
import com.velnovex.zuji.model.QrInfoBean;

//二维码添加文字
public class QRAddTextActivity extends BaseActivity<ActivityQraddTextBinding> {
    /**
     * Size in sp and colour string that are written into the bean on save; the starting values
     * match the defaults restored when the caption is empty.
     */
    public int fontSize = 16;
    public String fontColor = "#333333";
    public QrInfoBean qrInfoBean;

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        qrInfoBean = getIntent().getParcelableExtra("intent_text_qr_bean");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // The slider starts at the default 16 and is moved to the stored size below when the bean
        // already holds text.
        binding.rangeValue.setProgress(16);
        binding.rangeValue.setIndicatorTextDecimalFormat("0");
        // 先只支持回显文字相关配置
        if (!TextUtils.isEmpty(qrInfoBean.getCodeText())) {
            fontSize = qrInfoBean.getCodeTextSize();
            fontColor = qrInfoBean.getCodeTextColor();
            binding.etContents.setText(qrInfoBean.getCodeText());
            binding.etContents.setTextSize(qrInfoBean.getCodeTextSize());
            binding.etContents.setTextColor(Color.parseColor(qrInfoBean.getCodeTextColor()));
            binding.rangeValue.setProgress(qrInfoBean.getCodeTextSize());
        }
        //  颜色
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(QrColorBean.getColorList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvColor.setLayoutManager(gridLayoutManager);
        binding.rvColor.setAdapter(colorPickerAdapter);
        colorPickerAdapter.setOnItemClickListener((position, color) -> {
            binding.etContents.setTextColor(Color.parseColor(color));
            fontColor = color;
        });
        // 字号
        binding.rangeValue.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The float value is truncated, so 17.8 becomes 17 both for the preview size and
                // for fontSize.
                binding.etContents.setTextSize((int) leftValue);
                fontSize = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // 保存并返回二维码页面
        binding.tvSave.setOnClickListener(v -> {
            String s = binding.etContents.getText().toString();
            // The text is stored even when empty, so clearing the field removes an earlier caption
            // from the bean.
            qrInfoBean.setCodeText(s);
            if (TextUtils.isEmpty(s)) {
                //  没有文字时恢复默认字号和颜色
                qrInfoBean.setCodeTextSize(16);
                qrInfoBean.setCodeTextColor("#333333");
            } else {
                qrInfoBean.setCodeTextSize(fontSize);
                qrInfoBean.setCodeTextColor(fontColor);
            }
            Intent resultIntent = new Intent(QRAddTextActivity.this, QRResultActivity.class);
            resultIntent.putExtra("intent_result_qr_bean", qrInfoBean);
            setResult(RESULT_OK, resultIntent);
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qradd_text;
    }
}
