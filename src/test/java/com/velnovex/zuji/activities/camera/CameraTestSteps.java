package com.velnovex.zuji.activities.camera;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.database.AppDatabase;
import com.velnovex.zuji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.zuji.utils.watermark.WorkWmTemplateManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Shared steps of the camera-editor tests. */
final class CameraTestSteps {
    private CameraTestSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The phone has a GPS fix here, and the app may use it. */
    static void fixAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Texts of the shown TextViews under a view, each followed by '|' (lists not yet laid out are laid out). */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), 0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The watermark view a template makes, as its texts (see texts). */
    static String overlay(BaseWorkWmTemplate template) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        WorkWmTemplateManager manager = new WorkWmTemplateManager(host);
        manager.setOnResultWmView(box::addView);
        manager.parsingTemplate(template, false);
        manager.stopTiming();
        return texts(box);
    }

    /** Empties the works album and the phone album folders (their paths are fixed once per run). */
    static void emptyAlbums() {
        for (String folder : new String[]{FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, FileConstant.CAMERA_SAVE_FOLDER}) {
            File[] files = new File(folder).listFiles();
            if (files != null) for (File f : files) f.delete();
        }
    }

    static void closeDb() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }
}
