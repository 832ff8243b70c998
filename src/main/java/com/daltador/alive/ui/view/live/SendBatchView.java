package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The combo / batch send button of the gift panel. A tap asks the listener to send; a tap that
 * follows the previous one within the combo window continues that combo. Holding the button down
 * ticks the listener on at a fixed rate until it is released.
 */
public class SendBatchView extends FrameLayout {
    /** A tap within this many milliseconds of the previous one continues the combo. */
    private static final long COMBO_WINDOW_MS = 3000;
    private static final long TICK_MS = 300;

    public interface ActionListener {
        void onSendClick(boolean inCombo);

        default void onComboTick() {
        }
    }

    private ActionListener actionListener;
    private long lastSendTime;
    private boolean ticking;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking)
                return;
            if (actionListener != null)
                actionListener.onComboTick();
            postDelayed(this, TICK_MS);
        }
    };

    public SendBatchView(Context context) {
        this(context, null);
    }

    public SendBatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> send());
        setOnLongClickListener(v -> {
            ticking = true;
            post(tick);
            return true;
        });
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    private void send() {
        long now = SystemClock.elapsedRealtime();
        boolean inCombo = lastSendTime != 0 && now - lastSendTime <= COMBO_WINDOW_MS;
        lastSendTime = now;
        if (actionListener != null)
            actionListener.onSendClick(inCombo);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ticking = false;
            removeCallbacks(tick);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        ticking = false;
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
