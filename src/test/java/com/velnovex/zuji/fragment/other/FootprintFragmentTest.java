package com.velnovex.zuji.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapOverlays;
import com.amap.api.maps.MapView;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.common.CreateVideoActivity;
import com.velnovex.zuji.model.SelCityPathBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.velnovex.zuji.Toasts;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootprintFragmentTest {
    private AppCompatActivity activity;
    private FootprintFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new FootprintFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private AMap map() {
        return ((MapView) fragment.binding.mapView.getChildAt(0)).getMap();
    }

    /** Opens the search sheet, types a name, taps the first match; returns the match's title. */
    private String pick(String text) {
        fragment.binding.tvAddCity.performClick();
        idle();
        View decor = activity.getWindow().getDecorView();
        EditText input = decor.findViewById(R.id.et_input_search);
        assertNotNull("search sheet not shown", input);
        input.setText(text);
        idle();
        RecyclerView results = decor.findViewById(R.id.rv_city_list);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertTrue("no match for " + text, results.getAdapter().getItemCount() > 0);
        View row = results.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        row.performClick();
        idle();
        return title;
    }

    @Test
    public void searchListsMatchesCitiesFirst() {
        fragment.binding.tvAddCity.performClick();
        idle();
        View decor = activity.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.et_input_search)).setText("西安");
        idle();
        RecyclerView results = decor.findViewById(R.id.rv_city_list);
        assertTrue(results.getAdapter().getItemCount() >= 2);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        // titles ending in 市 come before the places in it
        assertEquals("西安市", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void twoStopsDrawTwoMarkersAndTheRouteThreeStopsMakeTheAnimation() {
        fragment.binding.llCreateVideo.performClick();
        idle();
        assertEquals("至少要选择两个地点!", Toasts.latest());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("西安市", pick("西安"));
        pick("成都市");
        assertEquals(2, map().getMapScreenMarkers().size());
        assertEquals(1, MapOverlays.polylines(map()).size());
        assertTrue(MapOverlays.polylines(map()).get(0).getPoints().size() > 100);

        pick("拉萨市");
        assertEquals(3, map().getMapScreenMarkers().size());
        fragment.binding.llCreateVideo.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull("not in the manifest", activity.getPackageManager().resolveActivity(intent, 0));
        @SuppressWarnings("unchecked")
        List<SelCityPathBean> stops = (List<SelCityPathBean>) intent.getSerializableExtra("intent_create_video_city_list");
        assertEquals(3, stops.size());

        CreateVideoActivity video = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup().get();
        AMap videoMap = video.binding.mapView.getMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the plane marker flies along the smoothed route and the line grows behind it
        assertEquals(1, MapOverlays.polylines(videoMap).size());
        int drawn = MapOverlays.polylines(videoMap).get(0).getPoints().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MapOverlays.polylines(videoMap).get(0).getPoints().size() > drawn);
        video.binding.tvConfirm.performClick();
        idle();
        assertEquals("保存失败，路径错误", Toasts.latest());
    }
}
