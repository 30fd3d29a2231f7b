/*
 * Builds a dialog from a layout, centred and four fifths of the screen wide. Each listed view id
 * found in the layout is wired to this dialog's onClick, which dismisses the dialog and then
 * passes the click to the listener. setText fills a TextView by id once the content is set.
 */
package com.velnovex.zuji.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.velnovex.zuji.R;

/**
 * Centred dialog on a layout. A click on any of the listened views dismisses it and is passed to
 * the listener.
 */
public class CenterDialog extends AppCompatDialog implements View.OnClickListener {
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelOnTouchOutside) {
        super(context, R.style.MyDialogStyle);
        this.listenedItems = listenedItems;
        // The content must be set before the id loop, since findViewById looks the views up in it.
        setContentView(layoutResID);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is four fifths of the display width, for example 1080 px gives 864 px.
            lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setAttributes(lp);
        }
        for (int id : listenedItems) {
            View v = findViewById(id);
            // Ids missing from the layout are skipped, so one id array can be shared by layouts
            // that lack some of the views.
            if (v != null) v.setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setText(int viewId, String text) {
        TextView tv = findViewById(viewId);
        if (tv != null) tv.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed even when no listener is set, and before the listener runs.
        dismiss();
        if (listener != null) listener.onCenterItemClick(this, v);
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClick(CenterDialog dialog, View view);
    }
}
