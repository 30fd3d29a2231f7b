/*
 * Renders watermark templates through WorkWmTemplateManager and reads the result back as text.
 * setUp starts an Activity whose content is a FrameLayout. The manager's result callback replaces
 * the overlay's child with each rendered view, and its click callback stores the tapped template
 * in clicked. render hands a template to the manager; shown then drains the main looper, lays the
 * overlay out at 720x1280 and joins the text of every visible TextView with '|', which is the
 * string the assertions search. tearDown stops the manager's timing and closes and clears the
 * shared AppDatabase instance, so later tests do not meet a closed database.
 */
package com.velnovex.zuji.model.watermark_temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.database.BabyInfoBean;
import com.velnovex.zuji.database.BabyInfoBeanUtils;
import com.velnovex.zuji.database.WatermarkTempBean;
import com.velnovex.zuji.model.watermark_item.BaseWmItem;
import com.velnovex.zuji.model.watermark_item.StrWmItem;
import com.velnovex.zuji.utils.BaseUtils;
import com.velnovex.zuji.utils.BirthdayUtils;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateManager;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateSerializeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkWmTemplateTest {
    private Activity activity;
    private FrameLayout overlay;
    private WorkWmTemplateManager manager;
    /**
     * Set only by the manager's click listener, so it stays null until a rendered watermark is
     * tapped.
     */
    private BaseWorkWmTemplate clicked;

    @Before
    public void setUp() {
        // setup takes the Activity through create, start and resume, so views can be attached and
        // shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        overlay = new FrameLayout(activity);
        activity.setContentView(overlay);
        manager = new WorkWmTemplateManager(activity);
        // Clearing first keeps exactly one rendered watermark in the overlay, so shown reads only
        // the latest template.
        manager.setOnResultWmView(v -> {
            overlay.removeAllViews();
            overlay.addView(v);
        });
        manager.setWmClickListener(t -> clicked = t);
    }

    @After
    public void tearDown() {
        manager.stopTiming();
        // Closing and then nulling the singleton means getInstance cannot hand a closed database
        // to the next test.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    private List<BaseWorkWmTemplate> seededTemplates() {
        List<BaseWorkWmTemplate> list = new ArrayList<>();
        // The seeded rows hold templates as serialized bytes, and bytes2Object turns each one back
        // into a template. The list keeps the DAO's order, which the clock check below relies on.
        for (WatermarkTempBean bean : AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getTemplateList()) {
            list.add((BaseWorkWmTemplate) ConvertUtils.bytes2Object(bean.getWmTemplateByte()));
        }
        return list;
    }

    private String render(BaseWorkWmTemplate template, boolean locate) {
        // Passing true for locate also asks the manager to look up location; false renders with
        // whatever values the items already hold.
        manager.parsingTemplate(template, locate);
        return shown();
    }

    private String shown() {
        // The result callback and any location or weather answers are posted to the main looper,
        // so it is drained before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST specs let the overlay size itself up to a 720x1280 screen before layout.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        overlay.layout(0, 0, 720, 1280);
        StringBuilder sb = new StringBuilder();
        collect(overlay, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Returning early on a non-visible view also skips its whole subtree, so rows hidden by
        // unticking leave no text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /**
     * Matches on the item key, not the title. The cast to T is unchecked, and an absent key
     * returns null.
     */
    private static <T extends BaseWmItem> T item(BaseWorkWmTemplate t, String key) {
        for (Object o : t.getWmItemList()) {
            if (((BaseWmItem<?>) o).getItemKey().equals(key)) return (T) o;
        }
        return null;
    }

    /** Every seeded template renders its selected rows and the live time; a tap on it reports the template. */
    @Test
    public void eachTemplateRendersItsRowsAndLiveTime() {
        List<BaseWorkWmTemplate> templates = seededTemplates();
        // The database is expected to come seeded with sixteen templates.
        assertEquals(16, templates.size());
        for (BaseWorkWmTemplate t : templates) {
            String text = render(t, false);
            assertSame(t, manager.getCurTemplate());
            assertFalse(t.getTitle(), text.isEmpty());
            for (Object o : t.getWmItemList()) {
                BaseWmItem<?> item = (BaseWmItem<?>) o;
                // Only selected string items with a non-empty preview must appear; the anti-theft
                // item 防盗水印 is left out of the check.
                if (item instanceof StrWmItem && item.isSelect() && item.getPreviewValue() != null && !item.getPreviewValue().isEmpty()
                        && !"防盗水印".equals(item.getItemKey())) {
                    assertTrue(t.getTitle() + " lacks " + item.getItemKey() + ": " + text, text.contains(item.getPreviewValue()));
                }
            }
            // the verify mark is off until it is ticked
            assertFalse(t.getTitle(), text.contains("已验证"));
        }

        // The DAO order puts the 时间水印 template third.
        BaseWorkWmTemplate clock = templates.get(2);
        assertEquals("时间水印", clock.getTitle());
        render(clock, false);
        TextView tvTime = overlay.findViewById(R.id.tv_time);
        String before = tvTime.getText().toString();
        // Idling two seconds of main-looper time runs the clock's posted updates; the text must
        // read as HH:mm:ss both before and after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(before.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(tvTime.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // The overlay's only child is the rendered watermark, and its click reaches the listener
        // set in setUp.
        overlay.getChildAt(0).performClick();
        assertSame(clock, clicked);
    }

    /** Unticking, editing and the verify mark change what the view shows. */
    @Test
    public void selectionDecidesTheRows() {
        WmGenericTemplate7 t = new WmGenericTemplate7();
        // Passing null loads the template's default items; by default 姓名 is ticked and 备注 is not.
        t.loadBaseItemList(null);
        StrWmItem name = item(t, "姓名");
        name.setValue("张三");
        BaseWmItem<?> remark = item(t, "备注");
        String text = render(t, false);
        assertTrue(text, text.contains("姓名：张三"));
        assertFalse(text, text.contains("备注："));
        assertTrue(text, text.contains("打卡记录"));

        // Swapping which items are ticked, and ticking the verify item, must show up in the next
        // render.
        name.setSelect(false);
        remark.setSelect(true);
        ((StrWmItem) remark).setValue("外勤");
        item(t, "验证水印").setSelect(true);
        text = render(t, false);
        assertFalse(text, text.contains("张三"));
        assertTrue(text, text.contains("备注：外勤"));
        assertTrue(text, text.contains("已验证"));
    }

    /** A template saved to its own file and read back keeps its edited items. */
    @Test
    public void savedTemplateKeepsItsItems() {
        WmGenericTemplate5 brand = new WmGenericTemplate5();
        // setDeserialize returns the template, which the read-back below relies on, and
        // saveSerialize writes the edited items to the template's own file.
        brand.setDeserialize();
        ((StrWmItem) item(brand, "宣传语")).setValue("品质至上");
        item(brand, "天气").setSelect(false);
        brand.saveSerialize();

        WmGenericTemplate5 back = (WmGenericTemplate5) new WmGenericTemplate5().setDeserialize();
        assertEquals("品质至上", item(back, "宣传语").getPreviewValue());
        assertFalse(item(back, "天气").isSelect());
        assertEquals(brand.getWmItemList().size(), back.getWmItemList().size());
        // a template not saved yet falls back to its defaults
        assertNull(new WmWorkTemplate().fromFileGetDeserializeBean());
        assertEquals("会议记录", item(new WmWorkTemplate().setDeserialize(), "标题").getPreviewValue());
        // A path with no file gives null rather than an exception.
        assertNull(WorkWmTemplateSerializeUtils.getDeserialize(new File(activity.getCacheDir(), "none")));
    }

    /** With a fix at the Palace Museum, place, lat/lon and weather fill from the AMap stand-in. */
    @Test
    public void locationFillsPlaceLatLonAndWeather() {
        // Fine-location permission plus an enabled GPS provider with a last-known fix lets the
        // location lookup answer at once from that fix.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.916345);
        fix.setLongitude(116.397155);
        fix.setAltitude(52.34);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        WmGenericTemplate3 latlon = new WmGenericTemplate3();
        latlon.loadBaseItemList(null);
        // Without a lookup, the location items keep their placeholder.
        assertTrue(render(latlon, false).contains("正在获取..."));
        String text = render(latlon, true);
        assertTrue(text, text.contains("地点：北京市东城区故宫博物院"));
        // For 39.916345: 0.916345 x 60 = 54.98, so 54 minutes, and 0.9807 x 60 = 58.84 seconds.
        // For 116.397155: 0.397155 x 60 = 23.83, so 23 minutes, and 0.8293 x 60 = 49.76 seconds.
        assertTrue(text, text.contains("经纬度：39°54'58.84\"N 116°23'49.76\"E"));
        // The altitude 52.34 is shown to one decimal, followed by 米.
        assertTrue(text, text.contains("海拔：52.3米"));

        WmSceneTemplate scene = new WmSceneTemplate();
        scene.loadBaseItemList(null);
        text = render(scene, true);
        assertTrue(text, text.contains("天气：晴 8℃"));

        // a place picked from the list fills the place; a city with no weather takes the error path
        scene = new WmSceneTemplate();
        scene.loadBaseItemList(null);
        render(scene, false);
        // This POI is passed straight to refreshGaodeInfo as if picked from a list; shown is
        // called directly because no render happens.
        PoiItem poi = new PoiItem("1", new LatLonPoint(43.8, 87.6), "红山公园", "");
        poi.setCityName("乌鲁木齐市");
        manager.refreshGaodeInfo(poi);
        text = shown();
        assertTrue(text, text.contains("地点：乌鲁木齐市红山公园"));
        // The weather lookup for 乌鲁木齐市 fails, as in the weather handle test, so the item shows the
        // failure text.
        assertTrue(text, text.contains("天气：获取失败"));
    }

    /** Without location permission the lookup fails: a toast, and the location items say so. */
    @Test
    public void failedLocationTakesTheErrorPath() {
        WmSceneTemplate scene = new WmSceneTemplate();
        scene.loadBaseItemList(null);
        // No location permission is granted in this test, so the lookup fails.
        String text = render(scene, true);
        // utilcode's ToastUtils shows its text in a view of its own
        StringBuilder toast = new StringBuilder();
        collect(ShadowToast.getLatestToast().getView(), toast);
        // The trailing '|' comes from collect.
        assertEquals("定位失败，请检查定位权限后重试|", toast.toString());
        assertTrue(text, text.contains("地点：获取失败"));
        assertTrue(text, text.contains("天气：获取失败"));
        // The failure replaces every placeholder, not just some of them.
        assertFalse(text, text.contains("正在获取"));
    }

    /** The baby template shows the baby selected in the baby table, or all babies in group mode. */
    @Test
    public void babyTemplateShowsTheSelectedBaby() {
        WmBabyTemplate baby = new WmBabyTemplate();
        baby.loadBaseItemList(null);
        // With an empty baby table, the template prompts the user to add a baby.
        assertTrue(render(baby, false).contains("点击添加宝宝信息"));

        // 400 days back is one year plus about 35 days, which shows as 1岁1个月.
        long birthday = System.currentTimeMillis() - 400L * 24 * 3600 * 1000;
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("大宝", birthday), true);
        BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小宝", System.currentTimeMillis() - 40L * 24 * 3600 * 1000), true);
        // A group-photo entry with birthday 0; selecting it makes the template list every baby.
        BabyInfoBean group = new BabyInfoBean("合影模式", 0);
        group.setIsGroupPhotoMode(1);
        BabyInfoBeanUtils.insertOrUpdateInfo(group, true);
        List<BabyInfoBean> babies = BabyInfoBeanUtils.getBabyInfoList();
        // Index 0 is taken to be 大宝, the first one inserted.
        BabyInfoBeanUtils.setSelect(babies.get(0));

        render(baby, false);
        TextView name = overlay.findViewById(R.id.tv_baby_name);
        TextView age = overlay.findViewById(R.id.tv_baby_age);
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("大宝·"));
        assertEquals("1岁1个月", age.getText().toString());
        // The name is parsed back out of the baby item's base title.
        assertEquals("大宝", BirthdayUtils.getName(item(baby, "宝宝").getBaseTitle(), false));

        BabyInfoBeanUtils.setSelect(babies.get(2));
        render(baby, false);
        name = overlay.findViewById(R.id.tv_baby_name);
        age = overlay.findViewById(R.id.tv_baby_age);
        assertEquals("合影模式", name.getText().toString());
        // One line per real baby; 小宝 is 40 days old, hence 已满1个月.
        assertEquals("大宝 1岁1个月\n小宝 已满1个月", age.getText().toString());
        assertNotNull(WmBabyTemplate.getSelectedBaby());
    }
}
