/*
 * Collects a title and content for a custom watermark, opening the keyboard on the title field as
 * soon as the view is bound. Confirm checks the title first, then the content, and shows a toast
 * for the first empty one. Only when both are non-empty does onConfirmClick receive them. Cancel
 * forwards straight to the listener.
 */
package com.velnovex.zuji.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class CustomWatermarkPopup implements CommonPopupWindow.ViewInterface {
    public OnCustomWatermarkClickListener onCustomWatermarkClickListener;

    public CustomWatermarkPopup(OnCustomWatermarkClickListener onCustomWatermarkClickListener) {
        this.onCustomWatermarkClickListener = onCustomWatermarkClickListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {

        EditText etTitle = view.findViewById(R.id.etTitle);
        EditText etContent = view.findViewById(R.id.etContent);
        KeyboardUtils.showSoftInput(etTitle);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            onCustomWatermarkClickListener.onCancelClick();
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String title = etTitle.getText().toString();
            String content = etContent.getText().toString();
            // TextUtils.isEmpty treats "" as empty but a lone space as text, so " " passes this
            // check.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showShort("标题不可为空");
            } else if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("内容不可为空");
            } else {
                onCustomWatermarkClickListener.onConfirmClick(title,content);
            }
        });

    }

    public interface OnCustomWatermarkClickListener {
        void onCancelClick();
        void onConfirmClick(String title,String content);
    }
}
