package com.daltador.alive.ui.custom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The lucky bag rain started before its view is laid out still drops its bags once it has a size. */
@RunWith(RobolectricTestRunner.class)
public class LuckyBagRainViewTest {

    @Test
    public void rainStartedBeforeLayoutDropsBagsOnceLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LuckyBagRainView rain = new LuckyBagRainView(activity, null);
        // The rain's first frame runs at once, before the view has been laid out.
        rain.startRain();
        activity.setContentView(rain, new ViewGroup.LayoutParams(300, 600));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        int[] drawn = {0};
        rain.draw(new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn[0]++;
            }
        });
        assertTrue("no bag was drawn", drawn[0] > 0);
        rain.stopRain();
    }
}
