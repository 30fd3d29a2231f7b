/*
 * Exercises the light-up map under Robolectric, starting each test from cleared preferences with
 * the map activity built and resumed. Tests move to the city picker, settings, records list and
 * share poster by following the intents the map starts, then check the AMap polygons, counters and
 * database. The map controller is paused while another screen is in front and resumed on return;
 * the away flag tracks this so pause is never called twice and closeMap knows whether one is still
 * owed. Outlines are built on the picker's executor, so lightUp waits for it before returning, and
 * polygons are checked against fixed points by ray casting.
 */
package com.velnovex.zuji.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapOverlays;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.fragment.SelDomesticFragment;
import com.velnovex.zuji.fragment.other.LightUpMapFragment;
import com.velnovex.zuji.model.CityDataParser;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.MapProcessUtil;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.widget.CenterDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LightUpMapTest {
    // 北京 (province 0, city 0) and 山西 (province 3) with 太原 (0) and 大同 (1): one ring each
    private static final LatLng BEIJING = new LatLng(39.904, 116.407), TAIYUAN = new LatLng(37.870, 112.549),
            DATONG = new LatLng(40.076, 113.300);
    /**
     * Rebuilt in resetClearsEverySelectionAndOutline, so the field always holds the current map
     * screen.
     */
    private ActivityController<LightUpMapActivity> mapController;
    private LightUpMapActivity map;
    /**
     * True while a followed activity is on top and the map controller is paused.
     */
    private boolean away;

    @Before
    public void freshInstall() {
        // Clearing the default, login and trial stores leaves no login, VIP or saved mode behind.
        SPUtils.getInstance().clear();
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear();
        // Built after the clearing, so the map reads the empty state.
        mapController = Robolectric.buildActivity(LightUpMapActivity.class).setup();
        map = mapController.get();
        idle();
    }

    @After
    public void closeMap() {
        // Pause only if still resumed; a controller already paused by follow goes straight to
        // stop.
        if (!away) mapController.pause();
        mapController.stop().destroy();
        // Closed and nulled so the next test opens its own database.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void lightingThreeCitiesInTwoProvincesDrawsThemAndCountsThem() throws Exception {
        // Nothing is drawn before any city is lit.
        assertEquals(0, polygons().size());
        // Taps 北京's city and both 山西 cities in the picker.
        SelCityActivity sel = lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}});
        // The 山西 row counts 2 lit cities, the last tapped city row is selected, and province row
        // 1, untouched, hides its count.
        assertEquals("2", text(provinceRow(sel, 3), R.id.tv_sel_num));
        assertTrue(row(domestic(sel).binding.rvCity, 1).findViewById(R.id.tv_area).isSelected());
        assertEquals(View.GONE, provinceRow(sel, 1).findViewById(R.id.ll_sel_info).getVisibility());
        sel.binding.tvConfirm.performClick();
        assertTrue(sel.isFinishing());
        backToMap();

        // One polygon per lit city, and each test point lies in exactly one.
        List<Polygon> drawn = polygons();
        assertEquals(3, drawn.size());
        assertEquals(1, covering(drawn, BEIJING));
        assertEquals(1, covering(drawn, TAIYUAN));
        assertEquals(1, covering(drawn, DATONG));
        // Three lit cities show a count of 3, a 1% lighting ratio and an 11% beat rate.
        assertEquals("3", map.binding.tvCityNumber.getText().toString());
        assertEquals("1%", map.binding.tvLightingRatio.getText().toString());
        assertEquals("11%", map.binding.tvBeatRate.getText().toString());
    }

    @Test
    public void provinceModeFromSettingsDrawsTheTwoProvincesAndKeepsMapType() {
        // Finishing the picker without confirming still keeps the lit cities.
        lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}}).finish();
        map.binding.llSetting.performClick();
        MapSettingActivity settings = follow(MapSettingActivity.class);
        assertEquals("当前模式：根据城市点亮", settings.binding.tvModeInfo.getText().toString());
        row(settings.binding.rvMapStyle, 1).performClick();
        assertTrue(row(settings.binding.rvMapStyle, 1).findViewById(R.id.ic_check_status).isSelected());
        assertFalse(row(settings.binding.rvMapStyle, 0).findViewById(R.id.ic_check_status).isSelected());
        settings.binding.rlSelMode.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the mode dialog is province mode, applied on the positive button.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("当前模式：根据省份点亮", settings.binding.tvModeInfo.getText().toString());
        settings.binding.tvConfirm.performClick();
        backToMap();

        // Province mode draws one polygon per province, so 山西's single outline covers both 太原 and
        // 大同, while the city count stays 3.
        List<Polygon> drawn = polygons();
        assertEquals(2, drawn.size());
        assertEquals(1, covering(drawn, BEIJING));
        assertEquals(1, covering(drawn, TAIYUAN));
        assertEquals(1, covering(drawn, DATONG));
        assertEquals(AMap.MAP_TYPE_SATELLITE, shownMap().getMapType());
        assertEquals("3", map.binding.tvCityNumber.getText().toString());
    }

    @Test
    public void turningACityOffRemovesItAndTheLastOneTakesItsProvince() throws Exception {
        lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}}).finish();
        // Tapping 大同 again turns it off.
        lightUp(new int[][]{{3, 1}}).finish();
        backToMap();
        assertEquals(2, polygons().size());
        assertEquals(0, covering(polygons(), DATONG));
        assertEquals("2", map.binding.tvCityNumber.getText().toString());
        // 山西 keeps its outline while 太原 is lit, and loses it with 太原
        assertEquals(2, AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getProvinceContours().size());
        lightUp(new int[][]{{3, 0}}).finish();
        // Turning 太原 off too drops 山西's outline row, leaving only 北京's.
        assertEquals(1, AppDatabase.getInstance(BaseUtils.getContext()).contourBeanDao().getProvinceContours().size());
        backToMap();
        assertEquals(1, covering(polygons(), BEIJING));
        assertEquals(1, polygons().size());
    }

    @Test
    public void resetClearsEverySelectionAndOutline() throws Exception {
        SelCityActivity sel = lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}});
        // Reset asks for confirmation first.
        sel.binding.tvReset.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.GONE, provinceRow(sel, 3).findViewById(R.id.ll_sel_info).getVisibility());
        assertFalse(row(domestic(sel).binding.rvCity, 0).findViewById(R.id.tv_area).isSelected());
        // Every stored province has a zero count and every city is unchecked.
        for (AreaTypeBean bean : AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanList()) {
            assertEquals(0, bean.getSelNum());
            for (AreaTypeBean.AreaList city : bean.getAreaList()) assertFalse(city.isCheck());
        }
        sel.finish();
        backToMap();
        assertEquals(0, polygons().size());
        assertEquals("0", map.binding.tvCityNumber.getText().toString());
        assertEquals("0%", map.binding.tvLightingRatio.getText().toString());

        // opened again after it closed, the map draws on a map view of its own
        mapController.pause().stop().destroy();
        mapController = Robolectric.buildActivity(LightUpMapActivity.class).setup();
        map = mapController.get();
        // The new map view's first child is built with the new activity as its context.
        assertSame(map, map.binding.mapView.getChildAt(0).getContext());
    }

    @Test
    public void aSecondMapScreenOrMapFragmentDrawsOnAMapViewOfItsOwn() {
        ActivityController<LightUpMapActivity> second = Robolectric.buildActivity(LightUpMapActivity.class).setup();
        assertSame(second.get(), second.get().binding.mapView.getChildAt(0).getContext());
        second.pause().stop().destroy();
        // With the second screen destroyed, the first map keeps drawing on its own view after
        // resuming.
        mapController.pause().resume();
        assertSame(map, map.binding.mapView.getChildAt(0).getContext());

        // Two fragments in separate host activities; destroying x must leave b's map view bound to
        // y.
        ActivityController<FragmentActivity> x = Robolectric.buildActivity(FragmentActivity.class).setup();
        ActivityController<FragmentActivity> y = Robolectric.buildActivity(FragmentActivity.class).setup();
        LightUpMapFragment a = new LightUpMapFragment(), b = new LightUpMapFragment();
        x.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, a).commitNow();
        y.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, b).commitNow();
        x.pause().stop().destroy();
        assertSame(y.get(), b.binding.mapView.getChildAt(0).getContext());
        y.pause().stop().destroy();
    }

    @Test
    public void recordsListShowsTheCitiesByProvinceOrTheEmptyState() {
        // With nothing lit the records screen shows only the empty image.
        map.binding.tvRecord.performClick();
        LightUpListActivity empty = follow(LightUpListActivity.class);
        assertEquals(View.VISIBLE, empty.binding.llEmptyImg.getVisibility());
        assertEquals(View.GONE, empty.binding.rvLightUp.getVisibility());
        empty.finish();

        lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}}).finish();
        backToMap();
        map.binding.tvRecord.performClick();
        LightUpListActivity list = follow(LightUpListActivity.class);
        assertEquals(View.GONE, list.binding.llEmptyImg.getVisibility());
        assertEquals(2, list.binding.rvLightUp.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        // Rows are joined as "province=cities;" and checked with contains, since row order is not
        // asserted.
        for (int i = 0; i < 2; i++) {
            View r = row(list.binding.rvLightUp, i);
            shown.append(text(r, R.id.tv_province)).append('=').append(text(r, R.id.tv_cities)).append(';');
        }
        assertTrue(shown.toString(), shown.toString().contains("北京市（1）=北京市;"));
        assertTrue(shown.toString(), shown.toString().contains("山西省（2）=太原市  大同市;"));
    }

    @Test
    public void posterWithTheCitiesAndTheGuestIsSavedToTheAlbum() {
        lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}}).finish();
        backToMap();
        ShareMapActivity share = share();
        assertNotNull(share);
        assertEquals("3", share.binding.tvCityNumber.getText().toString());
        assertEquals("1%", share.binding.tvLightingRatio.getText().toString());
        String cities = share.binding.tvCityList.getText().toString();
        assertTrue(cities, cities.contains("北京市") && cities.contains("太原市") && cities.contains("大同市"));
        assertEquals("未登录游客", share.binding.tvUsername.getText().toString());

        // The poster folder under public DCIM; files are matched by prefix and .png.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "足迹地图");
        share.binding.tvClickSave.performClick();
        // Listed right after the click, so the save must finish during the click itself.
        File[] saved = album.listFiles((d, n) -> n.startsWith("点亮地图") && n.endsWith(".png"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // The share screen finishes within 600 ms of saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(share.isFinishing());
    }

    @Test
    public void secondShareByNonVipShowsTheGateAndVipSharesInProvinceMode() {
        lightUp(new int[][]{{0, 0}, {3, 0}, {3, 1}}).finish();
        backToMap();
        // The first share uses the free trial.
        share().finish();

        // not logged in: the login dialog, no poster
        assertNull(share());
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof CenterDialog && gate.isShowing());
        assertNotNull(gate.findViewById(R.id.bt_2));
        gate.dismiss();

        // logged in, not VIP: the VIP dialog, no poster
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u1");
        SPUtils.getInstance("sp_name_login").put("sp_user_nick_name", "小明");
        assertNull(share());
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof CenterDialog && vip.isShowing() && vip != gate);
        assertEquals("已无试用次数，开通VIP无限使用", Toasts.latest());
        vip.dismiss();

        // VIP in province mode: the poster lists the provinces and the user
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 1);
        SPUtils.getInstance().put("sp_is_light_up_city", false);
        ShareMapActivity share = share();
        assertNotNull(share);
        String provinces = share.binding.tvCityList.getText().toString();
        assertTrue(provinces, provinces.contains("北京市") && provinces.contains("山西省") && !provinces.contains("太原市"));
        assertEquals("小明", share.binding.tvUsername.getText().toString());
    }

    @Test
    public void firstRunImportsEveryProvinceOnceAndEveryCityHasAnOutline() {
        // Opened twice to show the first-run import is not repeated.
        lightUp(new int[0][]).finish();
        lightUp(new int[0][]).finish();
        List<AreaTypeBean> provinces = AppDatabase.getInstance(BaseUtils.getContext()).areaTypeBeanDao().getBeanList();
        assertEquals(33, provinces.size());
        int cities = 0;
        for (AreaTypeBean p : provinces) {
            // Every stored province and city code must parse as an int and have an outline in its
            // boundary file.
            assertNotNull(p.getName(), CityDataParser.getProvinceByAdCode(Integer.parseInt(p.getCode()), "province_boundary.json"));
            for (AreaTypeBean.AreaList c : p.getAreaList()) {
                cities++;
                assertNotNull(c.getName(), CityDataParser.getCityByAdCode(Integer.parseInt(c.getCode()), "city_boundary.json"));
            }
        }
        // The imported cities must add up to MapProcessUtil.CITY_COUNT.
        assertEquals(MapProcessUtil.CITY_COUNT, cities);
    }

    // ---- helpers ----

    /** Opens the city picker from the map and taps {province, city} pairs; waits for the outlines. */
    private SelCityActivity lightUp(int[][] taps) {
        // Makes sure the map is resumed so its click starts the picker and follow reads its
        // intent.
        backToMap();
        map.binding.llClickLight.performClick();
        SelCityActivity sel = follow(SelCityActivity.class);
        SelDomesticFragment dom = domestic(sel);
        // Each pair taps a province row, then a city row of that province.
        for (int[] t : taps) {
            provinceRow(sel, t[0]).performClick();
            row(dom.binding.rvCity, t[1]).performClick();
            idle();
        }
        try {
            // Reads the picker's private executorService and blocks on an empty task, which
            // returns once the executor reaches it; outline work queued earlier has run by then if
            // the executor runs tasks in order.
            Field f = SelDomesticFragment.class.getDeclaredField("executorService");
            f.setAccessible(true);
            ((ExecutorService) f.get(dom)).submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return sel;
    }

    /**
     * peekNextStartedActivity leaves the intent for follow; null means a gate dialog appeared
     * instead of the poster.
     */
    private ShareMapActivity share() {
        map.binding.tvSharePic.performClick();
        idle();
        Intent next = shadowOf(map).peekNextStartedActivity();
        return next == null ? null : follow(ShareMapActivity.class);
    }

    /**
     * Consumes the map's next started intent, checks its target class, pauses the map once, then
     * builds and resumes that activity with the same intent.
     */
    private <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(map).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        if (!away) mapController.pause();
        away = true;
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return a;
    }

    /**
     * Resumes only when paused.
     */
    private void backToMap() {
        if (away) mapController.resume();
        away = false;
        idle();
    }

    private static SelDomesticFragment domestic(SelCityActivity sel) {
        return (SelDomesticFragment) sel.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View provinceRow(SelCityActivity sel, int position) {
        return row(domestic(sel).binding.rvProvince, position);
    }

    /**
     * Idling first lets pending adapter updates lay out rows; a missing holder fails with the
     * position instead of a null dereference.
     */
    private static View row(RecyclerView rv, int position) {
        idle();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, vh);
        return vh.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The MapView is the first child of the binding's map container.
     */
    private AMap shownMap() {
        return ((MapView) map.binding.mapView.getChildAt(0)).getMap();
    }

    private List<Polygon> polygons() {
        return MapOverlays.polygons(shownMap());
    }

    /** How many polygons hold the point (ray casting). */
    private static int covering(List<Polygon> polygons, LatLng p) {
        int n = 0;
        for (Polygon g : polygons) {
            List<LatLng> r = g.getPoints();
            boolean in = false;
            for (int i = 0, j = r.size() - 1; i < r.size(); j = i++) {
                LatLng a = r.get(i), b = r.get(j);
                if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                        && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                    in = !in;
                }
            }
            if (in) n++;
        }
        return n;
    }
}
