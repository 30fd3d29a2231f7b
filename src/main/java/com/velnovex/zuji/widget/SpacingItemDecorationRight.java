package com.velnovex.zuji.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given pixels to the right of every item of a horizontal list.
 */
public class SpacingItemDecorationRight extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecorationRight(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.right = space;
    }
}
