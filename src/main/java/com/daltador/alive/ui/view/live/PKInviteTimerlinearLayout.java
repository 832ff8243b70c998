/*
 * Counts down whole seconds next to a fixed icon, implementing PlaybackControl. seekTo starts an
 * RxJava interval timer whose ticks arrive on the main thread; each tick stores the remaining
 * seconds, refreshes the wait text and passes the value to every registered PlaybackListener. The
 * text is shown while a countdown runs and hidden when it reaches zero or on reset, which also
 * cancels the timer. Calling seekTo again resets first, so only the latest countdown drives the
 * view.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.LogHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class PKInviteTimerlinearLayout extends LinearLayout implements PlaybackControl {
    private ImageView icon;
    private TextView waitText;
    /**
     * Subscription of the current countdown; isRunning and reset both read it, and seekTo replaces
     * it.
     */
    private Disposable timerDisposable;
    private long totalTime;
    /**
     * Last value sent to listeners; reset leaves it untouched, so getCurrentTime keeps returning
     * it after a cancel.
     */
    private long remainingTime;
    /**
     * A set, so adding the same listener twice still notifies it once per tick; addListener
     * filters out null.
     */
    private HashSet

    <PlaybackListener> listeners = new HashSet<>();

    public PKInviteTimerlinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKInviteTimerlinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(25), (int) My.Device.dpToPixels(15));
        icon.setLayoutParams(iconParams);
        icon.setBackgroundResource(R.drawable.ic_pk_txt);
        addView(icon);

        waitText = new TextView(context);
        LinearLayout.LayoutParams waitTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        waitTextParams.setMargins((int) My.Device.dpToPixels(6), 0, 0, 0);
        waitText.setLayoutParams(waitTextParams);
        waitText.setTextSize(12);
        waitText.setSingleLine();
        waitText.setTextColor(Color.WHITE);
        // Hidden until seekTo starts a countdown.
        waitText.setVisibility(GONE);
        addView(waitText);

    }

    @Override
    public boolean isRunning() {
        // True only between seekTo and either reset or delivery of the last tick, since the
        // subscriber counts as disposed once the interval completes.
        return timerDisposable != null && !timerDisposable.isDisposed();
    }

    @Override
    public void addListener(PlaybackListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void seekTo(long startSecond) {
        // Disposes any earlier timer first so two countdowns never write to the same text and
        // listeners.
        reset();

        totalTime = startSecond;
        remainingTime = totalTime;
        if (waitText != null) {
            waitText.setVisibility(VISIBLE);
        }
        // Emits 0 through totalTime, the first at once and then one per second, observed on the
        // main thread because the handler touches views. For seekTo(3) the ticks 0, 1, 2, 3 give
        // remaining values 3, 2, 1, 0 over about three seconds.
        timerDisposable = Flowable.intervalRange(0, totalTime + 1, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {

                remainingTime = totalTime - aLong;

                // Runs before the zero check, so the final 0 is written while the text is still
                // visible and only then hidden.
                updateWaitText(remainingTime);

                if (remainingTime == 0) {
                    if (waitText != null) {
                        waitText.setVisibility(GONE);
                    }
                }

                //notify listener
                for (PlaybackListener listener : listeners) {
                    if (listener != null) {
                        // Listeners receive the remaining seconds, not the elapsed ones, ending
                        // with 0.
                        listener.onPositionChanged(remainingTime);
                    }
                }
            }
        }, (Throwable error) -> {
            LogHelper.error(error);
        });
    }

    @Override
    public long getCurrentTime() {
        return remainingTime;
    }

    /**
     * <p>Shows the remaining seconds in the wait text while it is visible.
     */
    public void updateWaitText(long currentPos) {
        // isShown also requires every ancestor to be visible and the view to be attached, so ticks
        // while the layout is hidden leave the old text in place.
        if (waitText != null && waitText.isShown()) {
            waitText.setText(String.format(ContextHelper.getString(R.string.pk_invite_wait_time), String.valueOf(currentPos)));
        }
    }

    @Override
    public void reset() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        if (waitText != null) {
            waitText.setVisibility(GONE);
        }
    }
}
