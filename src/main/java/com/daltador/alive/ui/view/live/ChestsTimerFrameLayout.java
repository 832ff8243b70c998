/*
 * Shows a chest icon with a countdown and lets the user click it once the chest is available.
 * setBoxStatus hides the view unless the box's self data has a positive spin status; otherwise it
 * starts a main-thread Handler countdown, or, when no time is left, hides the timer text and
 * shakes the icon. When the countdown reaches zero the same hide-and-shake happens, and clicking
 * the chest releases the timer before notifying the observer. The Handler and Runnable exist only
 * between a setBoxStatus call with remaining time and the next releaseTimer, so startCountdown
 * outside that window only updates the text.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.databinding.LayoutLiveChestsBagBinding;

public class ChestsTimerFrameLayout extends FrameLayout {
    public BoxStatusModule boxStatus;
    /**
     * Seconds left; overwritten by startCountdown and decremented once per tick.
     */
    public int remainingSeconds = 300;

    private Context context;
    private LayoutLiveChestsBagBinding binding;
    private Handler timerHandler;
    private Runnable tickRunnable;
    private ChestClickObserver observer;

    public ChestsTimerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChestsTimerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        binding = LayoutLiveChestsBagBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A fresh handler and runnable are made on each call; setBoxStatus stops the previous runnable
     * before calling this.
     */
    private void initTimer() {
        timerHandler = new Handler(Looper.getMainLooper());
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run removes one second and posts itself again; at zero it stops reposting,
                // e.g. starting at 2 shows 00:01, then 00:00, and one second later hides the text
                // and shakes.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    updateTimerText();
                    // releaseTimer sets the handler to null, which ends the chain here.
                    if (timerHandler != null) {
                        timerHandler.postDelayed(this, 1000); // 1000ms = 1 second
                    }
                } else {
                    resetTimerText();
                }
            }
        };
    }

    public interface ChestClickObserver {
        void onChestClick();
    }

    /**
     * The shake only runs while the timer text is hidden, so it is cleared only in that case.
     */
    public void hideChests() {
        setVisibility(GONE);
        if (!isTimerVisible()) {
            binding.ivLuckyBag.clearAnimation();
        }

    }

    private void resetTimerText() {
        if (binding.tvTimer != null) {
            String resetText = "00:00";
            binding.tvTimer.setText(resetText);
            binding.tvTimer.setVisibility(View.GONE);
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_chests_left_right);
            binding.ivLuckyBag.startAnimation(shakeAnimation);
        }
    }

    private void updateTimerText() {
        // For example 125 seconds gives 2 and 5, shown as 02:05.
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        String timeText = String.format("%02d:%02d", minutes, seconds);
        if (binding.tvTimer != null) {
            binding.tvTimer.setText(timeText);
        }
    }

    public boolean isTimerVisible() {
        return binding.tvTimer.getVisibility() == View.VISIBLE;
    }

    public void releaseTimer() {
        stopCountdown();
        timerHandler = null;
        tickRunnable = null;
        setVisibility(View.GONE);
    }

    public void setBoxStatus(BoxStatusModule boxStatus, long remainingSeconds) {
        // Any shake from an earlier state is stopped before the new state is shown.
        binding.ivLuckyBag.clearAnimation();
        if (boxStatus == null || boxStatus.getSelf() == null || boxStatus.getSelf().getSpinStatus() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        stopCountdown();
        this.boxStatus = boxStatus;
        // getSelf is already known to be non-null here; remaining time decides between counting
        // down and the ready state.
        if (boxStatus.getSelf() != null && remainingSeconds > 0) {
            binding.tvTimer.setVisibility(View.VISIBLE);
            initTimer();
            startCountdown(remainingSeconds);
        } else {
            resetTimerText();
        }


        // The listener is replaced on each call; a click does nothing while no observer is set.
        binding.ivLuckyBag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (observer != null) {
                    // Stops the countdown and hides the view before the observer reacts.
                    releaseTimer();
                    observer.onChestClick();
                }

            }
        });

    }

    public void setObserver(ChestClickObserver observer) {
        this.observer = observer;
    }

    public void showChestsWithShake() {

        // Uses the box status kept from the last setBoxStatus that passed its own check.
        if (boxStatus == null || boxStatus.getSelf() == null || boxStatus.getSelf().getSpinStatus() <= 0) {
            return;
        }

        setVisibility(View.VISIBLE);
        if (!isTimerVisible()) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_chests_left_right);
            binding.ivLuckyBag.startAnimation(shakeAnimation);
        }
    }

    public void startCountdown(long seconds) {
        // The long is narrowed to int.
        remainingSeconds = (int) seconds;
        updateTimerText();
        if (timerHandler != null) {
            // Posting runs the runnable without delay, so the first decrement is immediate, e.g.
            // 300 shows 05:00 and then 04:59 almost at once.
            timerHandler.post(tickRunnable);
        }
    }

    public void stopCountdown() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(tickRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable when the view leaves the window.
        releaseTimer();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE || !isShown()) {
            isTimerVisible();
        }
    }
}
