/*
 * BaseQuickAdapter calls convert once per row with that row's item. The dot shows whether the item
 * is selected, and final items are dimmed to 40% opacity. Only a LogoWmItem with a non-null
 * getBaseTitle shows the icon view, which is loaded through Glide.
 */
package com.velnovex.zuji.adapter.camera;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.zuji.R;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.LogoWmItem;

import java.util.List;

/**
 * 水印编辑页的水印项列表：左侧圆点为是否显示（最终项不能取消），中间为项名和当前内容，Logo 项显示所选图片
 */
public class WmItemAdapter extends BaseQuickAdapter<BaseWmItem, BaseViewHolder> {

    public WmItemAdapter(@Nullable List<BaseWmItem> data) {
        super(R.layout.rv_item_wm_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseWmItem item) {
        String value = item.getPreviewValue();
        holder.setText(R.id.tv_wm_item_title, item.getItemKey())
                .setText(R.id.tv_wm_item_content, TextUtils.isEmpty(value) ? "未填写" : value);
        ImageView ivSelect = holder.getView(R.id.iv_is_select);
        ivSelect.setImageResource(item.isSelect() ? R.mipmap.wm_item_sel : R.mipmap.wm_item_unsel);
        ivSelect.setAlpha(item.isFinal() ? 0.4f : 1f);
        ImageView ivLogo = holder.getView(R.id.iv_wm_item_icon);
        // For a logo item, getBaseTitle supplies what Glide loads. Without it the icon view is
        // hidden, so a recycled row does not keep another row's image.
        boolean hasLogo = item instanceof LogoWmItem && item.getBaseTitle() != null;
        ivLogo.setVisibility(hasLogo ? View.VISIBLE : View.GONE);
        if (hasLogo) {
            Glide.with(getContext()).load(item.getBaseTitle()).into(ivLogo);
        }
    }
}
