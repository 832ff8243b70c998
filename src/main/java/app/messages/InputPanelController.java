/*
 * Shows and hides a voice input panel inside a given container and passes its results to a
 * PanelListener. The VoiceInputController is built lazily once and reused; isPanelOpen records
 * whether its view is currently in the container, which keeps show and hide from adding or
 * removing it twice. Each open or close is reported through onVisibilityChanged.
 */
package app.messages;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.core.AppContainer;
import app.dorbeno.ChatContext;
import app.ui.views.VoiceInputController;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;

import media.TimedText;

public class InputPanelController {
    /**
     * True only between showPanel adding the view and hidePanel removing it.
     */
    private boolean isPanelOpen;
    private final HudRootView hudRootView;
    private final IKeyboardHolder keyboardHolder;
    private final ChatContext keyboardHolderSource;
    private final LinearLayout container;
    private final Context context;

    private VoiceInputController panel;
    private PanelListener listener;

    public InputPanelController(Context context, ChatContext source, LinearLayout container,
                                HudRootView hudRootView, IKeyboardHolder keyboardHolder) {
        this.context = context;
        this.container = container;
        this.keyboardHolderSource = source;
        this.keyboardHolder = keyboardHolder;
        this.hudRootView = hudRootView;
    }

    /**
     * Creates the panel on first use and returns the same instance afterwards. Its listener reads
     * the listener field on each call, so setListener may come before or after creation.
     */
    private VoiceInputController createPanel() {
        if (panel == null) {
            panel = new VoiceInputController(context, getKeyboardHolderSource().getPlayback(),
                    hudRootView, keyboardHolder, false,
                    AppContainer.getProfileData().getSummary().getSettings().getDurationSpec());

            panel.setListener(new VoiceInputController.VoiceInputListener() {
                @Override
                public void onHoldTick(int holdDuration) {

                }

                @Override
                public void onVoiceResult(TimedText text) {
                    if (listener != null) {
                        listener.onItemSelected(text);
                    }
                }

                @Override
                public boolean canStartRecording() {
                    // Recording may only start when a listener is set and allows selection; with
                    // no listener it is refused.
                    return listener != null && listener.isSelectionAllowed();
                }

                @Override
                public void onBackClicked() {
                    hidePanel();
                }
            });
        }

        return panel;
    }

    private ChatContext getKeyboardHolderSource() {
        return keyboardHolderSource;
    }

    /**
     * Calls on a closed panel do nothing. Recording is cancelled before the view leaves the
     * container.
     */
    public void hidePanel() {
        if (isPanelOpen) {
            VoiceInputController panel = createPanel();

            panel.cancel();

            View view = panel.getView();

            container.removeView(view);

            isPanelOpen = false;

            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Returns this so construction and listener setup can be chained.
     */
    public InputPanelController setListener(PanelListener listener) {
        this.listener = listener;
        return this;
    }

    public void showPanel() {
        if (!isPanelOpen) {
            // The flag is set first, so the later notification reports true.
            isPanelOpen = true;

            View view = createPanel().getView();

            view.setVisibility(View.VISIBLE);
            container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            if (listener != null) {
                listener.onVisibilityChanged(isPanelOpen);
            }
        }
    }

    public void togglePanel() {
        if (isPanelOpen) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    public interface PanelListener {
        boolean isSelectionAllowed();
        void onItemSelected(TimedText item);
        void onVisibilityChanged(boolean isVisible);
    }
}
