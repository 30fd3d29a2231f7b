/*
 * Plays a looping flight animation over a map along the cities passed in through the intent. start
 * packs the list as an extra, initData reads it, and initView takes the map, turns off gestures
 * and calls startCameraAnima. That method zooms to the first city, waits a second, records the
 * camera position once, and animates closer; when that finishes, drawPathPre smooths the cities
 * into a dense path, adds a line and a plane marker, and startPlaneAnimation steps moveFly on the
 * main-thread handler. After the last step the map is cleared and the camera returns to the saved
 * view, whose callback resets the state and starts again.
 */
package com.velnovex.zuji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.velnovex.zuji.R;
import com.velnovex.zuji.base.BaseActivity;
import com.velnovex.zuji.databinding.ActivityCreateVideoBinding;
import com.velnovex.zuji.model.SelCityPathBean;
import com.velnovex.zuji.utils.CalculationUtils;
import com.velnovex.zuji.utils.MapProcessUtil;
import com.velnovex.zuji.utils.ToastHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateVideoActivity extends BaseActivity<ActivityCreateVideoBinding> {

  private AMap aMap;
  /**
   * Cities in visiting order; startCameraAnima reads the first entry, so the list must not be
   * empty.
   */
  private List<SelCityPathBean> selCityPathBeanList;
  /**
   * Current step into coordinates, shared by startPlaneAnimation and moveFly and reset to 0 before
   * each replay.
   */
  private int index = 0;
  /**
   * Captured once, after the first zoom to level 6, and used as the target of every camera
   * restore.
   */
  private CameraPosition initialCameraPosition;
  /**
   * Wall-clock time of the last camera pan in ms; 0 means no pan yet, so the first pan lasts 1000
   * ms.
   */
  private long lastTime;
  private Polyline polyline;
  private List<LatLng> coordinates = new ArrayList<>();
  private List<LatLng> cityPoints = new ArrayList<>();
  /**
   * A copy-on-write list because the executor thread appends to it while the main thread hands it
   * to the polyline.
   */
  private List<LatLng> linePoints = new CopyOnWriteArrayList<>();
  private Marker flyMarker;
  private ExecutorService executorService = Executors.newSingleThreadExecutor(); // 单线程池
  /**
   * Bound to the main looper, so every posted map update runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  public static void start(Activity act, List<SelCityPathBean> selCityPathBeanList) {
    Intent intent = new Intent(act, CreateVideoActivity.class);
    // The cast means the list passed in must be a Serializable implementation such as ArrayList,
    // or it throws here.
    intent.putExtra("intent_create_video_city_list", (Serializable) selCityPathBeanList);
    act.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_create_video;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // MapView needs each activity lifecycle call forwarded; onResume, onPause and onDestroy below
    // do the same.
    binding.mapView.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    initStatusBar(R.color.black,false);
    selCityPathBeanList = (List<SelCityPathBean>) getIntent().getSerializableExtra("intent_create_video_city_list");
  }

  @Override
  public void initView() {
    binding.ivBack.setOnClickListener(view -> finish());
    // Guards setup so the map is fetched and the animation started only once per activity.
    if (aMap == null) {
      aMap = binding.mapView.getMap();
      //禁用所有手势操作
      aMap.getUiSettings().setAllGesturesEnabled(false);
      aMap.getUiSettings().setZoomControlsEnabled(false);
      startCameraAnima();
    }
    binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ToastHelp.showToast("保存失败，路径错误");
      }
    });
  }

  /**
   * 地图缩放动画
   */
  private void startCameraAnima() {
    SelCityPathBean selCityPathBean = selCityPathBeanList.get(0);
    LatLng latLng = new LatLng(selCityPathBean.getLatitude(), selCityPathBean.getLongitude());
    // Jumps without animation to zoom 6; the delayed task then saves this view and zooms in from
    // it.
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
    handler.postDelayed(() -> {
      saveInitialCameraPosition(aMap);
      // Zoom rises by 1.5 from the current level, for example 6 to 7.5, with tilt 15, bearing 0,
      // over 1500 ms.
      animateCamera(aMap, latLng, 1.5f, 0f, 15f, 1500);
    }, 1000);
  }

  /**
   * 地图动画
   *
   * @param aMap        地图对象
   * @param target      中心点
   * @param deltaZoom   缩放级别（增/减）
   * @param bearing     旋转角度
   * @param tilt        倾斜角度
   * @param durationMs  动画时间
   */
  public void animateCamera(AMap aMap, LatLng target, float deltaZoom, float bearing, float tilt, long durationMs) {
    float currentZoom = aMap.getCameraPosition().zoom;
    float newZoom = currentZoom + deltaZoom;
    // CameraPosition takes target, zoom, tilt, bearing, which is not the parameter order of this
    // method.
    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, newZoom, tilt, bearing)), durationMs, new AMap.CancelableCallback() {
      @Override
      public void onFinish() {
        // Drawing starts only when the zoom completes; a cancelled animation just logs, and no
        // path is drawn.
        drawPathPre();
      }

      @Override
      public void onCancel() {
        LogUtils.w(">>>动画取消");
      }
    });
  }

  private void drawPathPre() {
    // Rebuilt on every run; moveFly tests path points against these with contains, so a match
    // needs exactly equal coordinates.
    cityPoints = new ArrayList<>();
    for (SelCityPathBean selCityPath : selCityPathBeanList) {
      cityPoints.add(new LatLng(CalculationUtils.fiveDecimal(selCityPath.getLatitude()), CalculationUtils.fiveDecimal(selCityPath.getLongitude())));
      LogUtils.w(">>>城市经纬度："+selCityPath.getLatitude() +" /// "+ selCityPath.getLongitude());
    }
    // Asks MapProcessUtil for a curve through the cities with 2000 segments; its size drives the
    // step timing.
    coordinates = generateSmoothPath(cityPoints, 2000);
    LogUtils.w(">>获取数量"+ coordinates.size());
    // The line begins with only the first path point and grows as moveFly appends points.
    polyline = aMap.addPolyline(new PolylineOptions()
        .add(coordinates.get(0))
        .width(16)
        .color(Color.parseColor("#6083E1")));

    // Centre anchor makes the icon rotate about its middle when moveFly sets the angle.
    flyMarker = aMap.addMarker(new MarkerOptions()
        .position(coordinates.get(0))
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_fly_sel))
        .anchor(0.5f, 0.5f)
    );

    startPlaneAnimation(10);
  }

  private void startPlaneAnimation(int durationSecond) {
    final int totalPoint =  coordinates.size();
    // Spreads the whole flight over the given seconds in integer ms; for example 10 s over 2000
    // points gives 10000 / 2000 = 5 ms per step.
    long timeLong = durationSecond * 1000L / totalPoint;
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // 执行飞机移动
        LogUtils.w("index>>>>"+index +"///"+totalPoint);
        // Stops one short of the end because moveFly reads the point after index.
        if (index < totalPoint - 1) {
          moveFly();
          index++;
          // Re-posts itself until the end; onDestroy removes pending posts, which ends the loop.
          handler.postDelayed(this, timeLong); // 继续调用自身
        } else {
          // 动画结束
          handler.postDelayed(() -> {
            // Removes the line, plane and city markers, then after the one-second pause the camera
            // is sent back to the saved view.
            aMap.clear(true);
            restoreInitialCameraPosition(aMap, 1500);
          }, 1000);
        }
      }
    }, timeLong);
  }

  private void moveFly() {
    if (index + 1 >= coordinates.size()) {
      return;
    }
    final LatLng startPoint = coordinates.get(index);
    final LatLng endPoint = coordinates.get(index + 1);
    final float angle = getAngle(startPoint, endPoint);
    // The plane sits at the start of the current segment, turned toward the segment's end.
    flyMarker.setPosition(startPoint);
    flyMarker.setRotateAngle(angle);
    // 在后台线程记录路径点，再通过 Handler 切换回主线程
    executorService.execute(() -> {
      linePoints.add(endPoint);
      handler.post(() -> {
        // 在主线程中更新线条
        polyline.setPoints(linePoints);
      });
    });

    // When a segment ends on a city, a default marker with hue 0 is dropped there.
    if (cityPoints.contains(endPoint)) {
      aMap.addMarker(new MarkerOptions()
          .position(endPoint)
          .icon(BitmapDescriptorFactory.defaultMarker(0))
      );
    }

    // Every 100 steps the camera pans to the point 100 steps ahead, taking as long as the previous
    // 100 steps really took, so it keeps pace with the plane.
    if (index % 100 == 0) {
      // 相机动画
      long time = 1000;
      if (lastTime != 0) {
        time = System.currentTimeMillis() - lastTime;
      }
      lastTime = System.currentTimeMillis();
      // Near the end no pan is started, though lastTime has already been updated.
      if (index + 100 >= coordinates.size()) {
        return;
      }
      LatLng animaPoint = coordinates.get(index + 100);
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(animaPoint);
      aMap.animateCamera(cameraUpdate, time, null);
    }
 }

  private void saveInitialCameraPosition(AMap aMap) {
    // Only the first call saves, so replays restore the same view rather than the zoomed one.
    if (initialCameraPosition == null) {
      initialCameraPosition = aMap.getCameraPosition();
    }
  }

  public void restoreInitialCameraPosition(AMap aMap, long durationMs) {
    // Does nothing if no view was saved, so the replay loop would not restart.
    if (initialCameraPosition != null) {
     aMap.animateCamera(CameraUpdateFactory.newCameraPosition(initialCameraPosition), durationMs, new AMap.CancelableCallback() {
       @Override
       public void onFinish() {
         // Resets the step counter, the pan clock and the line, then replays from the first city.
         // This repeats until the activity finishes.
         index = 0;
         lastTime = 0;
         polyline.remove();
         linePoints.clear();
         startCameraAnima();
       }

       @Override
       public void onCancel() {
         LogUtils.w(">>>还原动画取消");
       }
     });
    }
  }

  // 生成平滑路径点
  private List<LatLng> generateSmoothPath(List<LatLng> cityPoints, int segments) {
    // Latitude goes into x and longitude into y, narrowed to float; the conversion back keeps the
    // same order.
    List<PointF> points = new ArrayList<>();
    for (LatLng latLng : cityPoints) {
      points.add(new PointF((float) latLng.latitude, (float) latLng.longitude));
    }
    List<PointF> smoothedPath = MapProcessUtil.smoothedPathWithPoints(points, segments);
    List<LatLng> result = new ArrayList<>();
    for (PointF point : smoothedPath) {
      // Only logs; the result holds every smoothed point either way.
      if (cityPoints.size() > 1 && point.x == cityPoints.get(1).latitude) {
        LogUtils.w(">>>>存在这个点！");
      }
      LogUtils.w("点>>>"+point.x+" /// "+point.y);
      result.add(new LatLng(point.x, point.y));
    }
    return result;
  }

  // 计算两点间角度
  private float getAngle(LatLng fromLatLng, LatLng toLatLng) {
    double dx = toLatLng.longitude - fromLatLng.longitude;
    double dy = toLatLng.latitude - fromLatLng.latitude;
    // Angle in degrees counterclockwise from east; for example dx = 0 and dy > 0 gives 90.
    return (float) (Math.atan2(dy, dx) * 180 / Math.PI);
  }


  @Override
  protected void onResume() {
    super.onResume();
    binding.mapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.mapView.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops every pending step and delayed restart so nothing touches the map after it is
    // destroyed.
    handler.removeCallbacksAndMessages(null);
    executorService.shutdownNow();
    binding.mapView.onDestroy();
  }
}
