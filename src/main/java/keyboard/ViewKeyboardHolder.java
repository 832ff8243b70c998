/*
 * Tracks whether the soft keyboard is showing by comparing the screen height with the visible
 * window frame of a given view's root, on every global layout of that root. Each layout pass
 * recomputes keyboardHeight and keyboardState. It then notifies every registered listener, first
 * with the state and then with the height. The view is held weakly, so every entry point returns
 * early once it has been collected. The same view is also used to show or hide the keyboard
 * through InputMethodManager.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.EKeyboardState;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.IControlKeyboardDetectorListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This type of holder is able to determine State of a keyboard by view's position on the screen
 */
public class ViewKeyboardHolder implements IKeyboardHolder {

    /**
     * Weak so that this holder does not keep the view alive; callers must be ready for every
     * method to silently do nothing after collection.
     */
    private WeakReference viewRef;
    /**
     * Starts as HIDDEN until the first layout pass runs checkKeyboardState.
     */
    private EKeyboardState keyboardState = EKeyboardState.HIDDEN;
    /**
     * Last computed covered height in pixels, clamped to zero or more.
     */
    private int keyboardHeight;
    /**
     * Raw list of IControlKeyboardDetectorListener; entries are cast on each notification, and
     * null entries are pruned by notifyListenersState.
     */
    private List listeners = new ArrayList();


    public ViewKeyboardHolder(final View view) {
        viewRef = new WeakReference(view);
        // listen to layout changes of the whole screen
        view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }


    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity; returns
     * null once a base context is reached that is not a wrapper.
     */
    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }


    public static void hideSoftInput(View view) {
        // Static so callers can hide the keyboard for any view without a holder; it uses that
        // view's window token with no flags.
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void checkKeyboardState() {
        View view = (View)viewRef.get();
        if (view == null) return;

        try {
            Point screenSize = new Point();
            Activity activity = findActivity(view.getContext());
            // Without an Activity there is no WindowManager to read the screen size from, so the
            // state is left unchanged.
            if (activity == null) return;

            activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
            Rect rect = new Rect();
            view.getRootView().getWindowVisibleDisplayFrame(rect);

            // the keyboard covers the part of the screen below the visible frame
            int heightDifference = screenSize.y - rect.bottom;
            // Example: a screen height of 1920 with rect.bottom at 1200 gives 720; a negative
            // difference is stored as 0.
            keyboardHeight = heightDifference > 0 ? heightDifference : 0;

            // The difference must exceed the keyboard_step_visibility dimension to count as SHOWN,
            // so small gaps below the frame still read as HIDDEN. Listeners are notified on every
            // layout pass, not only when the state changes.
            if (heightDifference > ContextHelper.getResources().getDimensionPixelSize(R.dimen.keyboard_step_visibility)) {
                keyboardState = EKeyboardState.SHOWN;
                notifyListenersState();
            }
            else {
                keyboardState = EKeyboardState.HIDDEN;
                notifyListenersState();
            }

            notifyListenersHeight();
        }
        catch (Exception e) {
            // Any failure is logged and swallowed, leaving the previous state and height in place.
            LogWriter.logError(e);
        }
    }

    private void notifyListenersHeight() {
        // Synchronized on the holder, like notifyListenersState.
        synchronized (this) {
            for (int counter = 0; counter < listeners.size(); counter++) {
                IControlKeyboardDetectorListener listener = (IControlKeyboardDetectorListener)listeners.get(counter);
                if (listener != null) {
                    listener.onKeyboardHeightChanged(keyboardHeight);
                }
            }
        }
    }

    private void notifyListenersState() {
        synchronized (this) {
            // Iterates backwards so that removing a null entry does not shift the entries still to
            // be visited.
            for (int counter = listeners.size() - 1; counter >= 0; counter--) {
                IControlKeyboardDetectorListener listener = (IControlKeyboardDetectorListener)listeners.get(counter);
                if (listener == null) {
                    listeners.remove(counter);
                    continue;
                }

                switch (keyboardState) {
                    case HIDDEN:
                        listener.onKeyboardHidden();
                        break;
                    case SHOWN:
                        listener.onKeyboardShown();
                        break;
                }
            }
        }
    }

    /**
     * Adds the listener unless it is already registered.
     *
     * @param listener
     */
    @Override
    public void setKeyboardListener(IControlKeyboardDetectorListener listener) {
        // Uses equals-based contains, so registering the same listener twice keeps one entry; a
        // null argument can be added once and is dropped on the next state notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    @Override
    public void showKeyboard() {
        final View view = (View)viewRef.get();
        if (view == null) return;

        // Focus is requested first so that the input method targets this view when showSoftInput
        // runs.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void hideKeyboard() {
        View view = (View)viewRef.get();
        if (view == null) return;
        hideSoftInput(view);
    }

    @Override
    public EKeyboardState getKeyboardState() {
        return keyboardState;
    }
}
