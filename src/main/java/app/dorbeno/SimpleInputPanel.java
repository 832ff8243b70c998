/*
 * Input HUD controller that routes keyboard work to the ControlKeyboardDetector found in the root
 * view. It registers itself with the detector at construction, so shown, hidden and height events
 * arrive here. Height queries, keyboard state and show and hide requests all go straight to the
 * detector. The lifecycle hooks adjust the keyboard: pausing dismisses it, resuming prepares
 * input, and restoring hides it. The active panel is looked up in panelCache by inputMode, which
 * starts as NONE.
 */
package app.dorbeno;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

import app.chat5.ChatScreen;
import app.content.ChatCellLayouts.InputMode;
import app.ui.views.InputPanel;

import java.util.HashMap;
import java.util.Map;

public class SimpleInputPanel extends HudPanelController
        implements ControlKeyboardDetector.IControlKeyboardDetectorListener, IKeyboardHolder {

    public interface InputPanelListener {

    }

    private InputMode inputMode = InputMode.NONE;

    private final int animDuration = 120;

    private boolean busy = false;
    private boolean restored;

    private LinearLayout inputView;

    private Map panelCache = new HashMap<>();

    private ControlKeyboardDetector keyboardDetector;
    private final InputPanelListener listener;

    public SimpleInputPanel(final @NotNull View rootView, final @NotNull ChatScreen chat, final @NotNull InputPanelListener listener) {
        super(rootView, chat);
        this.listener = listener;
        // Fetched by id from the root view. Every keyboard call in this class goes through it.
        keyboardDetector = (ControlKeyboardDetector) rootView.findViewById(R.id.keyboardDetector);
        inputView = rootView.findViewById(R.id.viewInput);
        restored = false;

        // Registers this panel with the detector so keyboard events reach it.
        keyboardDetector.addListener(this);
    }

    /**
     * The cached panel of the current input mode, or null when none is cached.
     */
    private InputPanel getActivePanel() {
        return (InputPanel) panelCache.get(inputMode);
    }

    @Override
    public void setKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        // The given listener is registered with the detector through addListener.
        keyboardDetector.addListener(listener);
    }

    @Override
    public int getKeyboardHeight() {
        return keyboardDetector.getKeyboardHeight();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        getActivePanel();
    }

    @Override
    public void onKeyboardShown() {
        getActivePanel();
    }

    @Override
    public boolean isKeyboardVisible() {
        // With a mode set, the HUD is cleared and false is returned, so the base class is not
        // consulted.
        if (inputMode != InputMode.NONE) {
            getActivePanel();
            clearHud();
            return false;
        } else {
            return super.isKeyboardVisible();
        }
    }

    @Override
    public void showKeyboard() {
        keyboardDetector.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        keyboardDetector.hideKeyboard();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onPaused() {
        getActivePanel();

        // Dismisses the keyboard when the screen pauses.
        keyboardDetector.dismissKeyboard();
    }

    @Override
    protected void onResumed() {
        // prepareInput runs on resume, before the active panel is looked up.
        keyboardDetector.prepareInput();
        getActivePanel();
    }

    @Override
    protected void onRestoreState(final Bundle state) {
        final var chat = ((ChatScreen) getTag());
        // Always hides the keyboard, whatever the Bundle holds; the Bundle itself is not read.
        setKeyboardVisible(false);
    }

    public void refreshPanel() {
        getActivePanel();
    }

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        return keyboardDetector.getCurrentKeyboardState();
    }

    @Override
    public void onKeyboardHidden() {
        getActivePanel();
    }
}
