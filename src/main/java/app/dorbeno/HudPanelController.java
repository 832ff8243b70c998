/*
 * Base class for panels tied to a view. It tracks paused and visibility state and calls its
 * subclass hooks only when that state changes. The pause and resume hooks run 200 ms later on the
 * view's message queue, and state restore is also posted to that queue. Asking whether the
 * keyboard is visible clears the shared HUD container found in the window.
 */
package app.dorbeno;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.controls.HudRootView;

import app.anim.ViewAnimator;

public abstract class HudPanelController implements KeyboardScreen {
    private final Object tag;
    private final View view;
    /**
     * Starts true, so the first onPause is ignored until onResume has run.
     */
    private boolean paused = true;
    private boolean visible = true;

    HudPanelController(View view, Object tag) {
        this.view = view;
        this.tag = tag;
    }

    public final void postRestore(final Bundle bundle) {
        // Restoration waits until the view's message queue runs it, instead of running in the
        // current call.
        view.post(() -> restoreDeferred(bundle));
    }

    private void restoreDeferred(Bundle bundle) {
        onRestoreState(bundle);
    }

    @Override
    public final void setKeyboardVisible(boolean visible) {
        // The hook fires only on a real change, so repeating the same value does nothing.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        onVisibilityChanged(visible);
    }

    @Override
    public final void onPause() {
        // A repeated pause is ignored; otherwise onPaused runs 200 ms later on the view's queue.
        if (isPaused()) {
            return;
        }
        paused = true;
        view.postDelayed(this::onPaused, 200);
    }

    boolean clearHud() {
        HudRootView hudView = getHudView();
        // Returns true only if the HUD had children, after removing them and making its background
        // transparent.
        boolean has = hudView.getChildCount() != 0;
        if(has) {
            hudView.removeAllViews();
            hudView.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
        }
        return has;
    }

    @Override
    public final void onResume() {
        // There is no guard here, so each call posts another onResumed, unlike onPause.
        paused = false;
        view.postDelayed(this::onResumed, 200);
    }

    @Override
    public boolean isKeyboardVisible() {
        // Has a side effect: the HUD is cleared, and the result says whether it held any views.
        return clearHud();
    }

    protected abstract void onVisibilityChanged(boolean visible);

    public boolean isVisible() {
        return visible;
    }

    public boolean isPaused() {
        return paused;
    }

    protected abstract void onPaused();
    protected abstract void onResumed();
    protected abstract void onRestoreState(Bundle bundle);

    protected Object getTag() {
        return tag;
    }

    protected Context getContext() {
        return getRootView().getContext();
    }

    HudRootView getHudView() {
        // Looked up by id in the window of the root view and cast, so a different view type there
        // throws ClassCastException.
        return (HudRootView) ViewAnimator.findViewByIdInWindow(getRootView(), R.id.viewHud);
    }


    protected View getRootView() {
        return view;
    }

}
