/*
 * Shows a countdown badge for a first top-up offer whose remaining seconds come from
 * PurchaseResponseModule.Data. setData keeps the data, shows the full countdown at once and starts
 * a one-second RxJava interval. Each tick updates the text and writes the remaining seconds back
 * into the same data object, so getData reflects the live value. When the count runs out,
 * stopCountdown disposes the timer and hides the view.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_live.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FirstTopUpNewView extends FrameLayout {

    private TextView countdownText;
    /**
     * Index of the last interval tick received, starting at 0.
     */
    private long timer;
    private Disposable timerDisposable;
    /**
     * Mutated in place by each tick, so anyone holding this object sees the count go down.
     */
    private PurchaseResponseModule.Data data = null;

    public FirstTopUpNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstTopUpNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_first_top_up_new, this);
        countdownText = findViewById(R.id.tvCountDown);
        // Hidden until setData receives a positive countdown.
        setVisibility(GONE);

        ImageView im = findViewById(R.id.ivGiftIcon);
        Glide.with(getContext()).load(R.drawable.ic_first_gift_lb).into(im);
    }

    public void stopCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        setVisibility(GONE);
    }

    public PurchaseResponseModule.Data getData() {
        return data;
    }

    public long getTimer() {
        return timer;
    }

    public void setData(PurchaseResponseModule.Data data) {
        this.data = data;

        // With no data or no seconds left, the badge stays hidden and no timer is started.
        if (data == null || data.getCountdown() <= 0) {
            setVisibility(GONE);
            return;
        }

        int countdown = data.getCountdown();

        // Flowable.interval emits 0, 1, 2, and so on, the first one after one second; ticks are
        // observed on the main thread so the TextView can be updated.
        timerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object subscription) {
                        // Shows the full countdown right away, before the first tick arrives one
                        // second later.
                        countdownText.setText(StringUtils.formatTime(countdown));
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        timer = tick;
                        // With countdown 3: start shows 3; tick 0 shows 3 and stores 2; tick 1
                        // shows 2 and stores 1; tick 2 shows 1 and stores 0; tick 3 stops and
                        // hides the badge.
                        if (tick < countdown) {
                            int leftTime = (int) (countdown - tick);
                            FirstTopUpNewView.this.data.setCountdown(leftTime - 1);
                            countdownText.setText(StringUtils.formatTime(leftTime));
                        } else {
                            stopCountdown();
                        }
                    }
                }, LogHelper::error);
        setVisibility(VISIBLE);
    }
}
