// Stand-in for com.otaliastudios.cameraview.CameraView (CameraView 2.7.2, whose preview and capture need a camera
// device and GL). A FrameLayout that shows a plain frame (by facing) with its child views over it as the overlay.
// A picture snapshot is that frame with the overlay drawn on it, as a JPEG. A video snapshot records such a frame
// twice a second into an MP4 file (Motion-JPEG track) at the path given. Open needs the CAMERA permission (and
// RECORD_AUDIO for video with audio); a lifecycle owner opens it on resume and closes it on pause, as the library does.
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private static final long FRAME_MS = 500;
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) open();
        else if (event == Lifecycle.Event.ON_PAUSE) close();
    };
    private LifecycleOwner lifecycleOwner;
    private boolean opened;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private Mode mode = Mode.PICTURE;
    private Audio audio = Audio.ON;
    private Filter filter;
    private File videoFile;
    private final List<byte[]> videoFrames = new ArrayList<>();
    private final Runnable recordFrame = new Runnable() {
        @Override
        public void run() {
            videoFrames.add(jpeg(70));
            main.postDelayed(this, FRAME_MS);
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(observer);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(observer);
    }

    public void open() {
        boolean camera = granted(Manifest.permission.CAMERA);
        boolean mic = mode != Mode.VIDEO || audio == Audio.OFF || granted(Manifest.permission.RECORD_AUDIO);
        opened = camera && mic;
        invalidate();
    }

    public void close() {
        stopVideo();
        opened = false;
        invalidate();
    }

    private boolean granted(String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Kept only: the stand-in has no orientation sensor, so the device stays upright. */
    public void setUseDeviceOrientation(boolean use) {
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        invalidate();
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
        invalidate();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!opened) {
            canvas.drawColor(0xFF000000);
            return;
        }
        // The plain frame: a sky-to-ground gradient from the back lens, a warm indoor one from the front lens;
        // the torch lightens it.
        boolean back = facing == Facing.BACK;
        int top = back ? 0xFF9CC3E6 : 0xFFD9C3A5, bottom = back ? 0xFF5E7F52 : 0xFF8A6F5A;
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (flash == Flash.TORCH) canvas.drawColor(0x40FFFFFF);
    }

    /** The frame with the overlay children on it, as JPEG bytes. */
    private byte[] jpeg(int quality) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(b));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        b.recycle();
        return out.toByteArray();
    }

    /** Does nothing while the camera is closed, like the library; the result comes on the main thread. */
    public void takePictureSnapshot() {
        if (!opened) return;
        main.post(() -> {
            PictureResult result = new PictureResult(jpeg(90));
            for (CameraListener l : new ArrayList<>(listeners)) l.onPictureTaken(result);
        });
    }

    public void takeVideoSnapshot(File file) {
        if (!opened || videoFile != null) return;
        videoFile = file;
        videoFrames.clear();
        recordFrame.run();
    }

    public boolean isTakingVideo() {
        return videoFile != null;
    }

    /** Ends a recording: the MP4 is written and onVideoTaken follows on the main thread. */
    public void stopVideo() {
        if (videoFile == null) return;
        main.removeCallbacks(recordFrame);
        File file = videoFile;
        videoFile = null;
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        try {
            Mp4.write(file, videoFrames, w, h, (int) FRAME_MS);
        } catch (IOException e) {
            return;
        } finally {
            videoFrames.clear();
        }
        VideoResult result = new VideoResult(file);
        main.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) l.onVideoTaken(result);
        });
    }
}
