/*
 * Picks colours for a QR code with a live preview and returns the edited QrInfoBean. The bean
 * arrives under "intent_qr_color_bean" and is rendered at once. Both buttons open the same colour
 * grid popup, and isCodeBg tells it whether a pick sets the code background colour or the outer
 * background colour. Every pick updates the bean, redraws the preview and closes the popup, and
 * saving returns the bean under "intent_result_qr_bean".
 */
package com.velnovex.zuji.activities.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.ColorPickerAdapter;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityQrcolorBinding;
import com.velnovex.zuji.model.QrColorBean;
import com.velnovex.zuji.model.QrInfoBean;
import com.velnovex.zuji.utils.QrCodeUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

//二维码颜色
public class QRColorActivity extends BaseActivity<ActivityQrcolorBinding> {

    public Bitmap bitmap;
    public QrInfoBean qrInfoBean;
    public CommonPopupWindow commonPopupWindow;

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        qrInfoBean = getIntent().getParcelableExtra("intent_qr_color_bean");
        createQrCode();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        // tvBgSelect edits bgColor and tvCodeBgSelect edits codeBgColor, chosen by the flag passed
        // here.
        binding.tvBgSelect.setOnClickListener(v -> {
            showColorPicker(false);
        });
        binding.tvCodeBgSelect.setOnClickListener(v -> {
            showColorPicker(true);
        });
        // 保存并返回二维码页面
        binding.tvSave.setOnClickListener(v -> {
            Intent resultIntent = new Intent(QRColorActivity.this, QRResultActivity.class);
            resultIntent.putExtra("intent_result_qr_bean", qrInfoBean);
            setResult(RESULT_OK, resultIntent);
            finish();
        });
    }

    /**
     * Renders the current bean and shows it; called once at start and after every colour pick.
     */
    private void createQrCode() {
        bitmap = QrCodeUtils.createCodeBitmap(this, qrInfoBean);
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    public void showColorPicker(boolean isCodeBg) {
        // Only one picker is open at a time, and a tap while it shows does nothing. A fresh window
        // and popup are built for every opening, so the flag always matches the button that was
        // tapped.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        ColorSelectPopup popup = new ColorSelectPopup(isCodeBg);
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_color_picker)
                .setBackGroundLevel(0.8f)
                .setViewOnclickListener(popup)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopInAnimal)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public class ColorSelectPopup implements CommonPopupWindow.ViewInterface {
        public boolean isCodeBg;

        public ColorSelectPopup(boolean isCodeBg) {
            this.isCodeBg = isCodeBg;
        }

        @Override
        public void getChildView(View view, int layoutResId) {
            RecyclerView rv_color = view.findViewById(R.id.rv_color);
            //  颜色
            ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(QrColorBean.getColorList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QRColorActivity.this, 5);
            rv_color.setLayoutManager(gridLayoutManager);
            rv_color.setAdapter(colorPickerAdapter);
            // The picked colour string is stored as is, and the redraw comes before dismiss so the
            // preview is already updated when the popup closes.
            colorPickerAdapter.setOnItemClickListener((position, color) -> {
                if (isCodeBg) {
                    qrInfoBean.setCodeBgColor(color);
                } else {
                    qrInfoBean.setBgColor(color);
                }
                createQrCode();
                commonPopupWindow.dismiss();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcolor;
    }
}
