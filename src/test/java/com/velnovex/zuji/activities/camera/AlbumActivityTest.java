/*
 * Tests AlbumActivity on works written straight into the preview-save folder. Each work's
 * last-modified time decides its day row and its place within that row, newest first. The tests
 * cover deleting a selection across days, opening a photo or a video, keeping selection marks
 * after rows rebind or scroll into view, and the ordering of FileComparator when many files share
 * a time.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.R;
import com.velnovex.zuji.adapter.camera.PicAdapter;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private static final long DAY = 24 * 3600_000L;
    /**
     * This is captured once per test instance, so the file times and the expected day header use
     * the same clock.
     */
    private final long now = System.currentTimeMillis();
    private File photo, edited, video, older;
    private AlbumActivity album;

    @Before
    public void setUp() throws IOException {
        CameraTestSteps.emptyAlbums();
        // Three works fall on today, one minute apart, and one falls a day earlier. This gives two
        // day rows; today's row holds photo, edited and video in that order.
        photo = work("20250301_100000_pic.jpg", now);
        edited = work("20250301_095900_edit.jpg", now - 60_000);
        video = work("20250301_095800_video.mp4", now - 120_000);
        older = work("20250228_100000_pic.jpg", now - DAY);
        album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        CameraTestSteps.closeDb();
    }

    private static File work(String name, long time) throws IOException {
        File file = new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is only the name's bytes; only the file's name and modification time
            // matter to the album.
            out.write(name.getBytes());
        }
        // The album groups and orders works by this time, not by the date in the file name.
        file.setLastModified(time);
        return file;
    }

    /**
     * Each day row holds a nested RecyclerView with that day's works.
     */
    private RecyclerView grid(int day) {
        return row(album.binding.rvAlbum, day).findViewById(R.id.rv_pic);
    }

    @Test
    public void worksAreListedByDayAndASelectionIsDeleted() {
        // This must match the header format of a day row, which must begin with today's date.
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        assertEquals(2, album.binding.rvAlbum.getAdapter().getItemCount());
        assertTrue(texts(row(album.binding.rvAlbum, 0)).startsWith(day.format(new Date(now)) + "|"));
        assertEquals(3, grid(0).getAdapter().getItemCount());
        // Index 2 of today is the video, the oldest of the three, so it shows the play icon.
        assertEquals(View.VISIBLE, row(grid(0), 2).findViewById(R.id.iv_video_play).getVisibility());

        album.binding.tvEdit.performClick();
        assertEquals(View.VISIBLE, album.binding.rlSelMode.getVisibility());
        // This selects the video from today and the only work of the earlier day. Deleting them
        // empties that day, which leaves one day row with two works.
        row(grid(0), 2).performClick();
        row(grid(1), 0).performClick();
        assertEquals("已选择2项", album.binding.tvSelNum.getText().toString());
        album.binding.tvDel.performClick();
        // The delete only runs after the confirm button of the dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();

        assertFalse(video.exists() || older.exists());
        assertTrue(photo.exists() && edited.exists());
        assertEquals(1, album.binding.rvAlbum.getAdapter().getItemCount());
        assertEquals(2, grid(0).getAdapter().getItemCount());
        assertEquals(View.GONE, album.binding.rlSelMode.getVisibility());
    }

    @Test
    public void aPhotoOpensInThePreviewAndAVideoInThePlayer() {
        // Row 1 is the edited work, so the preview opens at index 1 of today's three: "2/3".
        row(grid(0), 1).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next).setup().get();
        idle();
        assertEquals(3, preview.binding.picPreviewVp.getAdapter().getCount());
        assertEquals(1, preview.binding.picPreviewVp.getCurrentItem());
        assertEquals("2/3", preview.binding.tvImgNum.getText().toString());
        // Tapping the picture toggles the toolbar off.
        preview.findViewById(R.id.pv_preview).performClick();
        assertEquals(View.GONE, preview.binding.rlToolbar.getVisibility());

        row(grid(0), 2).performClick();
        next = shadowOf(album).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        assertEquals(video.getPath(), shadowOf(player.binding.gsyVideo).getVideoPath());
    }

    @Test
    public void marksStayInStepWithTheSelectionWhenRowsRebind() {
        album.binding.tvEdit.performClick();
        album.binding.tvSelectPic.performClick();
        assertEquals("已选择4项", album.binding.tvSelNum.getText().toString());
        row(grid(0), 0).performClick();
        assertEquals("已选择3项", album.binding.tvSelNum.getText().toString());

        album.binding.rvAlbum.getAdapter().notifyDataSetChanged();
        idle();
        PicAdapter today = (PicAdapter) grid(0).getAdapter();
        assertFalse(today.picList.get(0).isSelect());
        assertTrue(today.picList.get(1).isSelect() && today.picList.get(2).isSelect());
        assertTrue(((PicAdapter) grid(1).getAdapter()).picList.get(0).isSelect());
    }

    @Test
    public void daysScrolledIntoViewShowTheSelection() throws IOException {
        // Eight more days give ten day rows, more than fit on screen, so some rows are bound only
        // after select-all.
        for (int d = 2; d < 10; d++) work("day" + d + "_pic.jpg", now - d * DAY);
        album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        idle();
        album.binding.tvEdit.performClick();
        album.binding.tvSelectPic.performClick();
        RecyclerView days = album.binding.rvAlbum;
        // A total of 2000 px of scrolling brings later rows into view; each row shown must have
        // its adapter in select mode and its first work marked.
        for (int i = 0; i < 20; i++) days.scrollBy(0, 100);
        idle();
        for (int i = 0; i < days.getChildCount(); i++) {
            PicAdapter grid = (PicAdapter) ((RecyclerView) days.getChildAt(i).findViewById(R.id.rv_pic)).getAdapter();
            assertTrue("day row " + i, grid.isSelect && grid.picList.get(0).isSelect());
        }
    }

    @Test
    public void worksOfTheSameTimeSortNewestFirst() {
        List<File> files = new ArrayList<>();
        Random random = new Random(1);
        for (int i = 0; i < 200; i++) {
            long time = now - random.nextInt(3) * 1000L;
            files.add(new File("w" + i + ".jpg") {
                @Override
                public long lastModified() {
                    return time;
                }
            });
        }
        files.sort(new FileUtils.FileComparator());
        for (int i = 1; i < files.size(); i++) {
            assertTrue(files.get(i - 1).lastModified() >= files.get(i).lastModified());
        }
    }
}
