/*
 * Static view helpers: alpha fades built on AlphaAnimation, a window-wide view lookup, and
 * proportional width clamping of a Dimensions value. Every fade variant goes through animateAlpha,
 * which sets the view's final visibility first and then plays the opacity change. Each variant
 * only chooses the target visibility, the alpha direction, the duration and the start offset.
 */
package app.anim;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.daltador.alive.help_classes.Dimensions;

public abstract class ViewAnimator {

    /**
     * 空实现的 AnimationListener
     */
    public static abstract class AnimationListenerAdapter implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }


    /**
     * A null view is ignored. The target visibility is applied before the animation starts, not
     * when it ends. Because no fill-after is set, the view is drawn at normal opacity again once
     * the AlphaAnimation finishes.
     */
    private static void animateAlpha(View view, int visibility, int duration, float fromAlpha, float alphaTo, int startOffset, @Nullable Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);

        Animation animation = new AlphaAnimation(fromAlpha, alphaTo);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void fadeIn(View view, int duration) {
        fadeInWithListener(view, duration, null);
    }

    /**
     * @param listener 传入null 就是不用listener了
     */
    public static void fadeInWithListener(View view, int duration, @Nullable Animation.AnimationListener listener) {
        animateAlpha(view, View.VISIBLE, duration, 0f, 1f, 0, listener);
    }

    /**
     * Fades in over a fixed 300 ms after waiting offset milliseconds; for example, an offset of
     * 150 finishes at 450 ms.
     */
    public static void fadeInDelayed(View view, int offset) {
        animateAlpha(view, View.VISIBLE, 300, 0f, 1f, offset, null);
    }


    /**
     * Fade-out with the same fixed 300 ms. The view is set to GONE at the start of the call.
     */
    public static void fadeOutDefault(View view) {
        fadeOut(view, 300);
    }

    public static void fadeOut(View view, int duration) {
        fadeOutWithListener(view, duration, null);
    }

    public static void fadeOutWithListener(View view, int duration, @Nullable Animation.AnimationListener listener) {
        animateAlpha(view, View.GONE, duration, 1f, 0f, 0, listener);
    }


    /**
     * 先在 rootView 中查找，找不到时再到 Activity 的 DecorView 中查找
     */
    @Nullable
    public static View findViewByIdInWindow(View view, @IdRes int id) {
        // The root view is searched first. If it lacks the id and the context is an Activity, the
        // decor view is searched; with any other context the result is null.
        View viewById = view.getRootView().findViewById(id);

        View landscapeView;
        if (viewById == null) {
            Context context = view.getContext();

            if (context instanceof Activity) {
                landscapeView = ((Activity) context).getWindow().getDecorView().findViewById(id);
            } else {
                landscapeView = null;
            }

        } else {
            landscapeView = viewById;
        }

        return landscapeView;
    }


    /**
     * 把size 等比变换到 宽度在 minWidth 到 maxWidth 范围内
     */
    public static Dimensions clampSize(Dimensions size, int maxWidth, int minWidth) {
        // Null or empty sizes come back unchanged. Otherwise the width is forced into range and
        // the height is scaled by the same ratio, truncated to int. For example, 1000x500 with max
        // 800 gives ratio 0.8 and 800x400, and 100x300 with min 200 gives ratio 2 and 200x600.
        // Sizes already in range still yield a new Dimensions.
        if (size == null || size.isEmpty()) {
            return size;
        } else {
            int w;
            int h;
            if (size.getWidth() > maxWidth) {
                float ratio = maxWidth / (float) size.getWidth();
                w = maxWidth;
                h = (int) (size.getHeight() * ratio);
            } else if (size.getWidth() < minWidth) {
                float ratio = minWidth / ((float) size.getWidth());
                w = minWidth;
                h = (int) (size.getHeight() * ratio);
            } else {
                w = size.getWidth();
                h = size.getHeight();
            }
            return new Dimensions(w, h);
        }

    }


}
