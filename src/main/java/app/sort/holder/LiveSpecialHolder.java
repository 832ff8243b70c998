/*
 * Abstract base for live-room cards that looks up the card's views once and manages two effects
 * per item: a looping lucky-bag wobble and a timed frame-animation overlay. Subclasses call
 * bindFull or bindPartial, which store the model and refresh the overlay. The overlay's Handler
 * and its single hide Runnable are created lazily and reused across binds. When run, the Runnable
 * resets the stored model's play flags, hides the overlay and posts a LiveItemSortEvent.
 */
package app.sort.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.LiveItemSortEvent;
import com.daltador.alive.common.help_classes.FrameAnimationUtils;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import java.util.List;

import com.daltador.alive.common.help_classes.ContextHelper;
import callbacks.ItemListener;
import org.greenrobot.eventbus.EventBus;

public abstract class LiveSpecialHolder implements SortItemDelegate {

    CardView cardRoot;
    ImageView cover;
    TextView name, online;
    FrameLayout labelContainer;
    ImageView label, stand, specialEffect, luckyBag;

    View root, anchorInfo, micView;
    TextView anchorInfoText, rankText;
    Handler handler;
    Runnable hideRunnable;
    /**
     * The most recently bound model. hideRunnable reads this field when it runs, so it resets
     * whichever model is bound at that moment, not the one bound when the Runnable was created.
     */
    LiveListModel model;
    AnimatorSet luckyBagAnimator;


    /**
     * Some views may be absent from a layout. luckyBag and specialEffect are null-checked here,
     * and anchorInfo is null-checked in SingleLiveHolder.
     */
    public LiveSpecialHolder(View root) {

        this.root = root;
        cover = root.findViewById(R.id.ivCover);
        name = root.findViewById(R.id.tvName);
        online = root.findViewById(R.id.tvOnline);
        labelContainer = root.findViewById(R.id.containerLabel);
        label = root.findViewById(R.id.ivLabel);
        cardRoot = root.findViewById(R.id.cardRoot);
        stand = root.findViewById(R.id.ivStand);
        specialEffect = root.findViewById(R.id.ivLiveSpecialEffect);
        micView = root.findViewById(R.id.llMic);
        luckyBag = root.findViewById(R.id.ivLuckyBag);
        anchorInfo = root.findViewById(R.id.llAnchorInfo);
        anchorInfoText = root.findViewById(R.id.tvAnchorInfo);
        rankText = root.findViewById(R.id.tvNR);
    }



    @Override
    public void bindWithListener(Object model, ItemListener listener) {

        setClickListener(((LiveListModel) model), listener);
    }

    private static void dispatchClick(ItemListener listener, LiveListModel model, View view) {

        listener.onItemSelected(view, model);
    }

    /**
     * Binds the whole item.
     */
    @CallSuper
    public void bindFull(LiveListModel model){
        this.model = model;

        updateSpecialEffect(model.getIsPlaySpecial(),model.getNeedStopSpecial());
    }

    /**
     * Binds a partial update described by the payload.
     */
    public void bindPartial(LiveListModel model, Object payload){
        this.model = model;

        updateSpecialEffect(model.getIsPlaySpecial(),model.getNeedStopSpecial());
    }


    @SuppressLint("CheckResult")
    public void setClickListener(LiveListModel model, ItemListener listener) {
        // The lambda captures the model passed in, so a click reports the model from the latest
        // bindWithListener call together with the clicked view.
        root.setOnClickListener(view -> dispatchClick(listener, model, view));
    }

    public void updateLuckyBag(List<LiveListData.LuckyBagSampleInfo> luckyBagList) {
        if (luckyBag == null) {
            return;
        }
        // A null or empty list cancels the wobble and hides the icon. Otherwise the receive-all
        // drawable is used when any entry has type 2, and the plain receive drawable when none
        // does.
        if (luckyBagList != null && luckyBagList.size() > 0) {
            luckyBag.setVisibility(View.VISIBLE);
            boolean receiveAll = false;
            for (LiveListData.LuckyBagSampleInfo luckyBagSampleInfo : luckyBagList) {
                if (luckyBagSampleInfo.getType() == 2) {
                    receiveAll = true;
                    break;
                }
            }
            if (receiveAll) {
                Glide.with(luckyBag).load(R.drawable.ic_lucky_bag_receive_all).into(luckyBag);
            } else {
                Glide.with(luckyBag).load(R.drawable.ic_lucky_bag_receive).into(luckyBag);
            }

            // The three steps rotate from 0 to -15, -15 to 15, and 15 back to 0 degrees, for 200 +
            // 400 + 200 = 800 ms per cycle.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(luckyBag, "rotation", 0, -15);
            anim1.setDuration(200);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(luckyBag, "rotation", -15, 15);
            anim2.setDuration(400);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(luckyBag, "rotation", 15, 0);
            anim3.setDuration(200);
            if (luckyBagAnimator == null) {
                luckyBagAnimator = new AnimatorSet();
            }
            // Cancelling first stops a running cycle. Listeners added by earlier calls see this
            // cancel and latch their own cancelled flag, so only the listener added below keeps
            // restarting the set.
            luckyBagAnimator.cancel();
            luckyBagAnimator.playSequentially(anim1, anim2, anim3);
            luckyBagAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restarting from onAnimationEnd makes the wobble loop until a cancel.
                    // AnimatorSet also reports an end after a cancel, and the flag stops a
                    // cancelled set from restarting.
                    if (!cancelled) {
                        luckyBagAnimator.start();
                    }
                }
            });
            luckyBagAnimator.start();
        } else {
            if (luckyBagAnimator != null) {
                luckyBagAnimator.cancel();
            }
            luckyBag.setVisibility(View.GONE);
        }
    }

    private void updateSpecialEffect(boolean specialPlaying, boolean needStopSpecial) {
        if (specialEffect == null) {
            return;
        }
        if (specialPlaying) {
            specialEffect.setVisibility(View.VISIBLE);
            specialEffect.setScaleType(ImageView.ScaleType.FIT_XY);

            if (handler == null) {
                // new Handler() binds to the calling thread's Looper, so the first playing bind
                // must run on a thread that has one, such as the main thread.
                handler = new Handler();
            }
            if (hideRunnable == null) {
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            model.setIsPlaySpecial(false);
                            model.setLastPlayTime(0L);
                        }
                        specialEffect.setVisibility(View.GONE);
                        EventBus.getDefault().post(new LiveItemSortEvent());
                    }
                };
            }

            // Reads the field just set by bindFull or bindPartial. A lastPlayTime of 0 starts
            // playback from the beginning with 272 frames; any other value is a start time to
            // resume from.
            final long lastPlayTime = model.getLastPlayTime();
            if (lastPlayTime == 0) {
                // 还没播放， 播放动画
                if (handler != null && hideRunnable != null) {
                    // Clears everything still queued on this holder's handler, so nothing left
                    // from an earlier play remains when the new play starts.
                    handler.removeCallbacksAndMessages(null);
                }
                FrameAnimationUtils.play(ContextHelper.getContext(), specialEffect, 33,
                        handler, null, hideRunnable, 272);
            } else {

                //（播放总时长 - 已播放时长）/ (33 * 20)
                int remainingFrames = (180000 - (int) (System.currentTimeMillis() - lastPlayTime)) / (33 * 20);
                // Elapsed time is subtracted from 180000 and integer-divided by 660. For example,
                // 60000 ms elapsed gives 120000 / 660 = 181 frames. More than 180000 ms elapsed
                // gives zero or less, which ends the effect: the overlay is hidden, its drawable
                // is cleared and the model's flags are reset.
                if (remainingFrames <= 0) {
                    specialEffect.setVisibility(View.GONE);
                    if (handler != null && hideRunnable != null) {
                        specialEffect.setImageDrawable(null);
                        handler.removeCallbacksAndMessages(null);
                    }
                    model.setLastPlayTime(0L);
                    model.setIsPlaySpecial(false);
                } else {
                    if (remainingFrames > 272) {
                        remainingFrames = 272;
                    }
                    // 已播放
                    if (handler != null && hideRunnable != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    FrameAnimationUtils.play(ContextHelper.getContext(), specialEffect,
                            33, handler,
                            null, hideRunnable, remainingFrames);
                }

            }
        } else {
            // When the model is not playing and no stop is requested, the overlay and the
            // handler's queue stay unchanged. A stop request clears the model's play flag, hides
            // the overlay and drops any queued work.
            if (needStopSpecial) {
                if (model != null) {
                    model.setIsPlaySpecial(false);
                }
                specialEffect.setVisibility(View.GONE);
                if (handler != null && hideRunnable != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }



    }

}
