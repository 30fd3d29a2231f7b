// Stand-in for com.otaliastudios.cameraview.controls.Audio (CameraView 2.7.2).
package com.otaliastudios.cameraview.controls;

public enum Audio {OFF, ON, MONO, STEREO}
