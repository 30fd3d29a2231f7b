/*
 * Imitates the library's single-layout adapter, with convert per row and row, long-press and
 * child-click listeners, but without its header, footer, empty-view or load-more rows, so
 * positions and getItemCount cover the list alone.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseQuickAdapter (not served here): one row layout, the list it
 * was given (kept by reference, as the library does), convert() per row, and row / long / child click listeners.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private final List<T> data;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        VH holder = createBaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        // Listeners are attached to every row here and read at tap time, while the library
        // attaches one only if its listener is already set when the row is created.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    /** Rows use BaseViewHolder; an adapter with its own holder type overrides this. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // The library instantiates the declared holder class by reflection; this stub always
        // builds a plain BaseViewHolder.
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException(this + " is not attached to a RecyclerView");
        }
        return context;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(@Nullable T item) {
        return item != null ? data.indexOf(item) : -1;
    }

    /** Replaces the rows (the same list passed back is re-read) and redraws them all. */
    public void setList(@Nullable Collection<? extends T> list) {
        List<T> copy = list != null ? new ArrayList<>(list) : new ArrayList<>();
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
}
