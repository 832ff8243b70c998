/*
 * Binds an audio message model to a chat bubble and keeps the bubble in step with playback. The
 * constructor finds the views and wires the listeners. bindAudio then attaches a model, registers
 * this cell with it through setView and draws the current audio and asset state. After that,
 * onStateChanged routes playback states into applyState, and onProgress schedules text updates on
 * the UI thread, while taps on the text panel start or stop the model. A shared playing flag and
 * playAnimator drive a repeating fade of the play icon, which stopAnimation ends.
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
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageAudio;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ProgressBarUtils;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class AudioMessageView extends ChatCellHolder implements View.OnClickListener, IViewMessageAudio, IViewMessage
{
    /**
     * Duration in milliseconds of each fade-in or fade-out phase of the play icon pulse.
     */
    private static final int ANIM_DURATION = 400;
    private ChatCellState cellState;
    private MessageStatusHelper actionsHolder;
    private View messageContainer;
    private ImageView avatarImage;
    private ImageView playImage;
    private View contentPanel;
    private View textPanel;
    private TextView messageText;
    private TextView messageInfo;
    private View infoPanel;
    private View secretView;
    private ViewStub secretStub;
    private ProgressBar loadProgress;
    private AnimatorSet playAnimator;
    /**
     * True while the pulse should keep repeating; animatePlay checks it before starting each
     * phase, and stopAnimation clears it.
     */
    private boolean playing;
    /**
     * Records whether the red bubble background is applied, so setAssetState only swaps the
     * background when the state changes between red and normal.
     */
    private boolean bubbleRed;

    public AudioMessageView(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks listener)
    {
        super(parent, side, listener);
        // findViews must run before bindListeners, because bindListeners uses cellState,
        // avatarImage and textPanel, which findViews looks up.
        findViews();
        bindListeners();
    }

    private void updateActions(ModelMessageAudio item)
    {
        // actionsHolder exists only for the AUDIO_LEFT layout, so right-side cells skip the status
        // update.
        if (actionsHolder != null)
        {
            actionsHolder.updateState(item.getAssetState());
        }

        // Incoming messages whose asset state is not NONE, NORMAL or REPEAT hide the play icon,
        // progress and text and lose the tap handler, so they cannot be started. REPEAT stays
        // playable even though setAssetState gives it a red bubble.
        if (item.isIncoming() &&
                !(item.getAssetState() == EAssetState.NONE || item.getAssetState() == EAssetState.NORMAL ||
                        item.getAssetState() == EAssetState.REPEAT))
        {
            playImage.setVisibility(View.INVISIBLE);
            loadProgress.setVisibility(View.INVISIBLE);
            messageText.setVisibility(View.INVISIBLE);
            textPanel.setOnClickListener(null);
        }
        else
        {
            messageText.setVisibility(View.VISIBLE);
            textPanel.setOnClickListener(this);
        }
    }

    private void bindListeners()
    {
        cellState.setIncoming(side == ChatCellLayouts.ChatCellLayout.AUDIO_LEFT);
        avatarImage.setOnClickListener(this);
        textPanel.setOnLongClickListener(this);
    }

    private void updateDuration(int duration, int total)
    {
        // The cast assumes the bound item is a ModelMessageAudio, as bindAudio sets it.
        ModelMessageAudio item = (ModelMessageAudio) getItem();
        // Progress that arrives while the item is not PLAYING leaves the text alone, so the text
        // set by showStopped or showLoading is not overwritten.
        if (item.getAudioState() == EAudioState.PLAYING)
        {
            refreshCell();
            // Shows duration minus total; for example, duration 30 and total 12 give
            // formatDuration(18).
            messageText.setText(ModelMessageAudio.formatDuration(duration - total));
        }
    }

    private void findViews()
    {
        final View view = getView();

        // The second argument is true only for the AUDIO_RIGHT layout.
        bindCell(view, side == ChatCellLayouts.ChatCellLayout.AUDIO_RIGHT);

        if (side == ChatCellLayouts.ChatCellLayout.AUDIO_LEFT)
        {
            // Only the left layout gets a message actions panel; for AUDIO_RIGHT actionsHolder
            // stays null, and every use of it is null-checked.
            actionsHolder = new MessageStatusHelper(
                    view.findViewById(R.id.pnlMessageActions));
        }

        secretStub = view.findViewById(R.id.viewStubSecret);
        messageContainer = view.findViewById(R.id.pnlMessageContainer);
        avatarImage = view.findViewById(R.id.imgAvatar);
        messageText = view.findViewById(R.id.txtMessageText);
        messageInfo = view.findViewById(R.id.txtMessageInfo);
        contentPanel = view.findViewById(R.id.pnlMessageContent);
        textPanel = view.findViewById(R.id.pnlMessageText);
        infoPanel = view.findViewById(R.id.pnlMessageInfo);
        cellState = view.findViewById(R.id.chatCellState);
        playImage = view.findViewById(R.id.imgPlay);
        loadProgress = view.findViewById(R.id.loadProgress);
        ProgressBarUtils.tintProgressBar(loadProgress);
    }

    private void showPlaying()
    {
        loadProgress.setVisibility(View.GONE);
        playImage.setVisibility(View.VISIBLE);
        playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
        // The flag must be set before animatePlay, which does nothing while playing is false.
        playing = true;
        animatePlay(true);
    }

    private void showLoading()
    {
        loadProgress.setVisibility(View.VISIBLE);
        playImage.setVisibility(View.GONE);

        ModelMessageAudio item = (ModelMessageAudio) getItem();
        messageText.setText(item.getMessageText());
        // Ends any running pulse and resets the icon's opacity, so no fade keeps running behind
        // the spinner.
        stopAnimation();
    }

    private void showStopped()
    {
        loadProgress.setVisibility(View.GONE);
        playImage.setVisibility(View.VISIBLE);
        playImage.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));

        ModelMessageAudio item = (ModelMessageAudio) getItem();
        messageText.setText(item.getMessageText());
        stopAnimation();
    }

    private void animatePlay(final boolean play)
    {
        // Each phase schedules the next one from its completion listener, alternating fade-in and
        // fade-out, so the pulse repeats until playing becomes false; then the chain ends and the
        // posted runnable restores full opacity.
        if (playing)
        {
            if (play)
            {
                playAnimator = AnimationHelper.createFadeInProgressAnimator(playImage, new AnimationHelper.IAnimationListener()
                {
                    @Override public void onComplete()
                    {
                        // The recursive call starts the opposite phase only if playing is still
                        // true.
                        animatePlay(!play);
                        if (!playing)
                        {
                            playImage.post(new Runnable()
                            {
                                @Override public void run()
                                {
                                    playImage.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }
            else
            {
                playAnimator = AnimationHelper.createFadeOutProgressAnimator(playImage, new AnimationHelper.IAnimationListener()
                {
                    @Override public void onComplete()
                    {
                        animatePlay(!play);
                        if (!playing)
                        {
                            playImage.post(new Runnable()
                            {
                                @Override public void run()
                                {
                                    playImage.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }

            playAnimator.setDuration(ANIM_DURATION);
            playAnimator.start();
        }
    }

    private void stopAnimation()
    {
        // Clearing the flag first stops the completion listeners from starting a new phase.
        playing = false;
        if (playAnimator != null)
        {
            playAnimator.cancel();
            playAnimator = null;
        }
        // Restores full opacity in case the pulse was stopped partway through a fade.
        playImage.setAlpha(1.0f);
    }

    private void applyState(EAudioState state)
    {
        // NONE shows the spinner and PLAYING starts the pulse. PAUSED only stops the pulse and
        // keeps the current icon, and STOPPED restores the play icon and refreshes cellState from
        // the item.
        switch (state)
        {
            case NONE:
                showLoading();
                refreshCell();
                break;

            case PLAYING:
                showPlaying();
                refreshCell();
                break;

            case PAUSED:
                stopAnimation();
                break;

            case STOPPED:
                showStopped();
                cellState.setState((IModelMessageSingle) getItem());
                break;
        }

        // Runs after every state so that the play controls and tap handler match the item's asset
        // state after each change.
        updateActions((ModelMessageAudio) getItem());
    }

    @Override
    protected void onItemChanged(IChatItem item)
    {
        bindAudio((ModelMessageAudio) item);
    }

    @Override
    protected void onSecretChanged(boolean secret)
    {
        if (secret)
        {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later toggles.
            if (secretView == null)
            {
                secretView = secretStub.inflate();
            }

            textPanel.setVisibility(View.GONE);
            if (actionsHolder != null)
            {
                actionsHolder.setVisible(false);
            }
            secretView.setVisibility(View.VISIBLE);
        }
        else if (secretView != null)
        {
            // Reached only if the secret view was inflated earlier; a cell that was never made
            // secret has nothing to restore.
            secretView.setVisibility(View.GONE);
            if (actionsHolder != null)
            {
                actionsHolder.setVisible(true);
            }
            textPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setAssetState(EAssetState assetState)
    {
        super.setAssetState(assetState);
        // Secret cells keep their background unchanged.
        if (!isSecret())
        {
            // BROKEN and REPEAT show a red bubble on the side given by outgoing. Any other state
            // switches back to green for outgoing or blue for incoming, but only if red had been
            // applied.
            if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT)
            {
                if (!bubbleRed)
                {
                    if (outgoing)
                    {
                        textPanel.setBackgroundResource(R.drawable.bubble_red_right);
                    }
                    else
                    {
                        textPanel.setBackgroundResource(R.drawable.bubble_red_left);
                    }
                    bubbleRed = true;
                }
            }
            else if (bubbleRed)
            {
                if (outgoing)
                {
                    textPanel.setBackgroundResource(R.drawable.bubble_green);
                }
                else
                {
                    textPanel.setBackgroundResource(R.drawable.bubble_blue_left);
                }
                bubbleRed = false;
            }
        }
    }

    public boolean compareAudioItems(ModelMessageAudio oldItem, ModelMessageAudio newItem)
    {
        // This method always returns true, so the cell is always updated.
        super.shouldUpdate(oldItem, newItem);

        if (oldItem != null)
        {
            // Passes this cell to the old item's compareAndResetView before the new item is bound.
            oldItem.compareAndResetView(this);
        }
        return true;
    }

    protected void setCellState(ModelMessageAudio item)
    {
        cellState.setState(item);
    }

    @Override
    protected void onItemUpdated(IChatItem item)
    {
        setCellState((ModelMessageAudio) item);
    }

    @Override
    public ImageView getImageView()
    {
        return avatarImage;
    }

    protected void bindAudio(ModelMessageAudio item)
    {
        // Runs first because applyState and the lines below read the message back through getItem.
        super.setMessage(item);

        applyState(item.getAudioState());

        ModelMessageAudio audio = (ModelMessageAudio) getItem();
        audio.setView(this);

        // Before the first layout pass, infoPanel.getWidth() returns 0, so no effective minimum
        // applies then.
        textPanel.setMinimumWidth(infoPanel.getWidth());
        messageInfo.setText(item.getMessageInfo());
        setEmotionType(item.getEmotion());
        // Runs after applyState, so the bubble colour matches the item's asset state on every
        // bind.
        setAssetState(item.getAssetState());
        cellState.setState(item);
    }

    @Override
    public void onClick(View view)
    {
        // Taps on the text panel toggle playback: PLAYING stops, STOPPED plays, and NONE or PAUSED
        // are ignored. updateActions removes this listener for blocked incoming items.
        if (view.getId() == textPanel.getId())
        {
            refreshCell();
            if (((ModelMessageAudio) getItem()).getAudioState() == EAudioState.PLAYING)
            {
                ((ModelMessageAudio) getItem()).stop();
            }
            else if (((ModelMessageAudio) getItem()).getAudioState() == EAudioState.STOPPED)
            {
                ((ModelMessageAudio) getItem()).play();
            }
        }
        else if (view.getId() == avatarImage.getId())
        {
            // A tap on the avatar is reported through the presenter's onMessageLongClick.
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }
    }

    @Override
    public void onProgress(final int duration, final int total)
    {
        // Posting moves the update onto the UI thread, where the views may be touched; duration
        // and total are captured as final values.
        messageText.post(() -> AudioMessageView.this.updateDuration(duration, total));
    }

    @Override
    public void onStateChanged(EAudioState state)
    {
        applyState(state);
    }

    @Override
    public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem)
    {
        // Both items are cast to ModelMessageAudio, so this holder expects only audio items.
        return compareAudioItems((ModelMessageAudio) oldItem, (ModelMessageAudio) newItem);
    }
}
