package com.daltador.alive.common.ui.controls;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A preview's zoom view shown one image, then another, and pinched open. */
@RunWith(RobolectricTestRunner.class)
public class ControlZoomImageViewTest {

    @Test
    public void largeImageAfterSmallOneCountsAsZoomedWhenPinched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ControlZoomImageView view = new ControlZoomImageView(activity, null);
        show(view, 100); // a small image, enlarged to fit
        show(view, 2000); // then a large one, shrunk to fit
        // two fingers 200 px apart spread to 600 px
        touch(view, MotionEvent.ACTION_DOWN, 400, 600);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 600);
        for (int spread = 220; spread <= 600; spread += 20) {
            touch(view, MotionEvent.ACTION_MOVE, 500 - spread / 2, 500 + spread / 2);
        }
        assertTrue(view.isZoomed());
    }

    private static void show(ControlZoomImageView view, int size) {
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    }

    private static long time;

    private static void touch(View view, int action, float x0, float x1) {
        boolean down = action == MotionEvent.ACTION_DOWN;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[down ? 1 : 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[properties.length];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 500;
        }
        time += 16;
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
