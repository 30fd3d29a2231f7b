/*
 * Checks the app's database against the ways the app uses it: seeded watermark templates,
 * provinces with a nested city list, contour rows holding JSON point lists, saved works and baby
 * info. Every test reaches the database through AppDatabase.getInstance, and closeDb closes it and
 * clears the static instance after each test so the next one builds a fresh database. Templates
 * are stored as bytes, and the tests rebuild them with ConvertUtils.bytes2Object to check their
 * type and their items.
 */
package com.velnovex.zuji.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnovex.zuji.database.bean.AreaTypeBean;
import com.velnovex.zuji.database.bean.ContourBean;
import com.velnovex.zuji.database.bean.ContourConverter;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.zuji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.zuji.model.watermark_temp.WmEngineeringTemplate2;
import com.velnovex.zuji.utils.BaseUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * The singleton is fetched on every call because closeDb clears it between tests.
     */
    private AppDatabase db() {
        return AppDatabase.getInstance(BaseUtils.getContext());
    }

    @After
    public void closeDb() {
        // The instance is closed before the field is nulled, so its connection is released and
        // getInstance builds a new one next time.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** The app's start seeds the template table with the sixteen templates, in WatermarkManage's order. */
    @Test
    public void appStartSeedsSixteenTemplates() {
        // No insert is made here, so the sixteen rows can only come from the seeding done at
        // application start.
        List<WatermarkTempBean> all = db().watermarkTempDao().getTemplateList();
        assertEquals(16, all.size());
        assertEquals("自定义水印", all.get(0).getTitle());
        assertEquals("施工水印", all.get(15).getTitle());
        assertEquals(2131558548, all.get(0).getIconRes());
        assertTrue(ConvertUtils.bytes2Object(all.get(0).getWmTemplateByte()) instanceof WmCustomTemplate);
        assertTrue(ConvertUtils.bytes2Object(all.get(5).getWmTemplateByte()) instanceof WmBabyTemplate);
        assertTrue(ConvertUtils.bytes2Object(all.get(15).getWmTemplateByte()) instanceof WmEngineeringTemplate2);
        for (WatermarkTempBean bean : all) {
            // The title is passed as the assertion message, so a failure names the template. Only
            // the custom template may have the flag 1.
            assertEquals(bean.getTitle(), "自定义水印".equals(bean.getTitle()) ? 1 : 0, bean.getIsCustomTemp());
            // The cast requires every seeded template to extend BaseWorkWmTemplate, or the loop
            // fails with a ClassCastException.
            BaseWorkWmTemplate t = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(bean.getWmTemplateByte());
            assertFalse(bean.getTitle(), t.getWmItemList().isEmpty());
        }
        List<WatermarkTempBean> property = db().watermarkTempDao().getTemplateListByType("物业管理");
        assertEquals(Arrays.asList("工作水印", "日常巡检", "值班水印"), Arrays.asList(property.get(0).getTitle(), property.get(1).getTitle(), property.get(2).getTitle()));
        // An unknown type yields an empty list, not null.
        assertEquals(0, db().watermarkTempDao().getTemplateListByType("无此分类").size());

        // seeding again replaces the rows instead of adding to them
        com.velnovex.zuji.model.WatermarkManage.initWatermarkTemp();
        assertEquals(16, db().watermarkTempDao().getTemplateList().size());
    }

    /** Provinces parsed as SelCityActivity does, stored with their city list, updated and read back by code. */
    @Test
    public void areaTypeRoundTripsItsCityList() {
        String json = "[{\"code\":\"110000\",\"name\":\"北京市\",\"level\":1,\"areaList\":[{\"code\":\"110000\",\"name\":\"北京市\",\"isCheck\":false}]},"
                + "{\"code\":\"130000\",\"name\":\"河北省\",\"level\":1,\"areaList\":[{\"code\":\"130100\",\"name\":\"石家庄市\"},{\"code\":\"130200\",\"name\":\"唐山市\"}]}]";
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AreaTypeBean objects rather than maps.
        List<AreaTypeBean> provinces = new Gson().fromJson(json, new TypeToken<List<AreaTypeBean>>() {
        }.getType());
        // One row id comes back for each inserted province.
        long[] ids = db().areaTypeBeanDao().insertAllBean(provinces);
        assertEquals(2, ids.length);

        AreaTypeBean hebei = db().areaTypeBeanDao().getBeanByCode("130000");
        assertEquals("河北省", hebei.getName());
        assertEquals(2, hebei.getAreaList().size());
        assertEquals("唐山市", hebei.getAreaList().get(1).getName());
        // Hebei's cities carry no isCheck in the JSON, so it reads back false after storage.
        assertFalse(hebei.getAreaList().get(1).isCheck());

        hebei.getAreaList().get(1).setCheck(true);
        hebei.setSelNum(1);
        // The update reports one affected row, the Hebei row matched by its key.
        assertEquals(1, db().areaTypeBeanDao().updateBean(hebei));
        // Only Hebei was given a selection count, so it is the only province expected back, with
        // the checked city still set in its stored list.
        List<AreaTypeBean> selected = db().areaTypeBeanDao().getBeanListBySelNum();
        assertEquals(1, selected.size());
        assertEquals("130200", selected.get(0).getAreaList().get(1).getCode());
        assertTrue(selected.get(0).getAreaList().get(1).isCheck());
        // A code that matches no row gives null.
        assertNull(db().areaTypeBeanDao().getBeanByCode("999999"));
    }

    /** Contour rings as SelDomesticFragment stores them: points survive the JSON, rows split by province flag. */
    @Test
    public void contourRowsKeepTheirPoints() {
        // The ring is closed by repeating its first point. The middle point has negative latitude
        // and longitude, to show that signs survive the JSON.
        List<LatLng> ring = Arrays.asList(new LatLng(39.9, 116.4), new LatLng(-33.5, -70.6), new LatLng(39.9, 116.4));
        String points = ContourConverter.fromLatLngList(ring);
        // The province row has an empty city name and the flag true, and the city row has the flag
        // false. The two queries below split on this flag.
        db().contourBeanDao().insertContour(new ContourBean("130000", "河北省", "", true, points));
        db().contourBeanDao().insertContour(new ContourBean("130100", "河北省", "石家庄市", false, points));

        List<ContourBean> cities = db().contourBeanDao().getCityContours();
        List<ContourBean> provinces = db().contourBeanDao().getProvinceContours();
        assertEquals(1, cities.size());
        assertEquals("石家庄市", cities.get(0).getCity());
        assertEquals(1, provinces.size());
        // the light-up map draws provinces from the city column too
        List<LatLng> back = ContourConverter.toLatLngList(provinces.get(0).getCityLatLngListJson());
        assertEquals(3, back.size());
        assertEquals(-33.5, back.get(1).latitude, 1e-9);
        assertEquals(-70.6, back.get(1).longitude, 1e-9);
        // The province row holds the same point JSON in its province column, while the city row
        // leaves that column null. The constructor fills columns according to the flag.
        assertEquals(points, provinces.get(0).getProvinceLatLngListJson());
        assertNull(cities.get(0).getProvinceLatLngListJson());
        // A null JSON string converts to an empty list, not null.
        assertTrue(ContourConverter.toLatLngList(null).isEmpty());

        db().contourBeanDao().deleteContourByCode("130100");
        assertEquals(0, db().contourBeanDao().getCityContours().size());
        // After the city row is deleted, only the province row remains, so deleteAll reports one.
        assertEquals(1, db().contourBeanDao().deleteAll());
    }

    /** A saved work and a baby row go into their tables. */
    @Test
    public void workAndBabyRowsAreStored() {
        long id = db().workDao().insertWork(new SaveFileBean(1700000000000L, false, "/sdcard/DCIM/a_pic.jpg"));
        assertTrue(id > 0);
        // A raw query reads the stored columns directly: false is stored as 0. Try-with-resources
        // closes the cursor.
        try (Cursor c = db().query("SELECT time, isVideo, filePath FROM table_save_file WHERE uid = ?", new Object[]{id})) {
            assertTrue(c.moveToFirst());
            assertEquals(1700000000000L, c.getLong(0));
            assertEquals(0, c.getInt(1));
            assertEquals("/sdcard/DCIM/a_pic.jpg", c.getString(2));
        }
        // The first insert reports true. The identical second one reports false and adds no row,
        // so one baby remains.
        assertTrue(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小宝", 1600000000000L), true));
        assertFalse(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("小宝", 1600000000000L), true));
        assertEquals(1, BabyInfoBeanUtils.getBabyInfoList().size());
    }
}
