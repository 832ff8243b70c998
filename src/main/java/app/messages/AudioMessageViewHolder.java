/*
 * Shows one audio clip as a chat bubble whose look follows the bound ModelMomentDataAudio. Binding
 * applies the model's audio state, registers this holder as the model's view so the model can call
 * back onStateChanged and onProgress, and picks the bubble color from the asset state. Playing
 * starts a looping fade of the play icon that runs until another state calls resetAnimation. Taps
 * on the bubble toggle play and stop, and layout listeners pin the bubble and text to their
 * current size.
 */
package app.messages;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.ui.custom.ProgressBarUtils;

import tortevik.AudioPlayerView;

public class AudioMessageViewHolder extends MomentViewHolder implements View.OnClickListener, AudioPlayerView, View.OnLayoutChangeListener {
    private TextView messageText;
    private ImageView playIcon;
    private ProgressBar loadProgress;
    private View messageContainer;

    /**
     * Tracks which bubble drawable is set, so the background is only changed when the error state
     * actually flips.
     */
    private boolean isErrorBackground;
    /**
     * Keeps the icon fade loop going; the loop checks it before each new step and stops once it is
     * false.
     */
    private boolean isPreparing;
    /**
     * The running fade step, kept so resetAnimation can cancel it; null when no loop runs.
     */
    private AnimatorSet iconAnimator;

    public AudioMessageViewHolder(ViewGroup container) {
        super(container, R.layout.control_message_audio);

        bindViews();
        addLayoutListeners();
    }

    private void bindViews() {
        View view = getView();

        messageText = (TextView) view.findViewById(R.id.txtMessageText);
        messageContainer = view.findViewById(R.id.pnlMessage);
        playIcon = (ImageView) view.findViewById(R.id.imgPlay);

        loadProgress = (ProgressBar) view.findViewById(R.id.loadProgress);
        ProgressBarUtils.tintProgressBar(loadProgress);
    }

    /**
     * BROKEN and REPEAT show the red bubble, every other state the blue one; e.g. going from
     * REPEAT to NORMAL swaps red back to blue once, and a second NORMAL bind changes nothing.
     */
    protected void applyAssetStateBackground(EAssetState state) {
        if (state == EAssetState.BROKEN || state == EAssetState.REPEAT) {
            if (!isErrorBackground) {
                messageContainer.setBackgroundResource(R.drawable.bubble_red);
                isErrorBackground = true;
            }
        } else if (isErrorBackground) {
            messageContainer.setBackgroundResource(R.drawable.bubble_blue);
            isErrorBackground = false;
        }
    }

    /**
     * A null model leaves the views as they were. The later steps read getModel() instead of the
     * argument, so they expect it already to return this model.
     */
    protected void bindAudio(ModelMomentDataAudio model) {
        if (model == null) {
            return;
        }

        applyAudioState(model.getAudioState());

        ((ModelMomentDataAudio) getModel()).setView(this);

        applyAssetStateBackground(model.getAssetState());

        wrapContent(messageText);
        wrapContent(messageContainer);
    }

    /**
     * Shows the audio icon and starts the fade loop with a fade out; the flag must be set before
     * animateIcon, which returns at once while it is false.
     */
    private void showPlayingState() {
        loadProgress.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playIcon.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));

        isPreparing = true;

        animateIcon(true);
    }

    private void showNoneState() {
        loadProgress.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        messageText.setText(((ModelMomentDataAudio) getModel()).getMessageText());

        resetAnimation();
    }

    private void showStoppedState() {
        loadProgress.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playIcon.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
        messageText.setText(((ModelMomentDataAudio) getModel()).getMessageText());

        resetAnimation();
    }

    /**
     * Each step hands its direction to its end callback, which starts the opposite step: fade out,
     * then fade in, then fade out again, 400 ms each, as long as isPreparing stays true.
     */
    private void animateIcon(boolean fadeout) {
        if (!isPreparing) {
            return;
        }

        if (fadeout) {
            iconAnimator = AnimationHelper
                    .createFadeOutProgressAnimator(playIcon, () -> { onFadeOutEnd(fadeout); });

            // Fade out icon.
        } else {
            iconAnimator = AnimationHelper
                    .createFadeInProgressAnimator(playIcon, () -> { onFadeInEnd(fadeout); });
        }

        iconAnimator.setDuration(400);
        iconAnimator.start();
    }

    /**
     * When the loop has been stopped the icon may be left part faded, so full opacity is restored
     * on a later pass of the view's message queue.
     */
    private void onFadeOutEnd(boolean previous) {
        animateIcon(!previous);

        if (!isPreparing) {
            playIcon.post(() -> {
                resetIconAlpha();
            });
        }
    }

    private void resetIconAlpha() {
        playIcon.setAlpha(1f);
    }

    /**
     * Same as onFadeOutEnd, for the fade-in half of the loop.
     */
    private void onFadeInEnd(boolean previous) {
        animateIcon(!previous);

        if (!isPreparing) {
            playIcon.post(() -> { resetIconAlphaDeferred(); });
        }
    }

    private void resetIconAlphaDeferred() {
        playIcon.setAlpha(1f);
    }

    /**
     * Clearing the flag first makes any pending end callback stop instead of starting a new step;
     * the alpha is then forced back to fully opaque.
     */
    private void resetAnimation() {
        isPreparing = false;

        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }

        playIcon.setAlpha(1f);
    }

    /**
     * PAUSED only stops the icon loop and keeps the current icon and text. The asset check runs
     * after every state, so a broken asset hides the controls whatever the audio state.
     */
    private void applyAudioState(EAudioState state) {
        switch (state) {
            case PLAYING:
                showPlayingState();
                break;
            case STOPPED:
                showStoppedState();
                break;
            case PAUSED:
                resetAnimation();
                break;
            case NONE:
                showNoneState();
                break;
        }

        updateAssetVisibility((ModelMomentDataAudio) getModel());
    }

    /**
     * NONE, NORMAL and REPEAT keep the text and make the bubble tappable; any other asset state,
     * such as BROKEN, hides icon, progress and text and removes the click listener.
     */
    private void updateAssetVisibility(ModelMomentDataAudio model) {
        if (model.getAssetState() == EAssetState.NONE
                || model.getAssetState() == EAssetState.NORMAL
                || model.getAssetState() == EAssetState.REPEAT) {
            messageText.setVisibility(View.VISIBLE);
            messageContainer.setOnClickListener(this);
        } else {
            playIcon.setVisibility(View.INVISIBLE);
            loadProgress.setVisibility(View.INVISIBLE);
            messageText.setVisibility(View.INVISIBLE);
            messageContainer.setOnClickListener(null);
        }
    }

    /**
     * Only a playing clip is stopped; other states are left as they are.
     */
    public void stopPlayback() {
        if (((ModelMomentDataAudio) getModel()).getAudioState() == EAudioState.PLAYING) {
            ((ModelMomentDataAudio) getModel()).stop();
        }
    }

    @Override
    public boolean canUpdate(IModelMomentContent prev, IModelMomentContent next) {
        return compareAudio((ModelMomentDataAudio) prev, (ModelMomentDataAudio) next);
    }

    @Override
    protected void onBind(IModelMomentContent model) {
        bindAudio((ModelMomentDataAudio) model);
    }

    @Override
    public void onClick(View view) {
        // Only PLAYING and STOPPED react: a tap stops or starts playback, while taps in PAUSED and
        // NONE do nothing.
        if (view.getId() == messageContainer.getId()) { // Clicked on container.
            if (((ModelMomentDataAudio) getModel()).getAudioState() == EAudioState.PLAYING) {
                ((ModelMomentDataAudio) getModel()).stop();
            } else if (((ModelMomentDataAudio) getModel()).getAudioState() == EAudioState.STOPPED) {
                ((ModelMomentDataAudio) getModel()).play();
            }
        }
    }

    private void addLayoutListeners() {
        messageContainer.addOnLayoutChangeListener(this);
        messageText.addOnLayoutChangeListener(this);
    }

    /**
     * Copies the laid-out size into the layout params and asks for a new layout only when they
     * differ, e.g. a WRAP_CONTENT width with 240 px actual becomes 240; the next pass finds them
     * equal and stops there.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                               int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        if (params.width != view.getWidth()
                || params.height != view.getHeight()) {
            params.width = view.getWidth();
            params.height = view.getHeight();

            view.requestLayout();
        }
    }

    /**
     * Posting moves the text update onto the view's UI thread, whatever thread reports progress.
     */
    @Override
    public void onProgress(int progress, int max) {
        messageText.post(() -> { updateProgressText(progress, max); });
    }

    @Override
    public void onStateChanged(EAudioState state) {
        applyAudioState(state);
    }

    /**
     * The text only changes while playing and shows progress minus duration, e.g. 3000 of 10000
     * gives formatDuration(-7000).
     */
    private void updateProgressText(int progress, int duration) {
        if (((ModelMomentDataAudio) getModel()).getAudioState() == EAudioState.PLAYING) {
            messageText.setText(ModelMessageAudio.formatDuration(progress - duration));
        }
    }

    /**
     * Calls super.canUpdate, detaches this holder from the previous model, and always reports that
     * the holder can update.
     */
    public boolean compareAudio(ModelMomentDataAudio prev, ModelMomentDataAudio next) {
        super.canUpdate(prev, next);

        if (prev != null) {
            prev.compareAndResetView(this);
        }

        return true;
    }
}
