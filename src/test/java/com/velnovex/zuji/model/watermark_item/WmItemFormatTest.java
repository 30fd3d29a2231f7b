/*
 * Checks how single watermark items turn values into text. A fixed local time from may1st drives
 * the time and date items through their patterns. String, verify and logo items show selection and
 * row loading. The location items receive GaodeData built from a PoiItem or from a weather string.
 * Each test builds fresh items, so the tests share no state.
 */
package com.velnovex.zuji.model.watermark_item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.velnovex.zuji.model.watermark_item.lbs.AltitudeWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.zuji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.zuji.model.watermark_item.ohter.FormatBean;
import com.velnovex.zuji.model.watermark_item.ohter.GaodeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WmItemFormatTest {

    /**
     * Calendar uses the default zone, and set leaves the current millisecond in place; neither
     * matters, because the items format back in the same zone and only to whole seconds.
     */
    private static long may1st() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, 1, 15, 4, 5);
        return c.getTimeInMillis();
    }

    /** Time and date items format a fixed shot time in the chosen pattern, Chinese weekday and 上午/下午. */
    @Test
    public void timeAndDateFormats() {
        TimeDateWmItem time = new TimeDateWmItem("时间");
        time.setMill(may1st());
        time.setBaseTitle("时间：");
        // The default pattern prints the date and a 24-hour time to the second, after the base
        // title.
        assertEquals("时间：2024-05-01 15:04:05", time.getTitleAndValue());
        time.setUseFormats(TimeDateWmItem.FORMAT_ARR_3);
        time.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_3[2]));
        // FORMAT_ARR_3[2] is a 12-hour pattern with a half-day marker, so 15:04 becomes 下午 03:04.
        assertEquals("下午 03:04", time.getPreviewValue());

        List<FormatBean> formats = new ArrayList<>();
        // getPreviewFormats adds one preview per entry of the use list set above, and
        // markUseFormat flags the entry equal to the current format, so only index 2 is selected.
        time.getPreviewFormats(formats);
        time.markUseFormat(formats);
        assertEquals(3, formats.size());
        assertEquals("15:04", formats.get(0).getPreviewValue());
        assertFalse(formats.get(0).isSelect());
        assertTrue(formats.get(2).isSelect());

        DateWmItem date = new DateWmItem("日期");
        date.setMill(may1st());
        // 2024-05-01 fell on a Wednesday, hence 星期三.
        assertEquals("2024.05.01 星期三", date.getTitleAndValue());
        date.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR2[0]));
        assertEquals("星期三 2024-05-01", date.getPreviewValue());
        // mill 0 is the live clock
        assertEquals(TimeDateWmItem.format("yyyy-MM-dd", System.currentTimeMillis()), TimeDateWmItem.format("yyyy-MM-dd", 0));
    }

    /** Final items count as selected; a missing base title or value shows as nothing; verify adds no row. */
    @Test
    public void selectionAndRows() {
        StrWmItem remark = new StrWmItem("备注");
        assertFalse(remark.isSelect());
        // Marking an item final makes isSelect true, though it was never selected.
        remark.setFinal(true);
        assertTrue(remark.isSelect());
        // With neither base title nor value set, the title-and-value text is empty rather than
        // "null".
        assertEquals("", remark.getTitleAndValue());
        remark.setValue("今天");
        List<String> rows = new ArrayList<>();
        // loadWmValues appends the plain value without its title; the verify and logo items add no
        // rows, so the list holds one entry.
        remark.loadWmValues(rows);
        new VerifyWmItem("验证水印").loadWmValues(rows);
        new LogoWmItem("图片").loadWmValues(rows);
        assertEquals(List.of("今天"), rows);

        VerifyWmItem verify = new VerifyWmItem("验证水印");
        // The verify item marks selection the same way: the chosen FORMATS[1] is the only flagged
        // entry.
        verify.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[1]));
        List<FormatBean> formats = new ArrayList<>();
        verify.getPreviewFormats(formats);
        verify.markUseFormat(formats);
        assertFalse(formats.get(0).isSelect());
        assertTrue(formats.get(1).isSelect());
    }

    /** Location items show their placeholder until data with their own field arrives, then keep it. */
    @Test
    public void gaodeItemsTakeOnlyTheirFields() {
        LatlonWmItem latlon = new LatlonWmItem("经纬度", "正在获取...");
        AltitudeWmItem altitude = new AltitudeWmItem("海拔", "正在获取...");
        PlaceWmItem place = new PlaceWmItem("地点", "正在获取...");
        WeatherWmItem weather = new WeatherWmItem("天气", "正在获取...");
        assertEquals("正在获取...", latlon.getPreviewValue());

        // A point in the southern and western hemispheres exercises the negative signs and the S
        // and W letters.
        PoiItem poi = new PoiItem("1", new LatLonPoint(-33.5, -70.25), "中央市场", "");
        poi.setCityName("圣地亚哥");
        GaodeData data = GaodeData.fromPoiItem(poi);
        // Each item first gets the POI data and then an empty weather result; the second call must
        // keep what the first one set.
        for (com.velnovex.zuji.model.watermark_item.lbs.BaseGaodeWmItem item : List.of(latlon, altitude, place, weather)) {
            item.setGaodeValue(data);
            item.setGaodeValue(GaodeData.fromWeather(null));
        }
        // The default format gives latitude then longitude, to six decimals.
        assertEquals("-33.500000,-70.250000", latlon.getPreviewValue());
        latlon.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[1]));
        // 33.5 is 33 degrees and 0.5 x 60 = 30 minutes; 70.25 is 70 degrees and 0.25 x 60 = 15
        // minutes; negative values take S and W.
        assertEquals("33°30'0.00\"S 70°15'0.00\"W", latlon.getPreviewValue());
        latlon.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[2]));
        // The third format labels both values and puts longitude first.
        assertEquals("经度:-70.250000 纬度:-33.500000", latlon.getPreviewValue());
        // The place text joins the city and the POI name.
        assertEquals("圣地亚哥中央市场", place.getPreviewValue());
        // A POI carries no altitude, so the placeholder stays.
        assertEquals("正在获取...", altitude.getPreviewValue());

        // a failed lookup marks only what has not arrived
        altitude.setLoadFailed();
        // setLoadFailed replaces only a placeholder: altitude turns to 获取失败, while place and
        // weather keep the values they already hold.
        place.setLoadFailed();
        assertEquals("获取失败", altitude.getPreviewValue());
        assertEquals("圣地亚哥中央市场", place.getPreviewValue());
        weather.setGaodeValue(GaodeData.fromWeather("晴 8℃"));
        weather.setLoadFailed();
        assertEquals("晴 8℃", weather.getPreviewValue());
    }
}
