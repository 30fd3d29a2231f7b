/*
 * Shows every filter from CameraFilterBean.getAllFilter in a five-column grid and reports taps to
 * the host. A tap stores the tapped position on the adapter, redraws all cells, then hands the
 * chosen Filters to the listener. The close icon only forwards a close callback.
 */
package com.velnovex.zuji.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.CameraFilterAdapter;
import com.velnovex.zuji.model.CameraFilterBean;
import com.velnovex.zuji.model.filter.Filters;
import com.velnovex.zuji.widget.CommonPopupWindow;

public class CameraFilterPopup implements CommonPopupWindow.ViewInterface {


    /**
     * Holds the OnCameraFilterListener given to the constructor. Both handlers check it for null
     * before calling it.
     */
    public OnCameraFilterListener onSettingClickListener;

    public CameraFilterPopup(OnCameraFilterListener onCameraFilterListener) {
        this.onSettingClickListener = onCameraFilterListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView ivClose = view.findViewById(R.id.ivClose);
        RecyclerView rvFilter = view.findViewById(R.id.rvFilter);
        rvFilter.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
        CameraFilterAdapter cameraFilterAdapter = new CameraFilterAdapter(CameraFilterBean.getAllFilter());
        rvFilter.setAdapter(cameraFilterAdapter);
        ivClose.setOnClickListener(v -> {
            if (onSettingClickListener != null) {
                onSettingClickListener.onCloseClick();
            }
        });
        cameraFilterAdapter.setOnItemClickListener((positionIndex, filterBean) -> {
            // positionIndex marks the highlighted cell. notifyDataSetChanged rebinds every cell,
            // so the old highlight clears and the new one appears.
            cameraFilterAdapter.positionIndex = positionIndex;
            cameraFilterAdapter.notifyDataSetChanged();
            if (onSettingClickListener != null) {
                onSettingClickListener.onAdapterItemClick(filterBean);
            }
        });
    }
    public interface OnCameraFilterListener {
        void onCloseClick();

        void onAdapterItemClick(Filters filterBean);
    }
}
