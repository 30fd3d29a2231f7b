// Stand-in for com.otaliastudios.cameraview.PictureResult (CameraView 2.7.2): a JPEG snapshot of the stand-in
// CameraView (its plain frame with the overlay views drawn on it).
package com.otaliastudios.cameraview;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureResult {
    private final byte[] jpeg;

    PictureResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    /** Writes the JPEG to the file; the callback gets it on the main thread, or null when writing failed. */
    public void toFile(File file, FileCallback callback) {
        File done;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            done = file;
        } catch (IOException e) {
            done = null;
        }
        final File result = done;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFileReady(result));
    }
}
