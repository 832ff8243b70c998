package com.daltador.alive.common.help_classes.animation;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltador.alive.common.help_classes.animation.curl.CurlRenderer;
import com.daltador.alive.common.help_classes.animation.curl.CurlView;

import java.util.Calendar;

/**
 * Render listener for the curl transition with animationType 1. When the curl view has rendered,
 * it runs the transition on the view's thread.
 */
class AnimationHelper$10 implements CurlRenderer.IRenderListener {

    CurlView curlView;
    RelativeLayout container;
    View oldView;
    int duration;
    View newView;
    AnimationHelper.IAnimationListener listener;

    @Override
    public void onRendered() {
        this.curlView.post(new Runnable() {
            public void run() {
                AnimationHelper$10.this.container.removeView(AnimationHelper$10.this.oldView);
                // The start time must be set before the first step, because each step measures
                // elapsed time from it.
                AnimationHelper.setCurlStartTime(Calendar.getInstance());
                AnimationHelper.continueCurlAnimation(AnimationHelper$10.this.curlView, AnimationHelper$10.this.container.getWidth(), AnimationHelper$10.this.container.getHeight(), AnimationHelper$10.this.duration, 0, 1, new AnimationHelper.IAnimationListener() {
                    public void onComplete() {
                        AnimationHelper$10.this.container.post(new Runnable() {
                            public void run() {
                                // The new view is added only after the curl completes. curlView is
                                // removed and the caller notified once the fake animator ends.
                                AnimationHelper$10.this.container.addView(AnimationHelper$10.this.newView);
                                AnimatorSet fakeAnimator = AnimationHelper.createFakeAnimator(AnimationHelper$10.this.newView, new AnimationHelper.IAnimationListener() {
                                    public void onComplete() {
                                        AnimationHelper$10.this.container.removeView(AnimationHelper$10.this.curlView);
                                        if (AnimationHelper$10.this.listener != null) {
                                            AnimationHelper$10.this.listener.onComplete();
                                        }
                                    }
                                });
                                // A duration of 1 also shortens this closing animator to 1 ms.
                                long j = 200;
                                if (AnimationHelper$10.this.duration == 1) {
                                    j = 1;
                                }
                                fakeAnimator.setDuration(j);
                                fakeAnimator.start();
                            }
                        });
                    }
                }, false);
            }
        });
    }
}
