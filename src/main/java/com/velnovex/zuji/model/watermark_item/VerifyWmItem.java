/*
 * Verify-badge toggle whose format is a one-element String array. showVerify in the template reads
 * that element, and the empty loadWmValues keeps the item out of the text lists.
 */
package com.velnovex.zuji.model.watermark_item;

import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;

import java.util.Arrays;
import java.util.List;

/**
 * 验证标识项：模板据它显示或隐藏“已验证”标识，不生成文字行。FORMATS[0] 表示显示标识
 */
public class VerifyWmItem extends BaseWmItem<String> implements FormatInterface<String[]> {
    public static final String[][] FORMATS = {{"显示验证标识"}, {"隐藏验证标识"}};

    /**
     * By default the badge is shown.
     */
    private FormatBean<String[], String> format = new FormatBean<>(FORMATS[0]);

    public VerifyWmItem(String itemKey) {
        super(itemKey);
    }

    public FormatBean<String[], String> getFormat() {
        return format;
    }

    @Override
    public void setFormat(FormatBean<String[], String> format) {
        this.format = format;
    }

    @Override
    public String getPreviewValue() {
        return format.getFormat()[0];
    }

    @Override
    public void getPreviewFormats(List<FormatBean> formats) {
        for (String[] f : FORMATS) {
            // Each entry's preview sample is the array's own label.
            formats.add(new FormatBean<>(f, f[0]));
        }
    }

    @Override
    public void markUseFormat(List<FormatBean> formats) {
        for (FormatBean bean : formats) {
            // Arrays.equals compares contents, so an array restored from a serialized template
            // still matches its FORMATS entry even though it is a different object.
            bean.setSelect(Arrays.equals((String[]) bean.getFormat(), format.getFormat()));
        }
    }

    @Override
    public void loadWmValues(List<String> values) {
    }
}
