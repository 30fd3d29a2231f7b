// Stand-in for com.otaliastudios.cameraview.controls.Flash (CameraView 2.7.2).
package com.otaliastudios.cameraview.controls;

public enum Flash {OFF, ON, AUTO, TORCH}
