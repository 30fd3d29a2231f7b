/*
 * A Robolectric test that drags the caption-size slider on the caption editor, then checks both
 * the preview text size and the size handed back on save. The activity is started with a
 * parcelable QrInfoBean extra. The slider gets raw touch events through touch(), and the reply is
 * read from the shadow activity's result intent.
 */
package com.velnovex.zuji.activities.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velnovex.zuji.R;
import com.velnovex.zuji.model.QrInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The caption's size slider (RangeSeekBar stand-in): a drag sets the preview size and the saved size. */
@RunWith(RobolectricTestRunner.class)
public class QRAddTextSliderTest {

    @Test
    public void draggingTheSliderSetsTheCaptionSize() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRAddTextActivity.class)
                .putExtra("intent_text_qr_bean", new QrInfoBean(1, "hello"));
        QRAddTextActivity activity = Robolectric.buildActivity(QRAddTextActivity.class, intent).setup().get();
        EditText text = activity.findViewById(R.id.et_contents);
        text.setText("扫码关注");
        View slider = activity.findViewById(R.id.range_value);
        // The touches run along the slider's vertical middle; the drag starts at the centre and
        // ends beyond the right edge.
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - 1f, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() + 50f, y); // past the end: the maximum
        // This gives pixels per sp for the current display. Dividing getTextSize, which is in
        // pixels, by it gives the size in sp, so the 100 sp check holds at any density.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, activity.getResources().getDisplayMetrics());
        assertEquals(100f, text.getTextSize() / sp, 0.01f);

        activity.findViewById(R.id.tv_save).performClick();
        // tv_save puts the edited bean under intent_result_qr_bean in the result intent.
        QrInfoBean saved = shadowOf(activity).getResultIntent().getParcelableExtra("intent_result_qr_bean");
        assertEquals(100, saved.getCodeTextSize());
    }

    private static void touch(View view, int action, float x, float y) {
        // downTime and eventTime are the same instant, and metaState 0 means no modifier keys. The
        // event is recycled after dispatch because obtain takes it from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
