/*
 * Implements IKeyboardHolder by forwarding keyboard actions and height queries to an optional
 * ControlKeyboardDetector through an inner registry, which checks the detector for null on every
 * call. The reported shown or hidden state comes from two local flags, keyboardPending and
 * keyboardOpen, while visibility comes from hasKeyboard. Listeners are collected in the registry
 * without duplicates.
 */
package app.ui.views;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.ArrayList;

public class KeyboardStateHolder implements IKeyboardHolder {
    private final UserSessionContext profile;
    private final KeyboardListenerRegistry registry;

    /**
     * Either flag being set makes isKeyboardShown and getKeyboardState report the keyboard as
     * shown.
     */
    private boolean keyboardOpen;
    private boolean keyboardPending;

    public KeyboardStateHolder(UserSessionContext profile, FragmentManager fragManager,
                               ControlKeyboardDetector keyboardDetector, RecyclerView recyclerView) {
        this.profile = profile;
        this.registry = new KeyboardListenerRegistry(keyboardDetector);
    }

    private boolean hasKeyboard() {
        return false;
    }

    @Override
    public void setKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        registry.addListener(listener);
    }

    @Override
    public int getKeyboardHeight() {
        // Returns 0 when no detector was supplied.
        return registry.getKeyboardHeight();
    }

    public boolean isKeyboardShown() {
        return keyboardPending || keyboardOpen;
    }

    public boolean isKeyboardVisible() {
        return hasKeyboard();
    }

    @Override
    public void showKeyboard() {
        // Asks the detector to show the keyboard only when neither flag marks it as already open
        // or opening.
        if (!keyboardOpen && !keyboardPending) {
            registry.startDetecting();
        }
    }

    /**
     * Routes to the detector's prepareInput through the registry's stopDetecting;
     * stopKeyboardMonitoring below routes to dismissKeyboard.
     */
    public void startKeyboardMonitoring() {
        registry.stopDetecting();
    }

    public void stopKeyboardMonitoring() {
        registry.pauseDetecting();
    }

    @Override
    public void hideKeyboard() {
        hasKeyboard();
    }

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        return isKeyboardShown() ? ControlKeyboardDetector.EKeyboardState.SHOWN : ControlKeyboardDetector.EKeyboardState.HIDDEN;
    }

    /**
     * Wraps the detector so that each call does nothing, or returns 0 for the height, when the
     * detector is null, and keeps listeners in insertion order.
     */
    private class KeyboardListenerRegistry {
        private final ControlKeyboardDetector detector;
        private final ArrayList<ControlKeyboardDetector.IControlKeyboardDetectorListener> listeners = new ArrayList<>();

        public KeyboardListenerRegistry(ControlKeyboardDetector detector) {
            this.detector = detector;
        }

        private int getKeyboardHeight() {
            return detector != null ? detector.getKeyboardHeight() : 0;
        }

        private void startDetecting() {
            if (detector != null) {
                detector.showKeyboard();
            }
        }

        private void stopDetecting() {
            if (detector != null) {
                detector.prepareInput();
            }
        }

        private void pauseDetecting() {
            if (detector != null) {
                detector.dismissKeyboard();
            }
        }

        public void addListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
            // The contains check runs under the lock, so each listener, compared by equals, is
            // stored at most once even when several threads register at the same time.
            synchronized (this) {
                if (!listeners.contains(listener))
                    listeners.add(listener);
            }
        }
    }
}
