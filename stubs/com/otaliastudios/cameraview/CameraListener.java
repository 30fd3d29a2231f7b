// Stand-in for com.otaliastudios.cameraview.CameraListener (CameraView 2.7.2): the callbacks the app overrides.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onOrientationChanged(int orientation) {
    }
}
