/*
 * Static helpers that drive view transitions. They load fade and slide animations from XML
 * resources and attach an adapter that calls IAnimationListener.onComplete when they end, animate
 * a view's layout height to collapse or expand it, and fake a horizontal drag by feeding synthetic
 * MotionEvents to a view's onTouchEvent or to a CurlView. Each drag frame measures progress
 * against a static start time, sends one event, and schedules the next frame. Once progress passes
 * 0.8, an ACTION_UP ends the drag. startSlideView sets the slide clock itself, but
 * setCurlStartTime must be called before a curl's first frame, as the nested render listeners do.
 * Because both clocks are static, overlapping drags of the same kind share one clock.
 */
package com.daltador.alive.common.help_classes.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.curl.CurlPage;
import com.daltador.alive.common.help_classes.animation.curl.CurlRenderer;
import com.daltador.alive.common.help_classes.animation.curl.CurlView;
import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class AnimationHelper {

    /**
     * Read by every frame of animateCurlWithTimer to compute progress, so it must be set before
     * step 0 of a curl.
     */
    private static Calendar curlStartTime;
    /**
     * Written only by startSlideView and read by every slide frame. A slide frame run before it is
     * set fails outside the frame's try blocks.
     */
    private static Calendar animationStartTime;

    /**
     * Adapts an IAnimationListener to the Animator API. Only the end callback is forwarded, and a
     * null listener makes the adapter a no-op.
     */
    public static Animator.AnimatorListener createAnimatorEndListener(final IAnimationListener listener){

        return new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if(listener != null)
                    listener.onComplete();

            }

            @Override
            public void onAnimationCancel(Animator animation) {}
        };

    }

    static Calendar getCurlStartTime(){
        return curlStartTime;
    }

    static Calendar getAnimationStartTime(){
        return animationStartTime;
    }

    /**
     * The curl render listeners call this with the current time just before starting a curl at
     * step 0.
     */
    static void setCurlStartTime(Calendar calendar){
        curlStartTime = calendar;
    }

    /**
     * Each slide frame calls this to schedule the next one. When temp is true and a listener is
     * given, the listener completes at once and no frame is scheduled.
     */
    static void repeatSlide(final View swipeView, final int duration, final int step, final int animationType, final IAnimationListener listener, final boolean temp){
        slideViewByHandler(swipeView, duration, step, animationType, listener, temp);
    }

    /**
     * Each curl frame calls this to schedule the next one. The render listeners call it with step
     * 0 to start a curl.
     */
    static void continueCurlAnimation(final CurlView curlView, final int width, final int height, final int duration, final int step, final int animationType, final IAnimationListener listener, final boolean temp){
        animateCurlWithTimer(curlView, width, height, duration, step, animationType, listener, temp);
    }

    /**
     * Slides the old view out to the left and the new view in from the right, both with the same
     * duration. Only the incoming animation carries the listener, so completion is reported once,
     * when that animation ends. The array holds the incoming animation first.
     */
    public static Animation[] slideToLeftPair(final View oldView, final View newView, final IAnimationListener listener, final int duration) {

        Animation leftSlide = createSlideToLeftAnimation(oldView, null);
        leftSlide.setDuration(duration);
        Animation rightSlide = createSlideFromRightAnimation(newView, listener);
        rightSlide.setDuration(duration);
        rightSlide.start();
        leftSlide.start();
        return new Animation[]{rightSlide, leftSlide};
    }

    /**
     * Mirror of slideToLeftPair. Only the incoming animation from the left carries the listener,
     * and it comes first in the array.
     */
    public static Animation[] slideToRightPair(final View oldView, final View newView, final IAnimationListener listener, final int duration) {

        Animation rightSlide = createSlideToRightAnimation(oldView, null);
        rightSlide.setDuration(duration);
        Animation leftSlide = createSlideFromLeftAnimation(newView, listener);
        leftSlide.setDuration(duration);
        leftSlide.start();
        rightSlide.start();
        return new Animation[]{leftSlide, rightSlide};
    }

    /**
     * Runs one frame of a simulated drag. step counts frames from 0, and temp says whether to
     * complete immediately instead of scheduling the frame.
     */
    private static void slideViewByHandler(final View swipeView, final int duration, final int step, final int animationType, final IAnimationListener listener, final boolean temp)
    {
        if(listener != null && temp)
        {
            listener.onComplete();
            return;
        }

        // The Handler binds to the calling thread's Looper, so the first call must come from a
        // looper thread. Later frames create their Handler inside the runnable, so they stay on
        // that thread.
        final Handler mHandler = new Handler();
        Runnable mRunnable = new Runnable()
        {
            public void run()
            {
                // Frame 0 opens the gesture with ACTION_DOWN, and every later frame is a move
                // unless progress has passed 0.8.
                int action = step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
                int x = 0;
                boolean isLastStep = false;
                // Progress comes from wall-clock time, not the frame count, so a late frame jumps
                // ahead instead of slowing the drag. For example, a duration of 600 with 300 ms
                // elapsed gives timeCoef 0.5.
                float timeElapsedFromStart = Calendar.getInstance().getTimeInMillis() - getAnimationStartTime().getTimeInMillis();
                float timeCoef = timeElapsedFromStart / duration;
                try
                {
                    // With animationType 1, x runs from the right edge toward the left: width 1000
                    // at coef 0.2 gives 800. Any other type runs from 0 to the right: coef 0.2
                    // gives 200.
                    x = (int)(animationType == 1 ? swipeView.getWidth() - (swipeView.getWidth() * timeCoef) : swipeView.getWidth() * timeCoef);
                    // The drag is released at 80% of the duration, so with a duration of 600 the
                    // first frame after 480 ms sends ACTION_UP, and x never covers the full width
                    // here.
                    if(timeCoef > 0.8f){
                        isLastStep = true;
                        action = MotionEvent.ACTION_UP;
                    }
                }
                catch (Exception e)
                {
                    // If the position can't be computed, the gesture ends with ACTION_UP at x 0.
                    action = MotionEvent.ACTION_UP;
                }

                // The drag is purely horizontal, so y is 0 for every event.
                int y = 0;
                try
                {
                    // the step number is used as the event time
                    swipeView.onTouchEvent(MotionEvent.obtain(0, step, action, x, y, 0));
                }
                catch (Exception e)
                {
                    // A failed dispatch reports completion here, and the scheduling below still
                    // runs with the action chosen above.
                    if (listener != null)
                    {
                        listener.onComplete();
                    }
                }
                // A frame that is not ACTION_UP schedules the next one. The ACTION_UP frame
                // reports completion and ends the chain.
                if (action != MotionEvent.ACTION_UP)
                {
                    repeatSlide(swipeView, duration, step + 1, animationType, listener, isLastStep);
                }
                else
                {
                    if (listener != null)
                    {
                        listener.onComplete();
                    }
                }
            }
        };

        // The target is about one frame every 15 ms: a duration of 600 gives 40 frames and a 15 ms
        // delay. A duration under 15 gives 0 frames, which is clamped to 1 so the delay division
        // can't divide by zero, and the delay becomes the whole duration.
        int framesCount = duration / 15;
        if(framesCount == 0)
            framesCount = 1;
        mHandler.postDelayed(mRunnable, duration / framesCount);
    }

    /**
     * Starts the slide clock and then schedules frame 0. Calling this again while a slide runs
     * resets the clock that the running slide also reads.
     */
    public static void startSlideView(final View swipeView, final int duration, final int animationType, final IAnimationListener listener){
        animationStartTime = Calendar.getInstance();
        slideViewByHandler(swipeView, duration, 0, animationType, listener, false);
    }

    /**
     * Shrinks the layout height linearly from the measured height to 0. On the last frame it
     * restores WRAP_CONTENT and sets the view to GONE, so a later expand can measure its natural
     * height. synchronized covers only this setup, while the frames run later in
     * applyTransformation.
     */
    public static synchronized void collapseView(final View v, int duration) {
        // Captured once before the animation starts. An unmeasured view gives 0, and then nothing
        // visibly shrinks.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    v.setVisibility(View.GONE);
                    v.requestLayout();
                }else{
                    // For example, initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 =
                    // 150.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Curl counterpart of slideViewByHandler. A new java.util.Timer waits out the frame delay, and
     * the frame itself is posted to curlView so touch handling runs on the view's thread.
     */
    private static void animateCurlWithTimer(final CurlView curlView, final int width, final int height, final int duration, final int step, final int animationType, final IAnimationListener listener, final boolean temp)
    {
        if(listener != null && temp)
        {
            listener.onComplete();
            return;
        }

        // A duration of 1 is a special near-instant case, both here and in the render listeners,
        // which also shorten their closing animation to 1 ms.
        if(duration == 1)
            curlView.setAnimationTime(duration);

        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                curlView.post(new Runnable() {
                    public void run() {

                        int action = step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
                        int x = 0;
                        int y = 0;
                        boolean isLastStep = false;
                        // Measured from setCurlStartTime, which must already be set or this line
                        // fails outside the try blocks.
                        float timeElapsedFromStart = Calendar.getInstance().getTimeInMillis() - getCurlStartTime().getTimeInMillis();
                        float timeCoef = timeElapsedFromStart / duration;
                        try
                        {
                            // Same x path as the slide, but over the width passed in rather than
                            // the view's own width.
                            x = (int)(animationType == 1 ? width - (width * timeCoef) : width * timeCoef);
                            // Both branches are the same: y starts at the bottom edge and rises by
                            // one eighth of the height over the full duration. For height 800 at
                            // coef 0.5, that is 800 - 100 * 0.5 = 750. height / 8 is integer
                            // division, so 805 also uses 100.
                            y = (int)(animationType == 1 ? (height - ((height / 8) * timeCoef)) : (height - ((height / 8) * timeCoef)));
                            if(timeCoef > 0.8f){
                                isLastStep = true;
                                action = MotionEvent.ACTION_UP;
                            }
                        }
                        catch (Exception e)
                        {
                            action = MotionEvent.ACTION_UP;
                        }

                        try
                        {
                            // Unlike the slide, both event times are 0 here.
                            curlView.handleTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
                        }
                        catch (Exception e)
                        {
                            if (listener != null)
                            {
                                listener.onComplete();
                            }
                        }
                        if (action != MotionEvent.ACTION_UP)
                        {
                            continueCurlAnimation(curlView, width, height, duration, step + 1, animationType, listener, isLastStep);
                        }
                        else
                        {
                            // finishAnimation runs before the listener, so the curl view is
                            // finished by the time the render listener adds the new view.
                            curlView.finishAnimation();
                            if (listener != null){
                                listener.onComplete();
                            }
                        }
                    }
                });
            }
        };

        // The target is about one frame every 25 ms: a duration of 1000 gives 40 frames and a 25
        // ms delay. A duration under 25 is clamped to one frame of the whole duration.
        int framesCount = duration / 25;
        if(framesCount == 0)
            framesCount = 1;

        timer.schedule(timerTask, duration / framesCount);

    }

    /**
     * Measures the view at its parent's exact width with unconstrained height to get its natural
     * height. It then grows the view from 0 to that height and ends on WRAP_CONTENT. The parent
     * must already be laid out, or the view is measured at width 0.
     */
    public static synchronized void expandView(final View v, int duration) {
        v.setVisibility(View.VISIBLE);
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateViewHeight(v, duration, v.getMeasuredHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Grows the height linearly from 0 to targetValue, then sets finalValue on the last frame,
     * which may differ from targetValue, as WRAP_CONTENT does. For example, targetValue 300 at
     * interpolatedTime 0.5 gives 150.
     */
    public static synchronized void animateViewHeight(final View v, int duration, final int targetValue, final int finalValue) {

        v.setVisibility(View.VISIBLE);
        // Starts from zero height before the first frame runs.
        v.getLayoutParams().height = 0;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.getLayoutParams().height = finalValue;
                    v.requestLayout();
                }else{
                    v.getLayoutParams().height = (int) (targetValue * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static AnimatorSet createFadeInAnimator(View view, IAnimationListener listener){
        // The cast needs the resource's root to be a set. Each call inflates a new set, so
        // returned animators can run independently.
        AnimatorSet fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getContext(), R.animator.fadein);
        fadeInAnimator.setTarget(view);
        fadeInAnimator.addListener(createAnimatorEndListener(listener));
        return fadeInAnimator;
    }

    public static AnimatorSet createFadeOutAnimator(View view, IAnimationListener listener){
        // Same as the fade-in, but loaded from the fadeout resource.
        AnimatorSet fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getContext(), R.animator.fadeout);
        fadeInAnimator.setTarget(view);
        fadeInAnimator.addListener(createAnimatorEndListener(listener));
        return fadeInAnimator;
    }

    /**
     * The render listeners use this as a timed hook: they override its duration, and its end
     * removes the curl view.
     */
    public static AnimatorSet createFakeAnimator(View view, IAnimationListener listener){
        AnimatorSet fadeInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getContext(), R.animator.fake);
        fadeInAnimator.setTarget(view);
        fadeInAnimator.addListener(createAnimatorEndListener(listener));
        return fadeInAnimator;
    }

    /**
     * Unlike the side slides, this animation is not attached to any view, so the caller applies
     * it.
     */
    public static Animation createSlideFromBottomAnimation(IAnimationListener listener){

        Animation slideFromBottomAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.viewfrombottom);
        slideFromBottomAnim.setAnimationListener(createAnimationEndListener(listener));
        // Returning input unchanged makes the slide linear, replacing any interpolator set in the
        // resource.
        slideFromBottomAnim.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return slideFromBottomAnim;
    }

    /**
     * Same as the slide from the bottom, but loaded from the viewtobottom resource, also with a
     * linear interpolator.
     */
    public static Animation createSlideToBottomAnimation(IAnimationListener listener){

        Animation slideToBottomAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.viewtobottom);
        slideToBottomAnim.setAnimationListener(createAnimationEndListener(listener));
        slideToBottomAnim.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return slideToBottomAnim;
    }

    public static AnimatorSet createFadeInProgressAnimator(View view, IAnimationListener listener){
        // Same inflate, target and listener pattern as the fade-in, with the fadeinprogress
        // resource.
        AnimatorSet fadeInProgressAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getContext(), R.animator.fadeinprogress);
        fadeInProgressAnimator.setTarget(view);
        fadeInProgressAnimator.addListener(createAnimatorEndListener(listener));
        return fadeInProgressAnimator;
    }
    public static AnimatorSet createFadeOutProgressAnimator(View view, IAnimationListener listener){
        // Same pattern with the fadeoutprogress resource.
        AnimatorSet fadeOutProgressAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(ContextHelper.getContext(), R.animator.fadeoutprogress);
        fadeOutProgressAnimator.setTarget(view);
        fadeOutProgressAnimator.addListener(createAnimatorEndListener(listener));
        return fadeOutProgressAnimator;
    }

    /**
     * setAnimation attaches the animation without starting it. slideToLeftPair and
     * slideToRightPair call start() on what these side-slide methods return.
     */
    public static Animation createSlideFromLeftAnimation(View view, IAnimationListener listener){
        Animation slideFromLeftAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.slidefromleft);
        slideFromLeftAnim.setAnimationListener(createAnimationEndListener(listener));
        view.setAnimation(slideFromLeftAnim);
        return slideFromLeftAnim;
    }

    /**
     * Same as createSlideFromLeftAnimation, with the slidetoleft resource.
     */
    public static Animation createSlideToLeftAnimation(View view, IAnimationListener listener){
        Animation slideToLeftAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.slidetoleft);
        slideToLeftAnim.setAnimationListener(createAnimationEndListener(listener));
        view.setAnimation(slideToLeftAnim);
        return slideToLeftAnim;
    }

    /**
     * Same pattern with the slidefromright resource.
     */
    public static Animation createSlideFromRightAnimation(View view, IAnimationListener listener){
        Animation slideFromRightAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.slidefromright);
        slideFromRightAnim.setAnimationListener(createAnimationEndListener(listener));
        view.setAnimation(slideFromRightAnim);
        return slideFromRightAnim;
    }

    /**
     * Same pattern with the slidetoright resource.
     */
    public static Animation createSlideToRightAnimation(View view, IAnimationListener listener){
        Animation slideToRightAnim = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.slidetoright);
        slideToRightAnim.setAnimationListener(createAnimationEndListener(listener));
        view.setAnimation(slideToRightAnim);
        return slideToRightAnim;
    }

    /**
     * View-animation counterpart of createAnimatorEndListener: only the end callback is forwarded,
     * and a null listener is ignored.
     */
    public static Animation.AnimationListener createAnimationEndListener(final IAnimationListener listener){

        return new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                if(listener != null)
                    listener.onComplete();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        };
    }
    /**
     * Copies the drawing cache into a new bitmap so the cache can be disabled right afterwards. If
     * the copy throws, the error is logged and null is returned.
     */
    public static Bitmap captureViewBitmap(final View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmapWithTransparent = null;

        try {
            bitmapWithTransparent = Bitmap.createBitmap(view.getDrawingCache());
        } catch (Exception e) {
            LogWriter.logError(e);
        }
        view.setDrawingCacheEnabled(false);

        return bitmapWithTransparent;
    }
    /**
     * Callback used by every helper here to report that an animation or simulated gesture has
     * finished.
     */
    public interface IAnimationListener {
        public void onComplete();
    }

    /**
     * Linear interpolator that returns its input unchanged.
     */
    static class IdentityInterpolator implements Interpolator {
        IdentityInterpolator() {
        }

        public float getInterpolation(float input) {
            return input;
        }
    }

    /**
     * Removes every view in views from container on the container's thread, then tells the listener
     * once.
     */
    static class RemoveViewsListener implements AnimationHelper.IAnimationListener {

        /**
         * Filled in by the creator before onComplete runs. The raw list's elements are cast to
         * View.
         */
        ViewGroup container;
        ArrayList views;
        AnimationHelper.IAnimationListener listener;

        @Override
        public void onComplete() {
            // Posting defers the removals to the container's queue, after the current callback
            // returns. The outer listener runs only after every view is removed.
            this.container.post(new Runnable() {
                public void run() {
                    Iterator it = RemoveViewsListener.this.views.iterator();
                    while (it.hasNext()) {
                        View view = (View) it.next();
                        RemoveViewsListener.this.container.removeView(view);
                    }
                    if (RemoveViewsListener.this.listener != null) {
                        RemoveViewsListener.this.listener.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Supplies two pages: index 0 gets the front bitmap plus a white color at alpha 100 of 255,
     * and index 1 gets the back bitmap. Both bitmaps stay null until they are assigned.
     */
    static class CurlToLeftPageProvider implements CurlView.PageProvider {
    
        Bitmap backBitmap = null;
    
        Bitmap frontBitmap = null;

        @Override
        public int getPageCount() {
            return 2;
        }

        @Override
        public void updatePage(CurlPage curlPage, int width, int height, int index) {
            if (index == 0) {
                curlPage.setTexture(this.frontBitmap, 3);
                curlPage.setColor(Color.argb(100, 255, 255, 255), 2);
            } else if (index == 1) {
                curlPage.setTexture(this.backBitmap, 1);
            }
        }
    }

    /**
     * After the curl's first render, removes the old view, runs a curl with animationType 1, and
     * then adds the new view. A fake animator's end then removes the curl view and notifies the
     * listener, so the new view is in the container before the curl view leaves.
     */
    static class CurlToLeftRenderListener implements CurlRenderer.IRenderListener {

        /**
         * curlView and container are dereferenced directly, so both must be set before onRendered
         * is called.
         */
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
                    CurlToLeftRenderListener.this.container.removeView(CurlToLeftRenderListener.this.oldView);
                    // The clock must be set before continueCurlAnimation runs step 0.
                    AnimationHelper.setCurlStartTime(Calendar.getInstance());
                    // The container's size sets the drag range: x spans its width, and y starts at
                    // its height.
                    AnimationHelper.continueCurlAnimation(CurlToLeftRenderListener.this.curlView, CurlToLeftRenderListener.this.container.getWidth(), CurlToLeftRenderListener.this.container.getHeight(), CurlToLeftRenderListener.this.duration, 0, 1, new AnimationHelper.IAnimationListener() {
                        public void onComplete() {
                            // Posting defers the view changes until after the curl frame that
                            // ended the gesture has returned.
                            CurlToLeftRenderListener.this.container.post(new Runnable() {
                                public void run() {
                                    CurlToLeftRenderListener.this.container.addView(CurlToLeftRenderListener.this.newView);
                                    AnimatorSet fakeAnimator = AnimationHelper.createFakeAnimator(CurlToLeftRenderListener.this.newView, new AnimationHelper.IAnimationListener() {
                                        public void onComplete() {
                                            CurlToLeftRenderListener.this.container.removeView(CurlToLeftRenderListener.this.curlView);
                                            if (CurlToLeftRenderListener.this.listener != null) {
                                                CurlToLeftRenderListener.this.listener.onComplete();
                                            }
                                        }
                                    });
                                    // The closing animation takes 200 ms, or 1 ms when the curl
                                    // duration is the near-instant 1.
                                    long closeDuration = 200;
                                    if (CurlToLeftRenderListener.this.duration == 1) {
                                        closeDuration = 1;
                                    }
                                    fakeAnimator.setDuration(closeDuration);
                                    fakeAnimator.start();
                                }
                            });
                        }
                    }, false);
                }
            });
        }
    }

    /**
     * Same two-page setup as CurlToLeftPageProvider.
     */
    static class CurlToRightPageProvider implements CurlView.PageProvider {
    
        Bitmap backBitmap = null;
    
        Bitmap frontBitmap = null;

        @Override
        public int getPageCount() {
            return 2;
        }

        @Override
        public void updatePage(CurlPage curlPage, int width, int height, int index) {
            if (index == 0) {
                curlPage.setTexture(this.frontBitmap, 3);
                curlPage.setColor(Color.argb(100, 255, 255, 255), 2);
            } else if (index == 1) {
                curlPage.setTexture(this.backBitmap, 1);
            }
        }
    }

    /**
     * Same as CurlToLeftRenderListener, except the curl runs with animationType 0, the left-to-right drag.
     */
    static class CurlToRightRenderListener implements CurlRenderer.IRenderListener {

        /**
         * Set by the creator. Only listener is null-checked before use.
         */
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
                    CurlToRightRenderListener.this.container.removeView(CurlToRightRenderListener.this.oldView);
                    AnimationHelper.setCurlStartTime(Calendar.getInstance());
                    // animationType 0 makes x grow from 0, so the drag moves toward the right
                    // edge.
                    AnimationHelper.continueCurlAnimation(CurlToRightRenderListener.this.curlView, CurlToRightRenderListener.this.container.getWidth(), CurlToRightRenderListener.this.container.getHeight(), CurlToRightRenderListener.this.duration, 0, 0, new AnimationHelper.IAnimationListener() {
                        public void onComplete() {
                            CurlToRightRenderListener.this.container.post(new Runnable() {
                                public void run() {
                                    CurlToRightRenderListener.this.container.addView(CurlToRightRenderListener.this.newView);
                                    AnimatorSet fakeAnimator = AnimationHelper.createFakeAnimator(CurlToRightRenderListener.this.newView, new AnimationHelper.IAnimationListener() {
                                        public void onComplete() {
                                            CurlToRightRenderListener.this.container.removeView(CurlToRightRenderListener.this.curlView);
                                            if (CurlToRightRenderListener.this.listener != null) {
                                                CurlToRightRenderListener.this.listener.onComplete();
                                            }
                                        }
                                    });
                                    // Same 200 ms close, shortened to 1 ms for a duration of 1.
                                    long closeDuration = 200;
                                    if (CurlToRightRenderListener.this.duration == 1) {
                                        closeDuration = 1;
                                    }
                                    fakeAnimator.setDuration(closeDuration);
                                    fakeAnimator.start();
                                }
                            });
                        }
                    }, false);
                }
            });
        }
    }

}
