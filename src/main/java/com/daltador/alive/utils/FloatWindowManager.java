/*
 * Shows a one-shot scrolling text banner as an in-app window over whichever tracked Activity is on
 * top. Callers register pages with addActivity and removeActivity, which keep an ordered list
 * whose last element counts as the top page. triggerShow stores the text and arms isTriggered.
 * While armed, the banner follows the top page by being removed from one Activity's WindowManager
 * and added to the next. When the marquee finishes one scroll, resetTrigger disarms and hides it.
 * Activities whose class names are in the blacklist never host the banner.
 */
package com.daltador.alive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.util.ThreadHelper;

public class FloatWindowManager {
    /**
     * Created once by getInstance, and later calls return the same object whatever Context they
     * pass.
     */
    private static FloatWindowManager instance;
    /**
     * WindowManager of the Activity now hosting floatView. It is replaced whenever the banner
     * moves pages, so each removeView goes to the manager that added the view.
     */
    private WindowManager windowManager;
    /**
     * Inflated banner view, null whenever it is not attached.
     */
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Set by triggerShow and cleared by resetTrigger; nothing is shown while it is false.
     */
    private boolean isTriggered = false;
    /**
     * Tracked pages in registration order, with the last element treated as the top. It is guarded
     * by stackLock, which is reentrant, so removeActivity can call itself while holding it.
     */
    private final List<Activity> activityStack = new ArrayList<>();
    /**
     * Fully qualified class names of activities that must not host the banner.
     */
    private final List<String> blacklist = new ArrayList<>();
    private final ReentrantLock stackLock = new ReentrantLock();
    /**
     * True only between a successful addView and the matching removeView.
     */
    private boolean isShowing;
    /**
     * Text from the latest triggerShow, reused whenever the banner is rebuilt on another page.
     */
    private String text = "";

    private FloatWindowManager(Context context) {
        initLayoutParams();
    }

    public static FloatWindowManager getInstance(Context context) {
        // Double-checked creation: the outer test skips locking after the first call, and the
        // inner test stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilt before every addView so each attach starts from the same values. The window ignores
     * touches and focus, so input reaches the page below. It is wrap-content sized, anchored to
     * the top edge and offset 150 pixels down.
     */
    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 1;
        layoutParams.y = 150;
    }

    /**
     * Matches the exact class name, so a subclass of a listed activity is not covered.
     */
    private boolean isInBlackList(Activity activity) {
        String activityName = activity.getClass().getName();
        boolean isBlack = blacklist.contains(activityName);
        Log.d("FloatDebug", "isInBlackList: " + activityName + " → " + isBlack);
        return isBlack;
    }

    /**
     * Checks run in this order: not armed; blacklisted, which also removes any banner already up;
     * finishing or destroyed; already showing. In the last case the banner is moved to this page
     * rather than added twice.
     */
    private void showFloatView(Activity activity) {
        if (!isTriggered) {
            Log.d("FloatDebug", "showFloatView: 未触发，不显示");
            return;
        }
        if (isInBlackList(activity)) {
            Log.d("FloatDebug", "showFloatView: 页面在黑名单，不显示");
            hideFloatView();
            return;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.d("FloatDebug", "showFloatView: 页面已销毁，不显示");
            return;
        }

        if (isShowing) {
            Log.d("FloatDebug", "showFloatView: 悬浮窗已显示，更新到新页面");
            updateFloatView(activity);
            return;
        }
        try {
            // The WindowManager comes from the Activity itself, so the banner window is attached
            // to that page.
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) {
                Log.e("FloatDebug", "showFloatView: 获取WindowManager失败");
                return;
            }
            floatView = View.inflate(activity, R.layout.layout_marquee_text, null);
            if (floatView == null) {
                Log.e("FloatDebug", "showFloatView: 加载布局失败");
                return;
            }
            MarqueeTextView marqueeTextView = floatView.findViewById(R.id.tvMarquee);
            marqueeTextView.setText(text);
            marqueeTextView.setTextSize(My.Device.dpToPixelsInt(10.0F));
            // The text is white, because -1 is the ARGB int 0xFFFFFFFF.
            marqueeTextView.setTextColor(-1);
            marqueeTextView.start();
            // After the first full scroll, the listener posts through ThreadHelper to stop the
            // marquee and call resetTrigger. Each trigger therefore shows the text for one pass
            // only.
            marqueeTextView.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
                @Override
                public void onLoopCount(int count) {}

                @Override
                public void onStart() {}

                @Override
                public void onLoop() {
                    ThreadHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("FloatDebug", "showFloatView: 完成一次滚动");
                            marqueeTextView.stop();
                            resetTrigger();
                        }
                    });
                }
            });
            // Parameters are reset just before attaching. If addView throws, for example because
            // the Activity's window token is gone, the catch leaves isShowing false and floatView
            // null.
            initLayoutParams();
            windowManager.addView(floatView, layoutParams);
            isShowing = true;
            Log.d("FloatDebug", "showFloatView: 悬浮窗已显示在 " + activity.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e("FloatDebug", "showFloatView: 显示失败：" + e.getMessage(), e);
            isShowing = false;
            floatView = null;
        }
    }

    /**
     * Detaches the banner from the previous page's manager before that field is replaced, then
     * rebuilds it on newActivity. A failed removal is only logged; the finally block still marks
     * the banner as gone, so the new attach goes ahead.
     */
    private void updateFloatView(Activity newActivity) {
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
                Log.d("FloatDebug", "updateFloatView: 已移除旧页面悬浮窗");
            } catch (Exception e) {
                Log.e("FloatDebug", "updateFloatView: 移除旧视图失败：" + e.getMessage(), e);
            } finally {
                floatView = null;
                isShowing = false;
            }
        }
        try {
            // Any failure while rebuilding lands in the catch below and leaves nothing marked as
            // showing.
            windowManager = (WindowManager) newActivity.getSystemService(Context.WINDOW_SERVICE);
            floatView = View.inflate(newActivity, R.layout.layout_marquee_text, null);
            MarqueeTextView marqueeTextView = floatView.findViewById(R.id.tvMarquee);
            marqueeTextView.setText(text);
            marqueeTextView.setTextSize(My.Device.dpToPixelsInt(10.0F));
            marqueeTextView.setTextColor(-1);
            marqueeTextView.start();
            marqueeTextView.setOnMarqueeListener(new MarqueeTextView.OnMarqueeListener() {
                @Override
                public void onLoopCount(int count) {}

                @Override
                public void onStart() {}

                @Override
                public void onLoop() {
                    ThreadHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("FloatDebug", "showFloatView: 完成一次滚动");
                            marqueeTextView.stop();
                            resetTrigger();
                        }
                    });
                }
            });
            initLayoutParams();
            windowManager.addView(floatView, layoutParams);
            isShowing = true;
            Log.d("FloatDebug", "updateFloatView: 已更新到新页面 " + newActivity.getClass().getSimpleName());
        } catch (Exception e) {
            Log.e("FloatDebug", "updateFloatView: 更新失败：" + e.getMessage(), e);
            isShowing = false;
            floatView = null;
        }
    }

    /**
     * Does nothing when no banner is attached. Otherwise it detaches the banner and clears
     * floatView and isShowing, even if removeView throws.
     */
    public void hideFloatView() {
        if (isShowing && floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
                Log.d("FloatDebug", "hideFloatView: 悬浮窗已隐藏");
            } catch (Exception e) {
                Log.e("FloatDebug", "hideFloatView: 隐藏失败：" + e.getMessage(), e);
            } finally {
                floatView = null;
                isShowing = false;
            }
        } else {
            Log.d("FloatDebug", "hideFloatView: 悬浮窗未显示，无需隐藏");
        }
    }

    /**
     * Skips null, finishing or destroyed activities and duplicates. A newly added page becomes the
     * top, so an armed banner moves onto it unless that page is blacklisted.
     */
    public void addActivity(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d("FloatDebug", "addActivity: 无效的Activity，跳过添加");
            return;
        }
        stackLock.lock();
        try {
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
                Log.d("FloatDebug", "addActivity: 已添加页面 " + activity.getClass().getSimpleName()
                        + "，当前栈大小：" + activityStack.size());
                if (isTriggered && !isInBlackList(activity)) {
                    showFloatView(activity);
                } else {
                    Log.d("FloatDebug", "addActivity: 未触发或在黑名单，不显示");
                }
            }
        } finally {
            stackLock.unlock();
        }
    }

    /**
     * Drops the activity and re-evaluates the new top page. An empty list hides the banner. When a
     * banner is armed or up, a finishing or destroyed new top is removed too, through recursion
     * that re-enters the reentrant lock. For example, closing C over [A, B, C] while B is
     * finishing leaves [A], and an armed banner then shows on A.
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            Log.d("FloatDebug", "removeActivity: 传入的Activity为null，跳过移除");
            return;
        }
        stackLock.lock();
        try {
            boolean removed = activityStack.remove(activity);
            Log.d("FloatDebug", "removeActivity: 移除页面 " + activity.getClass().getSimpleName()
                    + "，是否成功：" + removed + "，剩余栈大小：" + activityStack.size());
            if (activityStack.isEmpty()) {
                Log.d("FloatDebug", "removeActivity: 栈已空，隐藏悬浮窗");
                hideFloatView();
                return;
            }
            if (isShowing || isTriggered) {
                Activity newTopActivity = activityStack.get(activityStack.size() - 1);
                Log.d("FloatDebug", "removeActivity: 新栈顶页面 " + newTopActivity.getClass().getSimpleName());
                if (newTopActivity.isFinishing() || newTopActivity.isDestroyed()) {
                    Log.d("FloatDebug", "removeActivity: 新栈顶页面已销毁，递归移除");
                    removeActivity(newTopActivity);
                    return;
                }
                // A blacklisted new top hides the banner. Otherwise the banner is shown again only
                // while still armed.
                if (isInBlackList(newTopActivity)) {
                    Log.d("FloatDebug", "removeActivity: 新栈顶页面在黑名单，隐藏悬浮窗");
                    hideFloatView();
                } else {
                    if (isTriggered) {
                        Log.d("FloatDebug", "removeActivity: 显示新栈顶页面的悬浮窗");
                        showFloatView(newTopActivity);
                    }
                }
            }
        } finally {
            stackLock.unlock();
        }
    }
    /**
     * An invalid activity changes neither the text nor the armed state. If a banner is already up,
     * showFloatView rebuilds it, so the new text appears at once.
     */
    public void triggerShow(Activity activity,String text) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.d("FloatDebug", "triggerShow: 页面无效，无法触发");
            return;
        }
        this.text = text;
        isTriggered = true;
        Log.d("FloatDebug", "triggerShow: 已触发悬浮窗显示");
        showFloatView(activity);
    }

    /**
     * Called after one marquee pass. Because the flag is cleared first, later addActivity and
     * removeActivity calls do not bring the banner back until the next triggerShow.
     */
    public void resetTrigger() {
        isTriggered = false;
        Log.d("FloatDebug", "resetTrigger: 已重置触发状态，隐藏悬浮窗");
        hideFloatView();
    }
}
