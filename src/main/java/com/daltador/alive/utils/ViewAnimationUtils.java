/*
 * Animates views with property animators and one view animation: collapse-and-fade, a cyclic hop
 * across views, group fades in and out, and a zoom-and-spin entrance. Each starts at once; the hop
 * returns a Disposable the caller must dispose to stop it, and the entrance returns its
 * AnimatorSet.
 */
package com.daltador.alive.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ViewAnimationUtils {
    /**
     * Scale Y and alpha go from their current values to 0 together around the current pivot; the
     * view ends up unseen but keeps its layout space and visibility flag.
     */
    public static void scaleFadeOut(final View target, long duration) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "scaleY", target.getScaleY(), 0f);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", target.getAlpha(), 0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY, alphaAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public static void scaleFadeOutFromBottom(final View target, long duration) {
        // A pivot at the bottom edge makes the view shrink toward its bottom instead of its
        // centre; this needs the view laid out so getHeight is non-zero.
        target.setPivotY(target.getHeight());
        scaleFadeOut(target, duration);
    }

    public static Disposable startBlinkingTranslation(View... targets) {
        if (targets == null || targets.length == 0) {
            return null;
        }

        // Only the first view's visibility is checked; if it is not visible nothing starts and
        // null is returned.
        if (targets[0].getVisibility() != View.VISIBLE) {
            return null;
        }

        // Moves up by 2.5 times the view's own height in 100 ms and, with one reverse repeat, back
        // again, 200 ms per hop; one animation object is shared by all views.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -2.5f);
        translate.setDuration(100);
        translate.setRepeatMode(Animation.REVERSE);
        translate.setInterpolator(new BounceInterpolator());
        translate.setRepeatCount(1);

        // 依次让每个视图跳动
        return Flowable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks every 300 ms pick views in turn: with three views, ticks 0,1,2,3 hop
                    // views 0,1,2,0, forever until disposed.
                    int index = (int) (aLong % targets.length);
                    targets[index].startAnimation(translate);
                }, ex -> {

                });
    }

    /**
     * Alpha is forced to start at 0, so already visible views vanish before fading in; null views
     * are skipped and the listener gets the set's events.
     */
    public static void fadeInViews(long duration, Animator.AnimatorListener listenter, List<View> views) {
        if (views == null || views.isEmpty()) {
            return;
        }
        List<Animator> list = new ArrayList<>();

        for (View view : views) {
            if (view != null) {
                list.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f));
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setDuration(duration);

        if (listenter != null) {
            set.addListener(listenter);
        }

        set.start();
    }

    public static void fadeInViewArray(long duration, View... views) {
        fadeInViews(duration, null, Arrays.asList(views));
    }

    public static void fadeOutViews(long duration, Animator.AnimatorListener listenter, List<View> views) {
        if (views == null || views.isEmpty()) {
            return;
        }
        List<Animator> list = new ArrayList<>();

        for (View view : views) {
            if (view != null) {
                // Starts from each view's current alpha, so a half-faded view continues smoothly.
                list.add(ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f));
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setDuration(duration);

        if (listenter != null) {
            set.addListener(listenter);
        }

        set.start();
    }

    public static void fadeOutViewArray(long duration, View... views) {
        fadeOutViews(duration, null, Arrays.asList(views));
    }

    public static AnimatorSet playEntranceAnimation(final View view, final Animator.AnimatorListener listener) {
        view.setScaleX(0.1f);
        view.setScaleY(0.1f);
        view.setRotationY(0);

        ObjectAnimator animationScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f);
        animationScaleX.setDuration(1000);
        ObjectAnimator animationScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f);
        animationScaleY.setDuration(1000);
        // The set has no duration of its own, so scaling finishes at 1000 ms while the
        // overshooting spin runs to 1800 ms, which is when the set ends.
        ObjectAnimator mViewAnimatorRotationY = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 360);
        mViewAnimatorRotationY.setInterpolator(new OvershootInterpolator());
        mViewAnimatorRotationY.setDuration(1_800);
        AnimatorSet playZoomIn = new AnimatorSet();
        playZoomIn.playTogether(animationScaleX, animationScaleY, mViewAnimatorRotationY);
        playZoomIn.start();
        if (listener != null) {
            playZoomIn.addListener(listener);
        }
        return playZoomIn;
    }
}
