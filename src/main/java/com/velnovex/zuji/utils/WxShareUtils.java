/*
 * Shares a web page to WeChat through the open SDK and builds its thumbnail from a bitmap.
 * shareWeb wraps url, title and description in a WXMediaMessage and takes the thumbnail from the
 * recycling bmpToByteArray overload. It then sends the request to a chat or to the timeline. That
 * overload keeps re-encoding at lower JPEG quality, through the quality overload, until the bytes
 * fit in 32 KB.
 */
package com.velnovex.zuji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {

    public static void shareWeb(Context context,
                                String appId,
                                String url,
                                String title,
                                String description,
                                Bitmap picBmp,
                                boolean isMoment) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Without WeChat installed, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // needRecycle is true, so picBmp is recycled here and the caller can't draw it afterwards.
        msg.thumbData = bmpToByteArray(picBmp, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        //0=WXSceneSession 分享给微信好友 1=WXSceneTimeline 分享到朋友圈
        if (isMoment) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int quality = 100;
        byte[] result = bmpToByteArray(bmp, quality);
        // Quality steps down by 10 from 100 to 10, then by 1 down to 1. At 0 the loop stops, so a
        // bitmap still over 32768 bytes at quality 1 is returned anyway.
        while (result.length > 32 * 1024) {
            if (quality > 10) {
                quality -= 10;
            } else {
                quality--;
            }
            if (quality <= 0) {
                break;
            }
            result = bmpToByteArray(bmp, quality);
        }

        if (needRecycle) {
            bmp.recycle();
        }
        return result;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, int quality) {
        // Both sides take the shorter dimension, so the thumbnail is a top-left square crop; for
        // example, a 400x300 bitmap gives a 300x300 one.
        int w = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        int h = bmp.getHeight() > bmp.getWidth() ? bmp.getWidth() : bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        while (true) {
            Rect src = new Rect(0, 0, w, h);
            canvas.drawBitmap(bmp, src, src, null);

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);

            // Only the temporary square copy is recycled; bmp stays usable for the next quality
            // try in the caller.
            bitmap.recycle();

            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                // retry with the height as the side length
                w = bmp.getHeight();
                h = bmp.getHeight();
            }
        }
    }
}
