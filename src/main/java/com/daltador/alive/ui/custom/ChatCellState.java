/*
 * Shows a message's delivery status as either a status icon or a sending animation, chosen in
 * setState from the asset state and the message state. A message still sending first shows the
 * sent check. It switches to the animation once 5000 ms have passed since the message date,
 * through delayed posts that each check the view is still bound to the same model. The view itself
 * is shown or hidden only when it is marked incoming; otherwise only its two children change.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

import app.content.ChatCellLayouts;

import app.common.AppDateFormatter;

public class ChatCellState extends LinearLayout {

    private ControlSpriteAnimator progressAnimator;
    private ImageView statusImage;
    private boolean incoming;
    /**
     * Most recent model given to setState. Delayed posts compare against it, so a reused view
     * ignores callbacks meant for an earlier message.
     */
    private IModelMessageSingle boundModel;

    public ChatCellState(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    private void scheduleUploadProgress(long time, IModelMessageSingle model) {
        // The animation shows at once when 5000 ms or more have passed, when it was shown for this
        // model before, or while ControlConnectionState.visible is set.
        if (time >= 5000L || model.isShowedUploadProgress() || ControlConnectionState.visible) {
            model.setShowedUploadProgress(true);
            setVisibility(true);
            statusImage.setVisibility(GONE);
            progressAnimator.setVisibility(VISIBLE);
            progressAnimator.start();
            return;
        }

        // Stored on the model, so a later setState skips the 100 ms wait.
        model.setShowedCheckBeforeProgress(true);
        showSentStatus();

        // Otherwise the remaining wait is kept between 1 and 5000 ms: 1200 ms elapsed gives a 3800
        // ms delay, and a date 200 ms ahead of now gives 5200, cut to 5000.
        time = 5000L - time;
        if (time <= 0L) {
            time = 1L;
        }

        if (time >= 5000L) {
            time = 5000L;
        }

        statusImage.postDelayed(() -> {
            if (model == boundModel) showSendingProgress(model);
        }, time);
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        // MATCH_PARENT, so both children fill the slot; both start hidden.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        progressAnimator = new HPControlSpriteAnimator(getContext());
        progressAnimator.setProgressStyle(SpriteStyles.forType(SpriteStyles.StyleType.SENDING));
        addView(progressAnimator, layoutParams);

        statusImage = new ImageView(getContext());
        statusImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        int indent_2 = getContext().getResources().getDimensionPixelSize(R.dimen.indent_2);
        statusImage.setPadding(indent_2, indent_2, indent_2, indent_2);
        addView(statusImage, layoutParams);

        statusImage.setVisibility(GONE);
        progressAnimator.setVisibility(GONE);
    }

    private void showSendingProgress(IModelMessageSingle model) {
        ChatCellLayouts.MessageState messageState = model.getMessageState();

        // Switches only if the message is still sending when the delay ends; a message sent in the
        // meantime keeps its current icon.
        if (messageState == ChatCellLayouts.MessageState.SEND_PROGRESS) {
            model.setShowedUploadProgress(true);
            setVisibility(true);
            statusImage.setVisibility(GONE);
            progressAnimator.setVisibility(VISIBLE);
            progressAnimator.start();
        }
    }

    /**
     * Recomputes the elapsed time after the 100 ms wait instead of reusing the earlier value.
     */
    private void scheduleProgressCheck(IModelMessageSingle model) {
        long sendingStartTime = model.getDate().getTime();
        long now = AppDateFormatter.now().getTime();

        scheduleUploadProgress(now - sendingStartTime, model);
    }

    private void showSentStatus() {
        setVisibility(true);
        progressAnimator.setVisibility(GONE);
        progressAnimator.stop();
        setStatusImage(R.drawable.ic_chat_check_sent);
    }

    private void setStatusImage(int resource) {
        ImageLoader.showResource(statusImage, resource);
        statusImage.setVisibility(VISIBLE);
    }

    /**
     * Boolean overload of View.setVisibility. It changes this view only when incoming is true, so
     * for other views the container keeps its visibility and only the children change.
     */
    private void setVisibility(boolean flag) {
        if (!incoming) return;

        setVisibility(flag ? VISIBLE : GONE);
    }

    public boolean getIncoming() {
        return incoming;
    }

    public void setIncoming(boolean incoming_) {
        incoming = incoming_;
        // Hides the container at once when incoming is true; when it is false, the visibility
        // stays unchanged.
        setVisibility(false);
    }

    public void setState(IModelMessageSingle model) {
        boundModel = model;
        EAssetState assetState = model.getAssetState();

        // Failed asset states take priority over every message state.
        if (assetState == EAssetState.REPEAT || assetState == EAssetState.BROKEN) {
            setVisibility(true);
            progressAnimator.setVisibility(GONE);
            progressAnimator.stop();
            setStatusImage(R.drawable.ic_chat_error);
        } else {
            switch (model.getMessageState()) {
                case AUDIO_PLAYED:
                case NONE:
                    setVisibility(false);
                    statusImage.setVisibility(GONE);
                    progressAnimator.setVisibility(GONE);
                    progressAnimator.stop();
                    break;

                case SENT:
                    showSentStatus();
                    break;

                case NOT_DELIVERED:
                    setVisibility(true);
                    progressAnimator.setVisibility(GONE);
                    progressAnimator.stop();
                    setStatusImage(R.drawable.ic_chat_check);
                    break;

                case READ:
                    setVisibility(true);
                    progressAnimator.setVisibility(GONE);
                    progressAnimator.stop();
                    setStatusImage(R.drawable.ic_chat_check_delivered);
                    break;

                case AUDIO_NEW: {
                    // Shows the unread mark only for asset state NONE or NORMAL. Otherwise only
                    // the container is hidden, and the children keep whatever they showed before.
                    if (assetState != EAssetState.NONE && assetState != EAssetState.NORMAL) {
                        setVisibility(false);
                        break;
                    }

                    setVisibility(true);
                    progressAnimator.setVisibility(GONE);
                    progressAnimator.stop();
                    setStatusImage(R.drawable.ic_chat_unread);
                    break;
                }

                case SEND_PROGRESS: {
                    // Clears the icon and stops the animation first, so a reused view shows
                    // nothing from its previous message during the wait.
                    statusImage.setImageDrawable(null);

                    progressAnimator.setVisibility(GONE);
                    progressAnimator.stop();

                    long sendingStartTime = model.getDate().getTime();
                    long now = AppDateFormatter.now().getTime();

                    // Under 100 ms old with neither flag set means a fresh send, so the check runs
                    // again 100 ms later. For example, 40 ms elapsed leads to a re-check at about
                    // 140 ms, which shows the check and schedules the animation 4860 ms later.
                    if (now - sendingStartTime < 100L && !model.isShowedCheckBeforeProgress() && !model.isShowedUploadProgress()) {
                        statusImage.postDelayed(() -> {
                            if (model == boundModel) scheduleProgressCheck(model);
                        }, 100);
                    } else {
                        scheduleUploadProgress(now - sendingStartTime, model);
                    }

                    break;
                }
            }

        }
    }

    public ChatCellState(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews();
    }
}
