/*
 * Runs the recorder's playback panel. Its play, cancel and OK buttons call into the
 * RecordController, and the controller calls back through onShowPlayback and onReset to start or
 * stop a pulsing fade on the panel. Play toggles the playing flag and starts or cancels the
 * controller. Cancel and OK both stop the controller and ask the state listener to switch to play
 * mode; OK then reads the controller's result pair and hands URL and duration to the action
 * callback. setController must be called before any click, because onClick uses controller without
 * a null check.
 */
package app.record;

import android.animation.AnimatorSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import androidx.core.util.Pair;

public class PlaybackPanel extends BaseServiceHolder implements RecordController.PlaybackListener, View.OnClickListener {

    private final View playButton;
    private final View cancelButton;
    private final View okButton;
    private final View rootView;
    /**
     * The view that the fade animates; every reset puts its alpha back to 1.
     */
    private View playBackPanel;
    private RecordController controller;
    private RecordActionListener callback;
    /**
     * Set and cleared by the play button and also cleared by onReset; the fade loop continues only
     * while it is true.
     */
    private boolean playing;
    private RecordControlListener stateListener;
    /**
     * Holds the running fade so resetAnimation can cancel it; null when no fade is running.
     */
    private AnimatorSet animator;

    public PlaybackPanel(UserSessionContext session, View rootView, RecordActionListener callback, RecordControlListener stateListener) {
        super(session);
        this.rootView = rootView;
        this.callback = callback;
        this.stateListener = stateListener;
        playButton = rootView.findViewById(R.id.btnPlay);
        playBackPanel = rootView.findViewById(R.id.pnlBackPlay);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        okButton = rootView.findViewById(R.id.btnOk);
        playButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    // Alternates the fade animations while playback is active
    private void animatePanel(final boolean show) {
        // With playing false nothing starts, which ends the chain of fades. Example: show=true
        // starts a 400 ms fade-out, its completion calls back with show=false for a 400 ms
        // fade-in, and the two alternate for as long as playing holds.
        if (playing) {
            if (show) {
                animator = AnimationHelper.createFadeOutProgressAnimator(playBackPanel, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onComplete() {
                        animatePanel(!show);
                        // Once playing is cleared, the call above starts nothing, so the panel is
                        // posted back to full alpha instead of being left part-way through a fade.
                        if (!playing)
                            playBackPanel.post(new Runnable() {
                                @Override
                                public void run() {
                                    playBackPanel.setAlpha(1);
                                }
                            });
                    }
                });
            } else {
                animator = AnimationHelper.createFadeInProgressAnimator(playBackPanel, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onComplete() {
                        animatePanel(!show);
                        if (!playing)
                            playBackPanel.post(new Runnable() {
                                @Override
                                public void run() {
                                    playBackPanel.setAlpha(1);
                                }
                            });
                    }
                });
            }
            animator.setDuration(400);
            animator.start();
        }
    }

    private void resetAnimation() {
        if (animator != null) {
            // Stops the current fade before alpha is forced back to 1 below.
            animator.cancel();
            animator = null;
        }
        playBackPanel.setAlpha(1);
    }

    @Override
    public void onReset() {
        // Clearing the flag first means a completing fade will not start another one.
        playing = false;
        resetAnimation();
    }

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setController(RecordController c) {
        this.controller = c;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == playButton.getId()) {
            // The first press sets playing and starts the controller, and the next press clears it
            // and cancels.
            playing = !playing;
            if (playing) {
                controller.startRecording(getEnvironment());
            } else {
                controller.cancelRecording();
            }
        } else if (view.getId() == cancelButton.getId()) {
            controller.cancelRecording();
            if (stateListener != null) {
                stateListener.onSwitchToPlayMode();
            }
        } else if (view.getId() == okButton.getId()) {
            // Playback is stopped and the listener notified before the result is read, in the same
            // order as cancel.
            controller.cancelRecording();
            if (stateListener != null) {
                stateListener.onSwitchToPlayMode();
            }
            // The controller puts duration first (Integer) and URL second (String), so these casts
            // and the argument order must match RecordController.getRecordResult.
            Pair result = controller.getRecordResult();
            callback.onRecordComplete((String) result.second, (Integer) result.first);
        }
    }

    @Override
    public void onShowPlayback() {
        // An earlier fade is cleared first; the new one runs only if the play button has already
        // set playing, and otherwise the panel stays at full alpha.
        resetAnimation();
        animatePanel(true);
    }
}
