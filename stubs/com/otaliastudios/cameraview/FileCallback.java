// Stand-in for com.otaliastudios.cameraview.FileCallback (CameraView 2.7.2).
package com.otaliastudios.cameraview;

import java.io.File;

public interface FileCallback {
    /** The written file, or null when it could not be written. */
    void onFileReady(File file);
}
