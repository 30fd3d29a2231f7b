/*
 * Holds only the capture time that addTime and addDate read; they treat a null exif the same as
 * mill 0.
 */
package com.velnovex.zuji.model.watermark_item.ohter;

/**
 * 照片的拍摄信息；mill 为 0 表示没有拍摄时间，时间项显示实时时间
 */
public class WorkWmExif {
    private long mill;

    public long getMill() {
        return mill;
    }
}
