// Stand-in for com.otaliastudios.cameraview.filter.Filter (CameraView 2.7.2): a GL preview filter. The stand-in
// CameraView has no GL preview, so it only keeps the filter it is given.
package com.otaliastudios.cameraview.filter;

public interface Filter {
}
