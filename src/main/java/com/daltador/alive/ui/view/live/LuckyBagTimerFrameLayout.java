/*
 * Floating lucky-bag button that keeps a sorted list of bags, shows the head bag's icon, a count
 * badge and a once-per-second countdown for that bag. setLuckyBagInfo replaces the list, stamps
 * every bag with the current time and starts an RxJava interval. addLuckyBag either re-sorts in
 * place while the view is shown or routes through setLuckyBagInfo. removeLuckyBag, clearLuckyBags,
 * dismiss and detaching shrink the list or stop the timer. Each tick reads index 0 of the shared
 * list on the main thread, so all list changes are expected on that thread.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;
import com.daltador.alive.databinding.LayoutLiveLuckyBagBinding;
import com.daltador.alive.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LuckyBagTimerFrameLayout extends FrameLayout {

    private Context context;
    /**
     * Becomes the caller's own list after setLuckyBagInfo, so later add and remove calls change
     * that list too.
     */
    private List<LuckyBagInfo> luckyBagList = new ArrayList<>();
    // Never filled in this class; a non-empty list makes the timer callbacks throw.
    private LayoutLiveLuckyBagBinding binding;
    private Disposable timerDisposable;

    public LuckyBagTimerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagTimerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The badge appears only for two or more bags; with zero or one it is INVISIBLE, which still
     * keeps its space in the layout.
     */
    private void updateRedPoint() {
        if (luckyBagList.size() > 1) {
            binding.tvRedPoint.setVisibility(VISIBLE);
            binding.tvRedPoint.setText(String.valueOf(luckyBagList.size()));
        } else {
            binding.tvRedPoint.setVisibility(INVISIBLE);
        }
    }

    private void initView(Context context) {
        this.context = context;
        binding = LayoutLiveLuckyBagBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * startTimeTicks（小） < startTimeTicks（大）
     * type（高） > type（低）
     */
    private static int compareLuckyBags(LuckyBagInfo bag1, LuckyBagInfo bag2) {
        // Equal countdowns put the higher type first: types 1 and 2 give 2-1=1, so bag2 (type 2)
        // sorts ahead. Otherwise the smaller startTimeTicks comes first, whatever the countdowns
        // are.
        if (Objects.equals(bag1.getCountdown(), bag2.getCountdown())) {
            return bag2.getType() - bag1.getType();
        }
        return Long.compare(bag1.getStartTimeTicks(), bag2.getStartTimeTicks());
    }

    /**
     * Same ordering rule as compareLuckyBags; this one is used by setLuckyBagInfo.
     */
    private static int compareLuckyBagOrder(LuckyBagInfo bag1, LuckyBagInfo bag2) {
        if (Objects.equals(bag1.getCountdown(), bag2.getCountdown())) {
            return bag2.getType() - bag1.getType();
        }
        return Long.compare(bag1.getStartTimeTicks(), bag2.getStartTimeTicks());
    }

    public void addLuckyBag(LuckyBagInfo bag) {
        // Stamping the arrival time makes this bag's countdown start counting from now.
        bag.setLocalTimeOffset(System.currentTimeMillis());
        luckyBagList.add(bag);
        // isShown also needs every ancestor to be visible. If not, the whole list goes through
        // setLuckyBagInfo, which restamps every bag and restarts the timer.
        if (isShown()) {
            Collections.sort(luckyBagList, (bag1, bag2) -> compareLuckyBags(bag1, bag2));
            if (luckyBagList.size() > 0) {
                // Type 2 selects the "receive all" icon; any other type gets the plain receive
                // icon.
                if (luckyBagList.get(0).getType() == 2) {
                    binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
                } else {
                    binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
                }
            }
            updateRedPoint();
        } else {
            setLuckyBagInfo(luckyBagList);
        }
    }

    public void clearLuckyBags() {
        luckyBagList.clear();
        updateRedPoint();
        // dismiss stops the timer and hides the view; the list is already empty, so show() will
        // not bring it back.
        dismiss();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Removes only the first bag with a matching id, then refreshes the badge and either hides the
     * view or shows the icon for the new head bag.
     */
    public void removeLuckyBag(int bagId) {
        for (Iterator<LuckyBagInfo> it = luckyBagList.iterator(); it.hasNext(); ) {
            Integer item = it.next().getLuckyBagId();
            if (item == bagId) {
                it.remove();
                break;
            }
        }
        updateRedPoint();
        if (luckyBagList.isEmpty()) {
            dismiss();
        } else {
            if (luckyBagList.get(0).getType() == 2) {
                binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
            } else {
                binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
            }
        }
    }

    /**
     * The list is kept, so show() can make the view visible again, but the countdown stays stopped
     * until startCountdown or setLuckyBagInfo runs.
     */
    public void dismiss() {
        disposeTimer();
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the interval so it does not keep ticking against a view that is off the window.
        dismiss();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE && isShown()) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake_left_right);//加载动画资源文件
            startAnimation(shakeAnimation);//给组件播放动画效果
        } else {
            clearAnimation();
        }
    }

    /**
     * Does not restart the countdown; it only makes the view visible again when bags remain.
     */
    public void show() {
        if (!luckyBagList.isEmpty())
            setVisibility(VISIBLE);
    }


    public void startCountdown() {
        // Disposing first keeps a single interval running; the first tick fires immediately
        // because the initial delay is 0.
        disposeTimer();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription handle so disposeTimer can stop this interval
                        // later.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long along) {
                        boolean hasActiveLuckyBag = false;
                        long currentTimeMillis = System.currentTimeMillis();

                        // Only the first bag's countdown is shown
                        if (!luckyBagList.isEmpty()) {
                            LuckyBagInfo bag = luckyBagList.get(0);
                            // Whole seconds since the bag was stamped: for a countdown of 90
                            // stamped 5,500 ms ago, elapsed is 5 and the timer shows 85.
                            long elapsedSeconds = (currentTimeMillis - bag.getLocalTimeOffset()) / 1000;
                            if (bag.getCountdown() > elapsedSeconds) {
                                hasActiveLuckyBag = true;
                                binding.tvTimer.setText(TimeUtils.formatDuration((int) (bag.getCountdown() - elapsedSeconds)));
                            }
                        }
                        // Once the head bag's time has run out, or the list is empty, the text is
                        // hidden, but the interval keeps running.
                        binding.tvTimer.setVisibility(hasActiveLuckyBag ? VISIBLE : INVISIBLE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("LuckyBagList_debug", "onError e = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.d("LuckyBagList_debug", "onComplete ");
                    }
                });
    }

    /**
     * Does nothing when there is no live subscription, so it can be called repeatedly from
     * dismiss, detach and restarts.
     */
    public void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public void setLuckyBagInfo(List<LuckyBagInfo> list) {
        // The stored list is left unchanged here; only the timer and the visibility are reset.
        if (list == null || list.isEmpty()) {
            disposeTimer();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            luckyBagList = list;
            // Sorting happens in place, so the caller sees its list reordered.
            Collections.sort(list, (bag1, bag2) -> compareLuckyBagOrder(bag1, bag2));
            updateRedPoint();

            long currentTimeMillis = System.currentTimeMillis();
            // Every bag, including ones already counting, restarts its countdown from the full
            // value at this moment.
            for (LuckyBagInfo item : list) {
                item.setLocalTimeOffset(currentTimeMillis);
            }
            if (luckyBagList.size() > 0) {
                if (luckyBagList.get(0).getType() == 2) {
                    binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive_all);
                } else {
                    binding.ivLuckyBag.setImageResource(R.drawable.ic_lucky_bag_receive);
                }
            }
            startCountdown();
        }
    }
}
