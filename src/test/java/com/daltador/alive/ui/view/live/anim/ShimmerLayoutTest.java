package com.daltador.alive.ui.view.live.anim;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The lucky bag's shimmer sweeps, pauses and sweeps again, also after it has left the screen and come back. */
@RunWith(RobolectricTestRunner.class)
public class ShimmerLayoutTest {

    @Test
    public void theSweepKeepsLoopingAfterTheLayoutComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        ShimmerLayout shimmer = new ShimmerLayout(activity, null);
        shimmer.addView(new View(activity), new ViewGroup.LayoutParams(300, 100));
        screen.addView(shimmer);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(1));
        // Scrolled off the screen and back on.
        screen.removeView(shimmer);
        screen.addView(shimmer);
        // The sweep started again (twice 1.5 s) and the 2 s pause after it.
        looper.idleFor(Duration.ofSeconds(6));
        shadowOf(shimmer).clearWasInvalidated();
        looper.idleFor(Duration.ofSeconds(3));
        assertTrue("the sweep did not start again", shadowOf(shimmer).wasInvalidated());
    }
}
