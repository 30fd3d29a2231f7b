/*
 * Fills a dialog layout that explains the file read/write permission, with a fixed title and body
 * text from R.string.permission_text. Agree and refuse taps are passed to the listener.
 */
package com.velnovex.zuji.popup;

import android.view.View;
import android.widget.TextView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class PermissionPopup implements CommonPopupWindow.ViewInterface {
    public OnPermissionPopupListener onPermissionPopupListener;

    public PermissionPopup(OnPermissionPopupListener onPermissionPopupListener) {
        this.onPermissionPopupListener = onPermissionPopupListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        TextView tvAgree = view.findViewById(R.id.tvAgree);
        TextView tvRefuse = view.findViewById(R.id.tvRefuse);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        String title = "文件读写权限提示";
        // The text is read through BaseUtils.getContext(), not through the inflated view's
        // context.
        String content = BaseUtils.getContext().getString(R.string.permission_text);
        tvTitle.setText(title);
        tvContent.setText(content);

        //同意
        tvAgree.setOnClickListener(v -> onPermissionPopupListener.onClickAgree());
        //拒绝
        tvRefuse.setOnClickListener(v -> onPermissionPopupListener.onClickRefuse());
    }

    public interface OnPermissionPopupListener {
        void onClickAgree();

        void onClickRefuse();
    }
}
