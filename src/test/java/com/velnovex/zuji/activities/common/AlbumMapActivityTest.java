/*
 * Covers the photo-footprint map. AlbumMapActivity reads geotagged images from a
 * FakeMediaStoreProvider registered under the media authority and clusters them on a background
 * thread. It leads on to AlbumListActivity, ImgPreviewActivity and ShareAlbumMapActivity. Each
 * test writes real JPEG files under DCIM, with optional EXIF coordinates and a fixed modified
 * time, starts the map through startMap and follows each started intent with next. The share tests
 * also walk the non-VIP gate by setting SharedPreferences keys.
 */
package com.velnovex.zuji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.MineTestUtil;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.host.FakeMediaStoreProvider;
import com.velnovex.zuji.utils.VipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlbumMapActivityTest {
    private FakeMediaStoreProvider media;
    /**
     * Kept so the preview test can check that tapping the earlier Beijing day opens this exact
     * file.
     */
    private File bj1;

    @Before
    public void setUp() {
        // Stores are cleared first so share-use, liked and login flags from another test do not
        // change the share gate.
        MineTestUtil.clearStores();
        // Granted before any activity starts so location calls made by the map are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Installed under the media authority, so the activities' image queries reach this
        // provider.
        media = Robolectric.setupContentProvider(FakeMediaStoreProvider.class, "media");
    }

    @After
    public void tearDown() {
        media.shutdown();
    }

    /** Guangzhou, then two photos a few km apart in Beijing; one camera photo without GPS; a geotagged screenshot. */
    private void addPhotos() throws Exception {
        photo("Camera", "gz.jpg", new double[]{23.1291, 113.2644}, "2024-06-10");
        bj1 = photo("Camera", "bj1.jpg", new double[]{39.9042, 116.4074}, "2024-05-01");
        photo("Camera", "bj2.jpg", new double[]{39.95, 116.35}, "2024-05-03");
        // These two are dropped from the album list: plain.jpg has no GPS, and shot.jpg sits in
        // Screenshots even though it is tagged.
        photo("Camera", "plain.jpg", null, "2024-05-02");
        photo("Screenshots", "shot.jpg", new double[]{39.9042, 116.4074}, "2024-05-02");
    }

    /**
     * Writes a 320x240 JPEG coloured from the name's hash and adds coordinates to EXIF only when
     * at is given. It sets the modified time to noon on day in the default time zone, then
     * registers the file with the same size.
     */
    private File photo(String dir, String name, double[] at, String day) throws Exception {
        File file = new File(new File(dcim(), dir), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // The 0xFF000000 forces a fully opaque colour whatever bits the hash sets.
        bitmap.eraseColor(0xFF000000 | name.hashCode());
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        if (at != null) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setLatLong(at[0], at[1]);
            exif.saveAttributes();
        }
        // Set after the EXIF write because saveAttributes rewrites the file and would reset its
        // modified time.
        file.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " 12:00").getTime());
        media.addImage(file, "image/jpeg", 320, 240);
        return file;
    }

    @Test
    public void mapShowsTwoClustersAndATapListsThatClustersPhotosByDayThenPreviewsOne() throws Exception {
        addPhotos();
        AlbumMapActivity map = startMap();
        List<Marker> markers = map.aMap.getMapScreenMarkers();
        // Guangzhou and the Beijing photos give two clusters at the starting zoom; bj1 and bj2,
        // about 7 km apart, merge into one.
        assertEquals(2, markers.size());
        // Marker order is not fixed, so latitude above 30 tells Beijing (about 39.9) from
        // Guangzhou (about 23.1).
        Marker beijing = markers.get(0).getPosition().latitude > 30 ? markers.get(0) : markers.get(1);
        tap(map, beijing);

        AlbumListActivity list = next(map, AlbumListActivity.class);
        // Only bj1 and bj2 are listed under the Beijing cluster, one day each, oldest first.
        assertEquals(List.of("2024-05-01", "2024-05-03"), dayHeaders(list.binding.rvAlbum));
        // Each day row holds its own nested RecyclerView of pictures.
        RecyclerView firstDay = list.binding.rvAlbum.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_pic);
        assertEquals(1, firstDay.getAdapter().getItemCount());
        firstDay.findViewHolderForAdapterPosition(0).itemView.performClick();

        ImgPreviewActivity preview = next(list, ImgPreviewActivity.class);
        assertEquals(bj1.getAbsolutePath(), preview.getIntent().getStringExtra("param_path"));
        // The image loads off the main thread, so the test polls until the drawable is set.
        waitUntil(() -> preview.binding.ivPreview.getDrawable() != null);
        preview.binding.ivBack.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void albumButtonListsEveryGeotaggedCameraPhoto() throws Exception {
        addPhotos();
        AlbumMapActivity map = startMap();
        map.binding.llAlbum.performClick();
        AlbumListActivity list = next(map, AlbumListActivity.class);
        // The photo without GPS and the screenshot (both 05-02) are left out.
        assertEquals(List.of("2024-06-10", "2024-05-01", "2024-05-03"), dayHeaders(list.binding.rvAlbum));
        assertEquals(View.GONE, list.binding.llEmptyImg.getVisibility());
    }

    @Test
    public void withoutGeotaggedPhotosTheMapIsEmptyAndTheAlbumShowsItsEmptyState() throws Exception {
        // Only an untagged photo exists, so nothing can be placed on the map.
        photo("Camera", "plain.jpg", null, "2024-05-02");
        AlbumMapActivity map = startMap();
        assertTrue(map.aMap.getMapScreenMarkers().isEmpty());
        map.binding.llAlbum.performClick();
        AlbumListActivity list = next(map, AlbumListActivity.class);
        assertEquals(View.VISIBLE, list.binding.llEmptyImg.getVisibility());
        assertEquals(View.GONE, list.binding.rvAlbum.getVisibility());
    }

    @Test
    public void clustersSplitWhenZoomingInAndMergeWhenZoomingOut() throws Exception {
        addPhotos();
        AlbumMapActivity map = startMap();
        // Zooming to 15 over Beijing splits the merged Beijing cluster, giving three markers; zoom
        // 3 merges everything into one.
        map.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.92, 116.38), 15));
        assertEquals(3, map.aMap.getMapScreenMarkers().size());
        map.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 115), 3));
        assertEquals(1, map.aMap.getMapScreenMarkers().size());
    }

    @Test
    public void locateMovesTheMapToTheLocationFix() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // The fix is simulated on the system LocationManager before the map starts, so the locate
        // button has a position to use.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AlbumMapActivity map = startMap();
        map.binding.llLocation.performClick();
        CameraPosition camera = map.aMap.getCameraPosition();
        assertEquals(31.2304, camera.target.latitude, 1e-6);
        assertEquals(121.4737, camera.target.longitude, 1e-6);
        // Locate centres on the fix at exactly zoom 8.
        assertEquals(8f, camera.zoom, 0f);
    }

    @Test
    public void locateBeforeAnyFixOrGeotaggedPhotoLeavesTheMapAsItIs() throws Exception {
        // There are no photos and no simulated fix, so locate must leave the zoom and target as
        // they were.
        AlbumMapActivity map = startMap();
        CameraPosition before = map.aMap.getCameraPosition();
        map.binding.llLocation.performClick();
        assertEquals(before.zoom, map.aMap.getCameraPosition().zoom, 0f);
        assertEquals(before.target.latitude, map.aMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void aCameraPhotoThatCannotBeReadIsSkipped() throws Exception {
        addPhotos();
        // gone.jpg is registered and then its file is deleted. Out of six registered images the
        // map keeps three entries and still shows two markers.
        assertTrue(photo("Camera", "gone.jpg", new double[]{30.27, 120.15}, "2024-05-04").delete());
        AlbumMapActivity map = startMap();
        assertEquals(2, map.aMap.getMapScreenMarkers().size());
        assertEquals(3, map.picLatLngInfoBeanList.size());
    }

    @Test
    public void sharedPosterIsSavedToTheAlbumWithAMediaScan() throws Exception {
        addPhotos();
        AlbumMapActivity map = startMap();
        map.binding.tvSharePic.performClick();
        idle();
        ShareAlbumMapActivity share = next(map, ShareAlbumMapActivity.class);
        // The poster is written before the share screen starts, and its path arrives in the
        // intent.
        assertTrue(new File(share.getIntent().getStringExtra("intent_share_map_file_path")).length() > 0);

        share.binding.tvClickSave.performClick();
        // Saving writes into a 足迹地图 folder under DCIM, with a name of 点亮地图 followed by 14 digits.
        File[] saved = new File(dcim(), "足迹地图").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("点亮地图\\d{14}\\.png"));
        Bitmap poster = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved poster is as wide as the scroll view it was drawn from.
        assertEquals(share.binding.nsView.getWidth(), poster.getWidth());
        Intent scan = null;
        // The last scan broadcast is kept, and it must point at the saved file.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) scan = i;
        }
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        idle();
        assertEquals("已保存到系统相册！" + saved[0].getAbsolutePath(), Toasts.latest());
        // The share screen finishes on a delay that 600 ms of looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(share.isFinishing());
    }

    @Test
    public void secondShareByANonVipShowsTheRatingOfferWhichGrantsOneMoreShare() throws Exception {
        // No photos are needed here; the first share by a non-VIP goes straight through.
        AlbumMapActivity map = startMap();
        map.binding.tvSharePic.performClick();
        idle();
        next(map, ShareAlbumMapActivity.class);

        map.binding.tvSharePic.performClick();
        idle();
        // The second share starts nothing and shows the offer dialog instead.
        assertNull(shadowOf(map).getNextStartedActivity());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("新用户特享", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        // bt_2 opens the app's store page, and after that one more share is allowed.
        offer.findViewById(R.id.bt_2).performClick();
        assertEquals("market://details?id=com.velnovex.zuji", shadowOf(map).getNextStartedActivity().getDataString());

        map.binding.tvSharePic.performClick();
        idle();
        next(map, ShareAlbumMapActivity.class);
    }

    @Test
    public void onceTheOfferIsAnsweredTheGateAsksToLogInOrBuyVipWhileAVipSharesFreely() throws Exception {
        // These flags mark the trial as used and the offer as answered, so the gate moves on to
        // asking for login.
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).put(VipUtils.SP_IS_USE_MAP_ALBUM, true);
        SPUtils.getInstance().put(VipUtils.SP_IS_LIKED, true);
        AlbumMapActivity map = startMap();
        map.binding.tvSharePic.performClick();
        idle();
        assertNull(shadowOf(map).getNextStartedActivity());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("请先登录账号", content.getText().toString());

        // Once logged in without a VIP level, the gate shows the no-trials toast and a dialog with
        // btn_ok.
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u1");
        map.binding.tvSharePic.performClick();
        idle();
        assertNull(shadowOf(map).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("已无试用次数，开通VIP无限使用", Toasts.latest());

        // With VIP level 1 the share screen opens.
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 1);
        map.binding.tvSharePic.performClick();
        idle();
        next(map, ShareAlbumMapActivity.class);
    }

    /** Starts the map as Home does and waits until the background thread has built the cluster overlay. */
    private AlbumMapActivity startMap() throws Exception {
        AlbumMapActivity map = Robolectric.buildActivity(AlbumMapActivity.class).setup().get();
        waitUntil(() -> map.mClusterOverlay != null);
        // The short sleep and idle give posts from the builder thread time to reach the main
        // looper after the overlay field is set.
        Thread.sleep(100);
        idle();
        return map;
    }

    /**
     * Converts the marker's map position to screen pixels and sends a down and an up at that
     * point, 50 ms apart.
     */
    private static void tap(AlbumMapActivity map, Marker marker) {
        Point p = map.aMap.getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        map.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    /**
     * Robolectric records started intents without launching them. This checks that the next intent
     * from `from` targets type, then builds, resumes and idles that activity.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
     * header must fit on the configured 360x640dp screen.
     */
    private static List<String> dayHeaders(RecyclerView rv) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            days.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_date)).getText().toString());
        }
        return days;
    }

    /** Robolectric gives each test its own external storage. */
    private static File dcim() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Runs only the tasks already due on the main looper; time does not advance.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Work from other threads (the cluster builder, Glide) posts back to the main looper: idle and really wait. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms looper time plus a 20 ms real sleep, about 5 s of wall time at
        // least, before failing.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timeout");
    }
}
