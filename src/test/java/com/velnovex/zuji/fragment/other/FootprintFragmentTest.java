/*
 * Drives FootprintFragment inside a bare AppCompatActivity under Robolectric: a search sheet adds
 * stops, the map shows their markers and a route, and the create-video button hands the stops to
 * CreateVideoActivity. That activity's animation is then run by advancing the main looper's paused
 * clock. setUp attaches a fresh fragment before each test, and tearDown destroys the host, so no
 * map or stop list carries over between tests. The pick helper is the shared path for adding a
 * stop, and each timed effect is awaited by idling the looper, never by sleeping.
 */
package com.velnovex.zuji.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapOverlays;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.velnovex.zuji.R;
import com.velnovex.zuji.activities.common.CreateVideoActivity;
import com.velnovex.zuji.model.SelCityPathBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.velnovex.zuji.Toasts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootprintFragmentTest {
    /**
     * Kept so that tearDown and the rotation test can drive the lifecycle; after recreate,
     * host.get() returns the new activity, while the activity field still holds the first one.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private FootprintFragment fragment;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = new FootprintFragment();
        // commitNow attaches the fragment synchronously, so fragment.binding exists on return; the
        // fragment goes in the content frame, where the rotation test looks it up again.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
    }

    private static void idle() {
        // Runs every main-looper task due within the next 500 ms of paused time; the animation
        // checks use longer idleFor calls instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private AMap map() {
        // The map container's first child is the MapView, read on each call so that after a
        // rebuilt view or a recreated activity this returns the current map, not a stale one.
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
        // Measured and laid out by hand at 1000x2000, so rows exist as child views before
        // getChildAt(0) is read.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        // The count is checked first, so an empty result fails with a message naming the text
        // instead of a NullPointerException on a missing row.
        assertTrue("no match for " + text, results.getAdapter().getItemCount() > 0);
        View row = results.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        // The idle after the tap lets the stop reach the map before the title is returned.
        row.performClick();
        idle();
        return title;
    }

    @Test
    public void searchListsMatchesCitiesFirst() {
        fragment.binding.tvAddCity.performClick();
        idle();
        View decor = activity.getWindow().getDecorView();
        EditText input = decor.findViewById(R.id.et_input_search);
        RecyclerView results = decor.findViewById(R.id.rv_city_list);
        // text cleared before its answer came: the stale answer is not shown
        input.setText("成都");
        // There is no idle between the two setText calls, so the lookup for the first text is
        // still pending when the field is cleared.
        input.setText("");
        idle();
        assertEquals(0, results.getAdapter().getItemCount());
        input.setText("西安");
        idle();
        // At least two rows are needed, so the order check below compares the city against places
        // inside it.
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
        // With no stops, the button only shows the toast and starts nothing.
        assertEquals("至少要选择两个地点!", Toasts.latest());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("西安市", pick("西安"));
        pick("成都市");
        assertEquals(2, map().getMapScreenMarkers().size());
        assertEquals(1, MapOverlays.polylines(map()).size());
        // More than 100 points for two stops shows the route is interpolated between them, not a
        // two-point line.
        assertTrue(MapOverlays.polylines(map()).get(0).getPoints().size() > 100);

        pick("拉萨市");
        assertEquals(3, map().getMapScreenMarkers().size());
        fragment.binding.llCreateVideo.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateVideoActivity.class.getName(), intent.getComponent().getClassName());
        // A non-null resolve shows the intent matches an activity declared in the manifest.
        assertNotNull("not in the manifest", activity.getPackageManager().resolveActivity(intent, 0));
        @SuppressWarnings("unchecked")
        List<SelCityPathBean> stops = (List<SelCityPathBean>) intent.getSerializableExtra("intent_create_video_city_list");
        assertEquals(3, stops.size());

        // Built from the captured intent, so the screen receives exactly the extras the fragment
        // sent.
        ActivityController<CreateVideoActivity> screen = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup();
        CreateVideoActivity video = screen.get();
        AMap videoMap = video.binding.mapView.getMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the plane marker flies along the smoothed route and the line grows behind it
        assertEquals(1, MapOverlays.polylines(videoMap).size());
        // The point count is compared again 2 s later to show the line keeps growing as the plane
        // moves.
        int drawn = MapOverlays.polylines(videoMap).get(0).getPoints().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MapOverlays.polylines(videoMap).get(0).getPoints().size() > drawn);
        video.binding.tvConfirm.performClick();
        idle();
        assertEquals("保存失败，路径错误", Toasts.latest());

        // leaving the screen stops the plane
        Marker plane = videoMap.getMapScreenMarkers().get(0);
        LatLng at = plane.getPosition();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(at, plane.getPosition());
    }

    @Test
    public void oneStopPlaysTheAnimationToo() {
        // A single stop, below the button's two-stop minimum, still produces a polyline when the
        // activity is started directly.
        CreateVideoActivity.start(activity, new ArrayList<>(List.of(new SelCityPathBean("西安市", 34.341, 108.939))));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<CreateVideoActivity> screen = Robolectric.buildActivity(CreateVideoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, MapOverlays.polylines(screen.get().binding.mapView.getMap()).size());
        screen.pause().stop().destroy();
    }

    @Test
    public void aRebuiltViewOrActivityStartsOnAClearMapAndTheOldMapIsReleased() {
        pick("西安");
        // the view is rebuilt: the list starts over, and so do the map's overlays
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(0, map().getMapScreenMarkers().size());

        pick("成都市");
        AMap old = map();
        // A one-slot array, because the anonymous listener can capture only effectively final
        // locals yet must count.
        int[] moves = {0};
        old.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                moves[0]++;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
            }
        });
        // rotation: the old activity's map is destroyed, the new activity gets its own, clear
        host.recreate();
        // If the old map's listener were still live, this move would raise moves[0] to 1.
        old.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.66, 104.06), 8));
        assertEquals("old map not destroyed", 0, moves[0]);
        // Recreate restores a new fragment instance, so the field is read again from the content
        // frame; the old reference belongs to the destroyed activity.
        fragment = (FootprintFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The MapView's context is the new activity, so the rebuilt view holds no reference to the
        // destroyed one.
        assertSame(host.get(), fragment.binding.mapView.getChildAt(0).getContext());
        assertEquals(0, map().getMapScreenMarkers().size());
    }
}
