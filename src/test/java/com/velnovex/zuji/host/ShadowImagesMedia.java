package com.velnovex.zuji.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Host part, not app code: under Robolectric, MediaStore.Images.Media.getBitmap (an ImageDecoder over a
 * ContentResolver source) hands back a blank 100x100 bitmap instead of the picture. This reads the picture the
 * way the platform did before Android 9: decode the stream the resolver opens. Use with @Config(shadows = ...).
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            if (in == null) {
                throw new IOException("no stream for " + url);
            }
            return BitmapFactory.decodeStream(in);
        }
    }
}
