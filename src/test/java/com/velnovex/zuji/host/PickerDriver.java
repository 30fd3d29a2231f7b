package com.velnovex.zuji.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Plays the phone for the real PictureSelector in tests. Usage: {@code PickerDriver p = PickerDriver.install();
 * p.addPhoto(0xff3366); <click the app's view>; p.pick(callerActivity, 0, 2)} (or {@code p.cancel(callerActivity)});
 * {@code p.close()} in @After. Photo index 0 is the first photo added (the grid's first photo).
 */
public final class PickerDriver {
    private final FakeMediaStoreProvider media;
    private int photos;

    private PickerDriver(FakeMediaStoreProvider media) {
        this.media = media;
    }

    /** Grants the picker's read permissions, registers the media store, and readies PictureSelector's statics. */
    public static PickerDriver install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PickerDriver driver = new PickerDriver(Robolectric.setupContentProvider(FakeMediaStoreProvider.class, "media"));
        readyForNextOpen();
        return driver;
    }

    public FakeMediaStoreProvider media() {
        return media;
    }

    /** Writes a 320x240 noisy JPEG in DCIM/Camera (each one older than the one before) and lists it. */
    public File addPhoto(int rgb) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + (photos + 1) + ".jpg");
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(photos);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                int n = random.nextInt(48);
                int r = Math.min(255, ((rgb >> 16) & 0xff) + n), g = Math.min(255, ((rgb >> 8) & 0xff) + n);
                image.setRGB(x, y, (r << 16) | (g << 8) | Math.min(255, (rgb & 0xff) + n));
            }
        }
        ImageIO.write(image, "jpg", file);
        file.setLastModified(1_700_000_000_000L - photos * 60_000L);
        photos++;
        media.addImage(file, "image/jpeg", 320, 240);
        return file;
    }

    /** The picker that caller (or a fragment in it) started, shown with its grid loaded; null if none was started. */
    public Activity openStartedPicker(Activity caller) throws InterruptedException {
        Intent next = shadowOf(caller).peekNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(PictureSelectorSupporterActivity.class.getName())) {
            return null;
        }
        shadowOf(caller).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, next).setup().get();
        awaitGrid(picker);
        return picker;
    }

    /** Ticks the photos at these indexes in order and taps the picker's "done" button. */
    public void pick(Activity caller, int... photoIndexes) throws InterruptedException {
        Activity picker = openStartedPicker(caller);
        assertNotNull("the app started no PictureSelector", picker);
        choose(picker, photoIndexes);
    }

    public void choose(Activity picker, int... photoIndexes) throws InterruptedException {
        RecyclerView grid = awaitGrid(picker);
        int offset = ((PictureImageGridAdapter) grid.getAdapter()).isDisplayCamera() ? 1 : 0;
        for (int index : photoIndexes) {
            int position = index + offset;
            grid.scrollToPosition(position);
            waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnCheck).performClick();
        }
        if (!picker.isFinishing()) {
            picker.findViewById(R.id.ps_complete_select).performClick();
        }
        waitUntil(picker::isFinishing);
        readyForNextOpen();
    }

    public void cancel(Activity caller) throws InterruptedException {
        Activity picker = openStartedPicker(caller);
        assertNotNull("the app started no PictureSelector", picker);
        dismiss(picker);
    }

    public void dismiss(Activity picker) throws InterruptedException {
        picker.findViewById(R.id.ps_iv_left_back).performClick();
        waitUntil(picker::isFinishing);
        readyForNextOpen();
    }

    public void close() {
        media.shutdown();
        SelectorProviders.getInstance().reset();
    }

    /** Loading runs on PictureSelector's own threads and posts back: idle the main looper and really wait. */
    public static RecyclerView awaitGrid(Activity picker) throws InterruptedException {
        RecyclerView grid = picker.findViewById(R.id.recycler);
        View empty = picker.findViewById(R.id.tv_data_empty);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && grid.findViewHolderForAdapterPosition(0) != null || empty.getVisibility() == View.VISIBLE);
        return grid;
    }

    /** For screenshots: waits until Glide has drawn every photo cell on screen (a bitmap, not the placeholder). */
    public static void awaitThumbnails(Activity picker) throws InterruptedException {
        RecyclerView grid = awaitGrid(picker);
        waitUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
                if (holder instanceof BaseRecyclerMediaHolder
                        && !(((BaseRecyclerMediaHolder) holder).ivPicture.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** forResult ignores a call within 600 ms of the last one (a static clock that outlives a test). */
    private static void readyForNextOpen() {
        SelectorProviders.getInstance().reset();
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the picker");
    }
}
