package com.velnovex.zuji.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WaitHelperTest {

    @Test
    public void waitShowsOverTheScreenUntilDeleted() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        WaitHelper.showWait(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        decor.findViewsWithText(found, "正在加载", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.size() == 1 && found.get(0).isShown());
        assertNotNull(WaitHelper.sWait);

        WaitHelper.delWait();
        assertNull(WaitHelper.sWait);
        found.clear();
        decor.findViewsWithText(found, "正在加载", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }
}
