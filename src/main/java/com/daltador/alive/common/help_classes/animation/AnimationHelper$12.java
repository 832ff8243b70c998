package com.daltador.alive.common.help_classes.animation;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltador.alive.common.help_classes.animation.curl.CurlRenderer;
import com.daltador.alive.common.help_classes.animation.curl.CurlView;

import java.util.Calendar;

/**
 * Same as AnimationHelper$10, except the curl runs with animationType 0, the left-to-right drag.
 */
class AnimationHelper$12 implements CurlRenderer.IRenderListener {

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
                AnimationHelper$12.this.container.removeView(AnimationHelper$12.this.oldView);
                // Set before the first step, which reads it to compute progress.
                AnimationHelper.setCurlStartTime(Calendar.getInstance());
                AnimationHelper.continueCurlAnimation(AnimationHelper$12.this.curlView, AnimationHelper$12.this.container.getWidth(), AnimationHelper$12.this.container.getHeight(), AnimationHelper$12.this.duration, 0, 0, new AnimationHelper.IAnimationListener() {
                    public void onComplete() {
                        AnimationHelper$12.this.container.post(new Runnable() {
                            public void run() {
                                // curlView is removed and the caller notified only after the fake
                                // animator on the new view ends.
                                AnimationHelper$12.this.container.addView(AnimationHelper$12.this.newView);
                                AnimatorSet fakeAnimator = AnimationHelper.createFakeAnimator(AnimationHelper$12.this.newView, new AnimationHelper.IAnimationListener() {
                                    public void onComplete() {
                                        AnimationHelper$12.this.container.removeView(AnimationHelper$12.this.curlView);
                                        if (AnimationHelper$12.this.listener != null) {
                                            AnimationHelper$12.this.listener.onComplete();
                                        }
                                    }
                                });
                                // A duration of 1 also shortens this closing animator to 1 ms.
                                long j = 200;
                                if (AnimationHelper$12.this.duration == 1) {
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
