/*
 * Starts LocationListActivity with no location fix and checks that the search box alone can still
 * return a place. An unmatched query keeps the no-data text visible with its search message. A
 * matched query hides the nearby list and shows one result. Tapping that result finishes with
 * result code 203 and puts the PoiItem under mapActivity_Result_PoiBean.
 */
package com.velnovex.zuji.activities.camera;

import static com.velnovex.zuji.activities.camera.CameraTestSteps.idle;
import static com.velnovex.zuji.activities.camera.CameraTestSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationListActivityTest {

    @Test
    public void withoutAFixTheSearchBoxStillFindsAPlaceToReturn() {
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        idle();
        assertEquals("定位失败，请检查定位权限，或搜索地点", list.binding.tvNoData.getText().toString());

        // Idling after each setText lets the search started by the text change post its results.
        list.binding.etInput.setText("不存在的地方");
        idle();
        assertEquals(View.VISIBLE, list.binding.tvNoData.getVisibility());
        assertEquals("没有找到相关地点", list.binding.tvNoData.getText().toString());

        list.binding.etInput.setText("黄鹤");
        idle();
        assertEquals(View.GONE, list.binding.rvLocation.getVisibility());
        assertEquals(1, list.binding.rvSearchResult.getAdapter().getItemCount());
        row(list.binding.rvSearchResult, 0).performClick();
        assertEquals(203, shadowOf(list).getResultCode());
        PoiItem place = shadowOf(list).getResultIntent().getParcelableExtra("mapActivity_Result_PoiBean");
        assertEquals("黄鹤楼", place.getTitle());
        assertEquals("武汉市", place.getCityName());
        assertTrue(list.isFinishing());
    }
}
