package com.daltador.alive.common.help_classes.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The end of an animation that takes several views off their container. */
@RunWith(RobolectricTestRunner.class)
public class AnimationHelperTest {

    @Test
    public void removingSeveralViewsCompletesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View first = new View(activity);
        View second = new View(activity);
        container.addView(first);
        container.addView(second);
        int[] completions = {0};
        AnimationHelper.RemoveViewsListener remove = new AnimationHelper.RemoveViewsListener();
        remove.container = container;
        remove.views = new ArrayList<>(Arrays.asList(first, second));
        remove.listener = () -> completions[0]++;

        remove.onComplete();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
        assertEquals(1, completions[0]);
    }
}
