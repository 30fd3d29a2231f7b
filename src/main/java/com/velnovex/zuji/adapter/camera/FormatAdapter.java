/*
 * Lists format choices through BaseQuickAdapter, which inflates item_format for each item and
 * calls convert to fill it. Each row shows the format's preview value, coloured mainColor when the
 * format is selected and c_6e7d98 otherwise.
 */
package com.velnovex.zuji.adapter.camera;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FormatAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {

    public FormatAdapter(@Nullable List<FormatBean> data) {
        super(R.layout.item_format,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FormatBean format) {
        holder.setText(R.id.tv_format,format.getPreviewValue())
                .setTextColor(R.id.tv_format,getColorId(format));
    }

    /**
     * Resolves the colour resource through the adapter's context into a colour int, because
     * setTextColor takes a colour value, not a resource id.
     */
    public final int getColorId(FormatBean format) {
        int colorId = format.isSelect() ? R.color.mainColor : R.color.c_6e7d98;
        return ContextCompat.getColor(getContext(),colorId);
    }
}
