/*
 * Drives the feedback (emotion) button on a chat message row. setMessage, setAssetState and
 * updateVisibility decide whether the container shows, using the message's asset state, the chosen
 * feedback and the smile timer's isBlocked answers. scheduleFeedbackCheck posts delayed rechecks
 * on the container. Clicks open an EmotionPopup, whose callback logs analytics and applies the
 * chosen icon. readOnly, hudRoot and dialogContainer should be set before setMessage, since
 * setAssetState reads them at once. In read-only mode an unacknowledged emotion is confirmed two
 * seconds later unless the chat is connected.
 */
package app.ui.views;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.custom.SmileyIconMapper;
import app.core2.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class ChatFeedbackPresenter implements View.OnClickListener, EmotionPopup.EmotionCallback, MessageStatusHolder.DialogAttachListener {
    private final RelativeLayout container;
    private final ImageView feedbackButton;
    private final ImageView unreadIcon;
    /**
     * Any state other than NONE or NORMAL hides the container in updateVisibility.
     */
    private EAssetState assetState = EAssetState.NONE;
    private IKeyboardHolder keyboardHolder;
    private EmotionPopup feedbackPopup;
    private DialogContainer dialogContainer;
    private boolean readOnly;
    /**
     * While true, updateVisibility and pending scheduled checks return at once, so the visibility
     * set by setLocked stays as it is.
     */
    private boolean locked;
    /**
     * 0 means no feedback chosen yet; 1 to 5 are the types that getFeedbackLabel names.
     */
    private int selectedFeedback = 0;
    private HudRootView hudRoot;
    private IModelMessageSingle message;

    public ChatFeedbackPresenter(RelativeLayout container, ImageView feedbackButton, ImageView unreadIcon) {
        this.container = container;
        this.feedbackButton = feedbackButton;
        this.unreadIcon = unreadIcon;
    }

    private void confirmAfterDelay() {
        // Acts only for a read-only row whose message carries an emotion that has no ack yet.
        if (readOnly && message.hasEmotion() && !message.getEmotionDecorator().hasAck()) {
            /**
             * If the feedback is still not confirmed after 2 seconds, confirm it
             */
            IModelMessageSingle targetMessage = this.message;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Compares ids, so a row recycled for a different message in the 2000 ms
                    // window does nothing.
                    if (targetMessage.getModel().getId() == message.getModel().getId()) {
                        // A connected chat skips the confirm entirely.
                        if (targetMessage.getChat().isConnected()) {
                            return;
                        }

                        // Rechecked because the ack may have arrived during the delay;
                        // applyFeedbackType then redraws the unread marker.
                        if (readOnly && message.hasEmotion() && !message.getEmotionDecorator().hasAck()) {
                            targetMessage.confirm(message.getEmotionDecorator());
                            applyFeedbackType(selectedFeedback);
                        }
                    }
                }
            }, 2000);
        }
    }

    private void showFeedbackPopup() {
        // A non-null feedbackPopup means one is already open; onStop clears it so the next click
        // can open another.
        if (message == null || feedbackPopup != null) {
            return;
        }

        if (message.getChat().isPaused()) {
            return;
        }

        feedbackPopup = new EmotionPopup(hudRoot, message, feedbackButton, ChatFeedbackPresenter.this);
        feedbackPopup.show();
    }

    private String getFeedbackLabel(int feedbackType) {
        switch (feedbackType) {
            case 1:
                return "Grinning";
            case 2:
                return "Thumbs Up";
            case 3:
                return "2 Thumbs Up";
            case 4:
                return "Smile";
            case 5:
                return "Discouraged";
        }
        // 0 and any value outside 1 to 5 give an empty label, and callers then leave out the
        // Feedback Type extra.
        return "";
    }

    @Override
    public void onEmotionSelected(int feedbackType, IModelMessageSingle messageSingle) {
        // Drops callbacks that arrive after the message was cleared or that come from a popup
        // opened for another message.
        if (messageSingle == null || message == null) {
            return;
        }

        if (messageSingle.getModel().getId() != message.getModel().getId()) {
            return;
        }

        // The session flag makes the extra Give feedback once event fire only on the first
        // feedback of the session; Give feedback below is logged every time.
        if (!AppConfig.getInstance().getUserSession().isFeedbackOnce()) {
            AppConfig.getInstance().getUserSession().setFeedbackOnce(true);

            Map<String, String> extras = new HashMap<>();
            extras.put("Action", "Give feedback once");
            String label = getFeedbackLabel(feedbackType);
            if (!TextUtils.isEmpty(label)) {
                extras.put("Feedback Type", label);
            }
            ServiceCallbacks.logWithExtras("Action Chat", extras);
        }

        Map<String, String> extras = new HashMap<>();
        extras.put("Action", "Give feedback");
        String label = getFeedbackLabel(feedbackType);
        if (!TextUtils.isEmpty(label)) {
            extras.put("Feedback Type", label);
        }
        ServiceCallbacks.logWithExtras("Action Chat", extras);

        applyFeedbackType(feedbackType);
    }

    @Override
    public void onDialogCreated(DialogContainer dialogContainer) {
        this.dialogContainer = dialogContainer;
    }

    public void showFeedbackIfIdle() {
        if (readOnly) {
            return;
        }
        if (assetState == EAssetState.NONE || assetState == EAssetState.NORMAL) {
            // Restarts the smile timer only in the states where the button can show; both
            // read-only rows and other states skip it.
            message.getFeedbackInfoSmile().start();
        }
        updateVisibility(true);
    }

    public void updateVisibility(boolean allowInvalidate) {
        // While locked, visibility is left to setLocked.
        if (locked) {
            return;
        }
        if (assetState == EAssetState.NONE || assetState == EAssetState.NORMAL) {
            if (selectedFeedback == 0) {
                if (!readOnly) {
                    // isBlocked(true) returning true is what shows the button. With
                    // allowInvalidate set, a recheck is scheduled for the remaining time, or, if
                    // none remains, the method runs again. The container is now VISIBLE, so that
                    // second run cannot set it again or reschedule, and it stops.
                    if (message.getFeedbackInfoSmile().isBlocked(true)) {
                        if (container.getVisibility() != View.VISIBLE) {
                            container.setVisibility(View.VISIBLE);

                            if (allowInvalidate) {
                                long millis = message.getFeedbackInfoSmile().remainingMillis();
                                if (millis > 0) {
                                    scheduleFeedbackCheck(millis);
                                } else {
                                    updateVisibility(true);
                                }
                            }
                        }
                    } else {
                        // Hides the container; with allowInvalidate the method runs once more
                        // against the new INVISIBLE state, which then matches and makes no further
                        // change. GONE after an unlock also counts as not INVISIBLE here.
                        if (container.getVisibility() != View.INVISIBLE) {
                            if (allowInvalidate) {
                                container.setVisibility(View.INVISIBLE);
                                updateVisibility(true);
                            } else {
                                container.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } else {
                // A chosen feedback keeps the button visible whatever isBlocked says.
                container.setVisibility(View.VISIBLE);
                // A read-only row with a chosen feedback also starts the delayed confirm.
                confirmAfterDelay();
            }
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    private void scheduleFeedbackCheck(long millis) {
        // Posted on the container, so the check runs on its UI thread after millis ms.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locked) {
                    return;
                }
                // The row counts as on screen when the HUD root is visible or a dialog has been
                // attached through onDialogCreated.
                if (hudRoot.getVisibility() == View.VISIBLE || dialogContainer != null) {
                    if (message.getFeedbackInfoSmile().isBlocked(false)) {
                        // Still blocked: the timer restarts. A hidden container is refreshed
                        // without rescheduling (false), while a visible one waits out the new
                        // remaining time.
                        message.getFeedbackInfoSmile().start();

                        if (container.getVisibility() != View.VISIBLE) {
                            updateVisibility(false);
                        } else {
                            scheduleFeedbackCheck(message.getFeedbackInfoSmile().remainingMillis());
                        }
                    } else {
                        updateVisibility(true);
                    }
                } else {

                    // Off screen, keep waiting with the delay returned after isBlocked(true).
                    if (message.getFeedbackInfoSmile().isBlocked(true)) {
                        long remainingDelay = message.getFeedbackInfoSmile().remainingMillis();
                        if (remainingDelay > 0) {
                            scheduleFeedbackCheck(remainingDelay);
                        } else {
                            updateVisibility(true);
                        }
                    } else {
                        updateVisibility(true);
                    }
                }
            }
        }, millis);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == feedbackButton.getId()) {
            // No popup while the chat is in editing mode.
            if (!message.getChat().isEditing()) {
                showFeedbackPopup();
            }
        }
    }

    @Override
    public void onStop() {
        feedbackPopup = null;
    }

    public void applyFeedbackType(int feedbackType) {
        this.selectedFeedback = feedbackType;

        if (!readOnly) {
            // Once a feedback is chosen, the click listener is removed, so the button only opens
            // the popup while nothing is picked.
            feedbackButton.setOnClickListener(feedbackType == 0 ? this : null);
            SmileyIconMapper.INSTANCE.setSmileyIcon(feedbackButton, feedbackType);
        } else {
            // Read-only with no feedback clears both icons; otherwise the unread marker shows
            // while the emotion still lacks an ack.
            if (feedbackType == 0) {
                feedbackButton.setImageDrawable(null);
                unreadIcon.setImageDrawable(null);
            } else {
                SmileyIconMapper.INSTANCE.setSmileyIcon(feedbackButton, feedbackType);

                if (message.hasEmotion() && !message.getEmotionDecorator().hasAck()) {
                    ImageLoader.showResource(unreadIcon, R.drawable.ic_chat_message_unread);
                } else {
                    unreadIcon.setImageDrawable(null);
                }
            }
        }
    }

    public void setKeyboardHolder(IKeyboardHolder keyboardHolder) {
        this.keyboardHolder = keyboardHolder;
    }

    public void setMessage(IModelMessageSingle message) {
        this.message = message;

        // Hides first so the row starts from a known state. setAssetState then reads message,
        // readOnly and hudRoot, so these must already be set.
        container.setVisibility(View.INVISIBLE);
        setAssetState(message.getAssetState());
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHudRoot(HudRootView root) {
        this.hudRoot = root;
    }

    public void setLocked(boolean locked) {
        // Read-only rows ignore locking. Locking forces VISIBLE and unlocking sets GONE, after
        // which updateVisibility decides again.
        if (readOnly) {
            return;
        }

        this.locked = locked;

        int visibility = locked ? View.VISIBLE : View.GONE;
        if (container.getVisibility() != visibility) {
            container.setVisibility(visibility);
        }
    }

    public void setAssetState(EAssetState assetState) {
        this.assetState = assetState;

        // Refreshes visibility at once when read-only, when isBlocked(false) is false, or when the
        // row is off screen (HUD root not visible and no dialog). These checks short-circuit, so
        // hudRoot is only read when the first two are false. Otherwise a hidden container is
        // refreshed, and a visible one gets a recheck after the timer's remaining time.
        if (readOnly || !message.getFeedbackInfoSmile().isBlocked(false) || (hudRoot.getVisibility() != View.VISIBLE && dialogContainer == null)) {
            updateVisibility(false);
        } else {
            if (container.getVisibility() != View.VISIBLE) {
                updateVisibility(false);
            } else {
                scheduleFeedbackCheck(message.getFeedbackInfoSmile().remainingMillis());
            }
        }
    }
}
