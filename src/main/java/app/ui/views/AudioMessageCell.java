/*
 * Shows one audio message as a cell with a play/stop area and a close button, and mirrors the
 * playback state of a ModelDecoratorAudio. getView inflates the layout on its first call, finds
 * the views and registers this cell as the model's view. After that the model drives the UI
 * through onStateChanged and onProgress. Clicks on the message area switch the model between play
 * and stop, and the close button is forwarded to the AudioCellListener. While playing, the play
 * icon pulses by chaining fade-out and fade-in animators until the shared playing flag is cleared.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.models.IViewMessageAudio;
import com.daltador.alive.models.ModelDecoratorAudio;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.ui.custom.ProgressBarUtils;

public class AudioMessageCell implements View.OnClickListener, IViewMessageAudio {
    private Context context;
    private TextView messageText;
    private View messageContainer;
    private ImageView playButton;
    private ModelDecoratorAudio audioModel;
    private ProgressBar progressBar;
    private View closeButton;
    private View rootView;
    private final AudioCellListener listener;

    /**
     * Animator currently running on the play icon; it is replaced on each pulse step and cancelled
     * by stopAnimation.
     */
    private AnimatorSet animator;
    /**
     * Gate for the pulse loop: animateIcon starts a new step only while this is true, so clearing
     * it ends the chain after the running step.
     */
    private boolean playing;

    public AudioMessageCell(Context context, AudioCellListener closeListener, ModelDecoratorAudio audioModel) {
        this.context = context;
        this.listener = closeListener;
        this.audioModel = audioModel;
    }

    /**
     * Must run after findViews, because it attaches listeners to the found views and updateState
     * writes to them; the cell registers with the model first and then syncs to the model's
     * current state.
     */
    private void bindListeners() {
        messageContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        audioModel.setView(this);
        updateState(audioModel.getAudioState());
    }

    private void findViews() {
        messageText = (TextView) rootView.findViewById(R.id.txtMessageText);
        messageContainer = rootView.findViewById(R.id.pnlMessageText);
        playButton = (ImageView) rootView.findViewById(R.id.imgPlay);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loadProgress);
        closeButton = rootView.findViewById(R.id.btnClose);

        ProgressBarUtils.tintProgressBar(progressBar);
    }

    private void showPlaying() {
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
        // Set before animateIcon, which returns at once while the flag is false.
        playing = true;
        animateIcon(true);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        messageText.setText(audioModel.getMessageText());
        stopAnimation();
    }

    private void showStopped() {
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
        messageText.setText(audioModel.getMessageText());
        stopAnimation();
    }

    /**
     * Each step fades the icon one way and, on completion, calls itself with the opposite
     * direction, giving out, in, out and so on in 400 ms steps. Once playing is false the
     * recursive call does nothing, and a posted runnable resets alpha to 1 so the icon is not left
     * faded.
     */
    private void animateIcon(final boolean show) {
        if (!playing)
            return;
        if (show) {
            animator = AnimationHelper.createFadeOutProgressAnimator(playButton, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animateIcon(!show);
                    if (!playing) {
                        playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                playButton.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        } else {
            animator = AnimationHelper.createFadeInProgressAnimator(playButton, new AnimationHelper.IAnimationListener() {
                @Override
                public void onComplete() {
                    animateIcon(!show);
                    if (!playing) {
                        playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                playButton.setAlpha(1f);
                            }
                        });
                    }
                }
            });
        }
        animator.setDuration(400);
        animator.start();
    }

    private void stopAnimation() {
        // Cleared first so that any completion callback from the cancelled step stops the chain
        // instead of starting another.
        playing = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Restores full opacity in case the fade was cancelled midway.
        playButton.setAlpha(1f);
    }

    /**
     * Inflates and wires the view only on the first call; later calls return the same instance.
     */
    public View getView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_cell_comment_audio, null);
            findViews();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks in the PAUSED or NONE state do nothing; only PLAYING and STOPPED switch playback.
        if (messageContainer.getId() == v.getId()) {
            if (audioModel.getAudioState() == EAudioState.PLAYING) {
                // stop
                audioModel.stop();
            } else if (audioModel.getAudioState() == EAudioState.STOPPED) {
                audioModel.play();
            }
        }
        else if (v.getId() == closeButton.getId()) {
            if (listener != null)
                listener.onClose();
        }
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void onProgress(final int position, final int duration) {
        // Posting to the view runs the update on the UI thread. The state is checked again there
        // because it may have left PLAYING before the runnable runs. The value passed to
        // formatDuration is position minus duration, e.g. 3000 and 10000 give -7000.
        messageText.post(new Runnable() {
            @Override
            public void run() {
                if (audioModel.getAudioState() == EAudioState.PLAYING) {
                    messageText.setText(ModelMessageAudio.formatDuration(position - duration));
                }
            }
        });
    }

    @Override
    public void onStateChanged(EAudioState state) {
        updateState(state);
    }

    /**
     * NONE shows the spinner, PLAYING shows the pulsing audio icon, and STOPPED shows the play
     * icon with the message text; PAUSED only stops the pulse and keeps the current icon and text.
     */
    private void updateState(EAudioState state) {
        switch (state) {
            case NONE:
                showLoading();
                break;
            case PLAYING:
                showPlaying();
                break;
            case PAUSED:
                stopAnimation();
                break;
            case STOPPED:
                showStopped();
                break;
        }
    }

    /**
     * Delegates to the model; this method itself changes no views, which change only through
     * updateState.
     */
    public void stopPlayback() {
        audioModel.stop();
    }

    public interface AudioCellListener {
        void onClose();
    }
}
