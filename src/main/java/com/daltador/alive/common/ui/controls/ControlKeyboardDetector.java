/*
 * Tracks whether the soft keyboard is visible by comparing this layout's new measured height with
 * its current laid-out height on every measure pass. It estimates keyboard height as the gap
 * between the tallest height seen and the measured height. State changes and height changes are
 * pushed to registered listeners. The show and hide helpers toggle the input method only while
 * input is armed: prepareInput arms them and dismissKeyboard disarms them. showPending marks a
 * show request that the next detected state change clears.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.daltador.alive.common.R;

import java.util.ArrayList;

/**
 * Класс позволяющий следить за состоянием клавиатуры по соотношению размеров окна и себя
 */
public class ControlKeyboardDetector extends RelativeLayout {
    private EKeyboardState keyboardState = EKeyboardState.HIDDEN;
    /**
     * Starts from a resource default that a subclass may replace; onMeasure overwrites it whenever
     * a positive gap below maxHeight is measured.
     */
    protected int keyboardHeight;
    private ArrayList listeners;
    private boolean showPending;
    /**
     * Largest laid-out height seen so far, used as the keyboard-free baseline for the height
     * estimate.
     */
    private int maxHeight;
    /**
     * Set by prepareInput and cleared by dismissKeyboard; showKeyboard and hideKeyboard do nothing
     * while it is false.
     */
    private boolean inputReady;

    public ControlKeyboardDetector(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ControlKeyboardDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.listeners = new ArrayList();
        this.keyboardHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_height_default);
    }

    /**
     * Runs 250 ms after dismissKeyboard has cleared inputReady, so it toggles the input method
     * once to close a keyboard that was requested but not yet seen as shown. If prepareInput ran
     * during the delay, inputReady is true and the keyboard is left alone.
     */
    private void closePendingKeyboard() {
        if (!this.inputReady) {
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    private void notifyHeightChanged() {
        synchronized (this) {
            for (int i = 0; i < this.listeners.size(); ++i) {
                IControlKeyboardDetectorListener listener = (IControlKeyboardDetectorListener) this.listeners.get(i);
                if (listener == null) {
                    this.listeners.remove(listener);
                } else {
                    listener.onKeyboardHeightChanged(this.keyboardHeight);
                }
            }

        }
    }

    private void notifyStateChanged() {
        synchronized (this) {
            // Walks backwards so that removing a null entry by index does not shift the next
            // listener past the loop.
            for (int i = this.listeners.size() - 1; i >= 0; --i) {
                IControlKeyboardDetectorListener listener = (IControlKeyboardDetectorListener) this.listeners.get(i);
                if (listener == null) {
                    this.listeners.remove(i);
                } else {
                    switch (this.keyboardState) {
                        case HIDDEN:
                            listener.onKeyboardHidden();
                            break;
                        case SHOWN:
                            listener.onKeyboardShown();
                    }
                }
            }

        }
    }

    public void addListener(IControlKeyboardDetectorListener listener) {
        // Duplicates are ignored, so each listener gets one callback per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public boolean hideKeyboard() {
        // toggleSoftInput flips visibility, so it is sent only when the keyboard is not known to
        // be hidden and input is armed; the return value tells whether a toggle was sent.
        if (this.getCurrentKeyboardState() != EKeyboardState.HIDDEN && this.inputReady) {
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            return true;
        } else {
            return false;
        }
    }

    public void dismissKeyboard() {
        // A shown keyboard is toggled off at once; one that was only requested is closed after a
        // delay so the pending show can land first. inputReady is cleared only after hideKeyboard
        // runs, because hideKeyboard needs it true to act.
        if (this.getCurrentKeyboardState() == EKeyboardState.SHOWN) {
            this.hideKeyboard();
        } else if (this.showPending) {
            (new Handler()).postDelayed(this::closePendingKeyboard, 250L);
        }

        this.inputReady = false;
    }

    public EKeyboardState getCurrentKeyboardState() {
        return this.keyboardState;
    }

    public int getKeyboardHeight() {
        return this.keyboardHeight;
    }

    public void prepareInput() {
        this.inputReady = true;
        this.showPending = false;
    }

    public boolean showKeyboard() {
        if (this.getCurrentKeyboardState() != EKeyboardState.SHOWN && this.inputReady) {
            // Marks a show request in flight; onMeasure clears it when it detects either state
            // change.
            this.showPending = true;
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return true;
        } else {
            return false;
        }
    }

    // Разница между максимальной и текущей высотой считается высотой клавиатуры
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = this.getMeasuredHeight();
        int height = this.getHeight();
        // Example: once the layout has been 1800 px tall and now measures 1000, keyboardHeight
        // becomes 800. A measured height at or above maxHeight gives no positive gap and keeps the
        // previous value.
        this.maxHeight = Math.max(height, this.maxHeight);
        int diff = this.maxHeight - measuredHeight;
        this.keyboardHeight = diff <= 0 ? this.keyboardHeight : diff;
        // diff is reused here for the jump between the old laid-out height and the new measured
        // height. Only a jump larger than keyboard_step_visibility flips the state: a shrink, such
        // as 1800 to 1000, means shown and a growth means hidden. Any nonzero jump still reports
        // the height.
        diff = Math.abs(measuredHeight - height);
        if (diff != 0) {
            if (diff > this.getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_step_visibility)) {
                if (height > measuredHeight && this.keyboardState != EKeyboardState.SHOWN) {
                    this.keyboardState = EKeyboardState.SHOWN;
                    this.notifyStateChanged();
                    this.showPending = false;
                } else if (height < measuredHeight && this.keyboardState != EKeyboardState.HIDDEN) {
                    this.keyboardState = EKeyboardState.HIDDEN;
                    this.notifyStateChanged();
                    this.showPending = false;
                }
            }

            this.notifyHeightChanged();
        }
    }

    public interface IControlKeyboardDetectorListener {
        void onKeyboardHeightChanged(int height);

        void onKeyboardHidden();

        void onKeyboardShown();
    }

    public enum EKeyboardState {
        HIDDEN,
        SHOWN
    }
}
