/*
 * Renders a chat cell for a message made of several steps, each with a first line, a second line
 * and an optional icon, plus optional audio. bindMessage fixes the order: resetLayout syncs the
 * secret overlay, updatePlayButtons shows or hides the buttons, and measureLongestStep sizes the
 * bubble to its widest step so stepping never changes the width. After that, asset state, emotion
 * and cell state are applied, and refreshStepView draws the current step and audio state. A tap on
 * the bottom panel advances the step, a tap on the top panel starts or stops audio, and onProgress
 * and onStateChanged redraw the cell.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.controllers.ControlOverlayImageView;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageMultiText;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageMultiText;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.MultiTextStep;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ProgressBarUtils;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

import java.util.List;

/**
 * Implements the chat message of text type with ability to display multiple variants of content
 */
public class MultiTextMessageView extends ChatCellHolder implements View.OnClickListener, IViewMessageMultiText, IViewMessage {
    private TextView infoText, textView, bottomText;
    private ImageView playImage,avatarView,nextImage;
    private MessageStatusHelper actionsPanel;


    private ChatCellState cellStateView;

    /**
     * Kept true while audio plays; animatePlayButton checks it before each fade, so clearing it
     * ends the pulse loop.
     */
    private boolean audioAnimating;
    private AnimatorSet playAnimator;

    private View containerPanel;
    private View infoPanel;
    private View dataPanel;
    private View contentPanel;
    private View dataContainer;

    private View topPanel;
    private View bottomPanel;

    private ControlOverlayImageView dorbenoImage;
    private View dorbenoPanel;

    private ProgressBar loadProgress;
    private View playButtonPanel,nextButtonPanel;

    /**
     * Records whether the red backgrounds are applied, so setAssetState swaps drawables only when
     * the state actually changes.
     */
    private boolean bubbleRed;


    public MultiTextMessageView(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks callbacks) {
        super(parent, side, callbacks);

        findViews();
        bindListeners();
    }

    private void updateAssetState(IModelMessageMultiText item) {
        if (actionsPanel != null) {
            actionsPanel.updateState(item.getAssetState());
        }
        // An incoming item in any asset state other than NONE, NORMAL or REPEAT has its content
        // hidden and its top panel made untappable. INVISIBLE rather than GONE keeps the bubble at
        // its measured size.
        if (item.isIncoming() && item.getAssetState() != EAssetState.NONE
                && item.getAssetState() != EAssetState.NORMAL
                && item.getAssetState() != EAssetState.REPEAT) {
            bottomText.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            dorbenoImage.setVisibility(View.INVISIBLE);
            playImage.setVisibility(View.INVISIBLE);
            loadProgress.setVisibility(View.INVISIBLE);
            topPanel.setOnClickListener(null);
            bottomPanel.setVisibility(View.INVISIBLE);
        } else {
            // Restores the top panel's tap handling that the branch above may have removed on an
            // earlier bind of this reused holder.
            topPanel.setOnClickListener(this);
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    private ViewStub secretStub;
    private View secretView;

    private void resizeSecret(int width, int height) {
        // Nothing happens unless the cell is secret and the overlay has been inflated;
        // measureLongestStep passes the data container's measured size so the overlay covers the
        // data.
        if (isSecret() && secretView != null) {
            ViewGroup.LayoutParams layoutParams = secretView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            secretView.requestLayout();
        }
    }

    private void toggleSecret(boolean secret) {
        if (secret) {
            // A ViewStub can be inflated only once, so the inflated overlay is cached and reused
            // across binds.
            if (secretView == null) {
                secretView = secretStub.inflate();
            }

            // INVISIBLE keeps the data panel's size under the overlay.
            dataPanel.setVisibility(View.INVISIBLE);
            secretView.setVisibility(View.VISIBLE);

            if (actionsPanel != null) {
                actionsPanel.setVisible(false);
            }
        } else if (secretView != null) {
            dataPanel.setVisibility(View.VISIBLE);
            secretView.setVisibility(View.GONE);

            if (actionsPanel != null) {
                actionsPanel.setVisible(true);
            }
        }
    }


    private void bindListeners() {
        dorbenoImage.setOverlayProxySource(R.drawable.ic_chat_translation_transparent);
        this.cellStateView.setIncoming(side == ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_LEFT);

        avatarView.setOnClickListener(this);
        bottomPanel.setOnLongClickListener(this);
        topPanel.setOnLongClickListener(this);
    }

    private void updateProgress(int total, int currentPosition) {
        refreshCell();

        // Shows the remaining time: for example, total 30 and current 12 give formatDuration(18).
        if (((IModelMessageMultiText) getItem()).getAudioState() == EAudioState.PLAYING) {
            textView.setText(ModelMessageAudio.formatDuration(total - currentPosition));
        }
    }

    private void findViews() {
        View itemView = getView();

        // bindCell is told whether this holder uses the right-side layout.
        bindCell(itemView, side == ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_RIGHT);
        if (side == ChatCellLayouts.ChatCellLayout.CELL_ASSEMBLY_LEFT) {
            // Only the left-side layout gets an actions panel; for other layouts it stays null,
            // which is why every use of it is null-checked.
            actionsPanel = new MessageStatusHelper(itemView.findViewById(R.id.pnlMessageActions));
        }

        secretStub = (ViewStub) itemView.findViewById(R.id.viewStubSecret);

        containerPanel = itemView.findViewById(R.id.pnlMessageContainer);
        infoPanel = itemView.findViewById(R.id.pnlMessageInfo);

        dataPanel = itemView.findViewById(R.id.pnlData);

        dataContainer = itemView.findViewById(R.id.pnlDataContainer);

        topPanel = itemView.findViewById(R.id.pnlTop);
        bottomPanel = itemView.findViewById(R.id.pnlBottom);


        playImage = (ImageView) itemView.findViewById(R.id.imgPlay);
        playButtonPanel = itemView.findViewById(R.id.pnlPlayButton);

        nextButtonPanel = itemView.findViewById(R.id.pnlNextButton);
        loadProgress = (ProgressBar) itemView.findViewById(R.id.loadProgress);

        nextImage = (ImageView) itemView.findViewById(R.id.imgNext);
        dorbenoImage = (ControlOverlayImageView) itemView.findViewById(R.id.imgDorbeno);
        dorbenoPanel = itemView.findViewById(R.id.pnlImgDorbeno);

        avatarView = (ImageView) itemView.findViewById(R.id.imgAvatar);
        cellStateView = (ChatCellState) itemView.findViewById(R.id.chatCellState);

        infoText = (TextView) itemView.findViewById(R.id.txtMessageInfo);

        textView = (TextView) itemView.findViewById(R.id.txtMessageText);

        bottomText = (TextView) itemView.findViewById(R.id.txtMessageBottom);
        contentPanel = itemView.findViewById(R.id.pnlMessageContent);

        ProgressBarUtils.tintProgressBar(loadProgress);
    }

    private void updatePlayButtons() {
        IModelMessageMultiText item = (IModelMessageMultiText) getItem();
        if (item != null) {
            if (item.hasAudio()) {
                playButtonPanel.setVisibility(View.VISIBLE);
            } else {
                playButtonPanel.setVisibility(View.GONE);
            }

            // The next-step button is hidden when the item has only one step.
            if (item.isSingleStep()) {
                nextButtonPanel.setVisibility(View.GONE);
            } else {
                nextButtonPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    // alternates fade out / fade in while audioAnimating stays set
    private void animatePlayButton(final boolean fadeOut) {
        // Each fade lasts 400 ms, so one full dim-and-restore pulse takes 800 ms. Each completed
        // fade starts the opposite one through its listener, and this check stops the chain once
        // the flag is cleared.
        if(audioAnimating) {
            if(fadeOut) {
                playAnimator = AnimationHelper.createFadeOutProgressAnimator(playImage, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onComplete() {
                        // The opposite fade is requested first; if audioAnimating was cleared
                        // meanwhile, that call does nothing and the posted reset below puts alpha
                        // back to 1.
                        animatePlayButton(!fadeOut);

                        if(!audioAnimating) {
                            playImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    playImage.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            } else {
                playAnimator = AnimationHelper.createFadeInProgressAnimator(playImage, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onComplete() {
                        animatePlayButton(!fadeOut);

                        if(!audioAnimating) {
                            playImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    playImage.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }

            playAnimator.setDuration(400);
            playAnimator.start();
        }
    }

    private void cancelAnimation() {
        // Cleared before cancelling, so any later call into animatePlayButton starts nothing.
        audioAnimating = false;

        if(playAnimator != null) {
            playAnimator.cancel();
            playAnimator = null;
        }

        // reset alpha
        playImage.setAlpha(1.0f);
    }

    private void refreshStepView() {
        // Undoes the hiding that updateAssetState may have done earlier; the checks skip redundant
        // visibility changes.
        if (bottomText.getVisibility() != View.VISIBLE) {
            bottomText.setVisibility(View.VISIBLE);
        }
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        if (dorbenoImage.getVisibility() != View.VISIBLE) {
            dorbenoImage.setVisibility(View.VISIBLE);
        }

        IModelMessageMultiText item = (IModelMessageMultiText) getItem();
        MultiTextStep step = item.step();

        if (step.hasIcon()) {
            if (dorbenoPanel.getVisibility() != View.VISIBLE) {
                dorbenoPanel.setVisibility(View.VISIBLE);
            }
        } else {
            if (dorbenoPanel.getVisibility() != View.GONE) {
                dorbenoPanel.setVisibility(View.GONE);
            }
        }

        textView.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
        bottomText.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);

        // NONE shows the progress spinner and lets taps advance steps. PLAYING blocks step changes
        // and starts the pulse. PAUSED only stops the pulse and leaves the icon as it is. STOPPED
        // shows the play icon and refreshes the cell state.
        switch (item.getAudioState()) {
            case NONE:
                refreshCell();

                loadProgress.setVisibility(View.VISIBLE);
                playImage.setVisibility(View.GONE);

                cancelAnimation();

                bottomPanel.setOnClickListener(this);

                break;
            case PLAYING:
                refreshCell();

                // Step taps are disabled while playing, so the step cannot change under running
                // audio.
                bottomPanel.setOnClickListener(null);

                loadProgress.setVisibility(View.GONE);
                playImage.setVisibility(View.VISIBLE);
                playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));

                audioAnimating = true;
                animatePlayButton(true);

                break;
            case PAUSED:
                bottomPanel.setOnClickListener(this);
                cancelAnimation();
                break;
            case STOPPED:
                bottomPanel.setOnClickListener(this);

                loadProgress.setVisibility(View.GONE);
                playImage.setVisibility(View.VISIBLE);
                playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));

                cancelAnimation();

                cellStateView.setState(item);
                break;
        }

        // Applied last, so its hiding of incoming content overrides the visibility set above.
        updateAssetState(item);
    }

    private void measureLongestStep(IModelMessageMultiText item) {
        // Widths and minimums are reset to wrap first, because this holder may still carry fixed
        // sizes from a previously bound item.
        containerPanel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentPanel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        dataPanel.setMinimumWidth(0);
        bottomPanel.setMinimumWidth(0);
        topPanel.setMinimumWidth(0);

        containerPanel.requestLayout();
        contentPanel.requestLayout();
        topPanel.requestLayout();
        bottomPanel.requestLayout();
        dataPanel.requestLayout();

        MultiTextStep longestStep = item.getLongestStep();
        int longestWidth = 0;
        // The longest step is cached on the item after the first full scan; later binds measure
        // only that step.
        if (longestStep == null) {
            for (MultiTextStep step : (List<MultiTextStep>) item.getAllSteps()) {

                if (step.hasIcon()) {
                    if (dorbenoPanel.getVisibility() != View.VISIBLE) {
                        dorbenoPanel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dorbenoPanel.getVisibility() != View.GONE) {
                        dorbenoPanel.setVisibility(View.GONE);
                    }
                }
                textView.setText(step.getFirstLine(), TextView.BufferType.SPANNABLE);
                bottomText.setText(step.getSecondLine(), TextView.BufferType.SPANNABLE);

                // A spec of 0 is UNSPECIFIED with size 0, so each panel reports its natural,
                // unwrapped width.
                topPanel.measure(0, 0);
                bottomPanel.measure(0, 0);

                int stepWidth = Math.max(topPanel.getMeasuredWidth(), bottomPanel.getMeasuredWidth());

                // The strict comparison keeps the earlier step on ties: widths 120, 180, 180
                // select the second step.
                if (longestWidth < stepWidth) {
                    longestStep = step;
                    longestWidth = stepWidth;
                }
            }

            // The scan leaves the last step's text in the views; refreshStepView at the end of
            // bindMessage restores the current step.
            item.setLongestStep(longestStep);
        } else {
            if (longestStep.hasIcon()) {
                if (dorbenoPanel.getVisibility() != View.VISIBLE) {
                    dorbenoPanel.setVisibility(View.VISIBLE);
                }
            } else {
                if (dorbenoPanel.getVisibility() != View.GONE) {
                    dorbenoPanel.setVisibility(View.GONE);
                }
            }
            textView.setText(longestStep.getFirstLine(), TextView.BufferType.SPANNABLE);
            bottomText.setText(longestStep.getSecondLine(), TextView.BufferType.SPANNABLE);

            topPanel.measure(0, 0);
            bottomPanel.measure(0, 0);

            longestWidth = Math.max(topPanel.getMeasuredWidth(), bottomPanel.getMeasuredWidth());
        }

        // Adds indent_4 as padding, so a widest step of 180 px becomes 180 plus that dimension.
        longestWidth += getContext().getResources().getDimensionPixelSize(R.dimen.indent_4);

        // All three panels get the same minimum, so top, bottom and data line up and stay the same
        // width on every step.
        topPanel.setMinimumWidth(longestWidth);
        bottomPanel.setMinimumWidth(longestWidth);
        dataPanel.setMinimumWidth(longestWidth);
        topPanel.requestLayout();
        bottomPanel.requestLayout();
        dataPanel.requestLayout();

        // The secret overlay takes the data container's size after the new minimums are applied.
        dataContainer.measure(0, 0);
        resizeSecret(dataContainer.getMeasuredWidth(), dataContainer.getMeasuredHeight());

        contentPanel.measure(0, 0);
        // Content and container are then pinned to their measured pixel widths, replacing
        // WRAP_CONTENT until the next measurement.
        contentPanel.getLayoutParams().width = contentPanel.getMeasuredWidth();
        contentPanel.requestLayout();

        containerPanel.measure(0, 0);
        containerPanel.getLayoutParams().width = containerPanel.getMeasuredWidth();
        containerPanel.requestLayout();
    }

    private void resetLayout() {
        // The overlay is shown or hidden to match the item, and its size is reset to wrap before
        // measureLongestStep sets it again.
        toggleSecret(isSecret());
        resizeSecret(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindMessage((IModelMessageMultiText) item);
    }

    @Override
    protected void setAssetState(EAssetState state) {
        super.setAssetState(state);

        // Secret cells keep their backgrounds whatever the asset state.
        if (!isSecret()) {
            // BROKEN or REPEAT switch the bubble to red: the data panel's drawable depends on the
            // side, and the bottom panel's does not.
            if (state == EAssetState.BROKEN || state == EAssetState.REPEAT) {
                if (!bubbleRed) {
                    if (outgoing) {
                        dataPanel.setBackgroundResource(R.drawable.bubble_red_right);
                    } else {
                        dataPanel.setBackgroundResource(R.drawable.bubble_red_left);
                    }
                    bottomPanel.setBackgroundResource(R.drawable.bubble_red_bottom);

                    bubbleRed = true;
                }
            } else {
                // Only a bubble that was made red is switched back; otherwise the backgrounds from
                // the layout are left alone.
                if (bubbleRed) {
                    if (outgoing) {
                        dataPanel.setBackgroundResource(R.drawable.bubble_green);
                        bottomPanel.setBackgroundResource(R.drawable.bubble_green_bottom);
                    } else {
                        dataPanel.setBackgroundResource(R.drawable.bubble_blue_left);
                        bottomPanel.setBackgroundResource(R.drawable.bubble_blue_bottom);
                    }

                    bubbleRed = false;
                }
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    public ImageView getPBImage() {
        return dorbenoImage;
    }

    protected void setCellState(IModelMessageMultiText modelMessageMultiText) {
        cellStateView.setState(modelMessageMultiText);
    }

    @Override
    public void invalidateText() {
        // Redraws are posted with small delays of 8 and 10 ms rather than done at once.
        this.textView.postInvalidateDelayed(8);
        this.bottomText.postInvalidateDelayed(10);
    }


    protected void bindMessage(IModelMessageMultiText item) {
        // Hidden cells are not bound at all.
        if (isHidden()) {
            return;
        }

        super.setMessage(item);
        // Registers this view on the item; compareItems later hands this view to the old item's
        // compareAndResetView.
        item.setView(this);

        resetLayout();
        updatePlayButtons();
        // Must follow resetLayout, so the overlay is in place before resizeSecret sizes it.
        measureLongestStep(item);


        infoText.setText(item.getMessageInfo());

        setEmotionType(item.getEmotion());
        setAssetState(item.getAssetState());
        this.cellStateView.setState(item);

        refreshStepView();
    }

    @Override
    public boolean shouldUpdate(IChatItem oldData, IChatItem newData) {
        return compareItems((IModelMessageMultiText) oldData, (IModelMessageMultiText) newData);
    }

    public boolean compareItems(IModelMessageMultiText oldData, IModelMessageMultiText newData) {
        // The result of the superclass check is not used, and this method returns true on every
        // path.
        super.shouldUpdate(oldData, newData);

        if (oldData != null) {
            // The previous item is given this view through compareAndResetView before the new item
            // is bound.
            oldData.compareAndResetView(this);
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bottomPanel.getId()) {
            // The step is redrawn only when nextStep reports that it moved.
            refreshCell();
            if (((IModelMessageMultiText) getItem()).nextStep()) {
                refreshStepView();
            }
        } else if (v.getId() == topPanel.getId()) {
            refreshCell();
            // PLAYING stops the audio and STOPPED starts it; a tap in NONE or PAUSED does nothing
            // beyond refreshCell.
            if (((IModelMessageMultiText) getItem()).getAudioState() == EAudioState.PLAYING) {
                ((IModelMessageMultiText) getItem()).stop();
            } else if (((IModelMessageMultiText) getItem()).getAudioState() == EAudioState.STOPPED) {
                ((IModelMessageMultiText) getItem()).play();
            }
        } else if (v.getId() == avatarView.getId()) {
            // An avatar tap is routed to the presenter's onMessageLongClick.
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }
    }

    @Override
    public void onProgress(final int total, final int current) {
        // Posting to the text view runs the update on the UI thread, whatever thread reports the
        // progress.
        textView.post(new Runnable() {
            @Override
            public void run() {
                updateProgress(total, current);
            }
        });
    }

    @Override
    public void onStateChanged(EAudioState state) {
        // Any audio state change redraws the whole step, including the play icon and tap handling.
        refreshStepView();
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        // An item update refreshes only the cell state, not the step text or layout.
        setCellState((IModelMessageMultiText) item);
    }
}
