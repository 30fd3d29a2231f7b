package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Stand-in for BaseRecyclerViewAdapterHelper 3.x's OnItemLongClickListener (not served here): a long press on a row. */
public interface OnItemLongClickListener {
    /** Returns true when the press is consumed. */
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
