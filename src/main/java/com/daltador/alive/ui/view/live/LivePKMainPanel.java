/*
 * Draws a head-to-head live contest panel and sends its control requests. The panel shows both
 * sides' scores, a split bar, up to three top contributors per side, a start countdown and a timed
 * round counter, and it posts contest requests through Retrofit. liveUid decides which side is
 * drawn as "main". The first LiveMikeInfo seen becomes pkInfo, and later updates with a different
 * id are ignored. pkState, pkOver, pendingStart and exiting gate which actions run. Every timer
 * and request subscription is collected in one CompositeDisposable, which releaseTimers and reset
 * clear. setLiveUid must run before score updates, and onPkStateChanged must run before startPk,
 * updateRestartButton and the click handlers, because they dereference pkInfo.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PkStartModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.ui.view.live.anim.PkValueView;
import com.daltador.alive.utils.GlideUtils;
import com.tencent.qgame.animplayer.AnimView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.PkUserHolder;
import events.TextOptions;
import events.LiveListHolder;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

/**
 * Handles clicks for every child that initViews registers, and routes them by view id in onClick.
 */
public class LivePKMainPanel extends LinearLayout implements View.OnClickListener, androidx.lifecycle.LifecycleObserver {

    /**
     * Six start-countdown frames. showTimeDownTick reads them as index 5 - tick, so tick 0 shows
     * the last entry and tick 5 shows the first.
     */
    private int[] countdownImages = {
            R.drawable.ic_pk_start_time_down_0,
            R.drawable.ic_pk_start_time_down_1,
            R.drawable.ic_pk_start_time_down_2,
            R.drawable.ic_pk_start_time_down_3,
            R.drawable.ic_pk_start_time_down_4,
            R.drawable.ic_pk_start_time_down_5
    };
    /**
     * Width-to-height threshold of 9:16 (0.5625). In initViews, screens at or below it fit the
     * video to the screen height, and wider screens fit it to the width.
     */
    private float kNormalVideoRatio = 9f / 16f;

    private float ratioLow = 0.54787236F;
    private float ratioHigh = 1.3297873F;

    // 屏幕宽高（像素）
    private float screenWidth;
    /**
     * Real display size in pixels from initViews. Both stay 0 when no WindowManager or display is
     * available.
     */
    private float screenHeight;

    // 视频宽高（像素）
    private float videoWidth;
    /**
     * Derived 360x640-proportioned video size from initViews. Only the logging in
     * updateLayoutForState reads it.
     */
    private float videoHeight;

    // 纵向偏移量
    private float offsetY;

    /**
     * updateLayoutForState casts this view's layout params to RelativeLayout.LayoutParams, so the
     * inflated layout must place it inside a RelativeLayout.
     */
    private FrameLayout panelFrame;
    private TextView tvMainValueText;
    private TextView tvCustomValueText;
    private ImageView ivAvatar1;
    private ImageView ivAvatar2;
    private ImageView ivAvatar3;
    private ImageView ivCustomAvatar1;
    private ImageView ivCustomAvatar2;
    private ImageView ivCustomAvatar3;

    /**
     * Split bar. setProgress receives the main side's share as a fraction from 0 to 1, with 0.5
     * meaning even.
     */
    private PkValueView valueView;
    /**
     * Contributor slot containers for the main side. Each tag holds the PkUserInfo that onClick
     * reads. A null or empty-string tag means the slot is empty.
     */
    private View mainUser1;
    private View mainUser2;
    private View mainUser3;
    /**
     * Contributor slot containers for the opposing side, tagged the same way as the main-side
     * slots.
     */
    private View customerUser1;
    private View customerUser2;
    private View customerUser3;
    /**
     * Contest session being displayed. updateMikeInfo, onChatRoomData and onPkOver adopt the first
     * info they see and then ignore others with a different id. startCountdown and
     * onPkStateChanged overwrite it unconditionally.
     */
    private LiveMikeInfo pkInfo;
    private View customerPanel;
    private AnimView pkStartAnim;
    /**
     * Seven-tick start-animation timer from showTimeDown. While it is non-null and not disposed, a
     * second timer is not started.
     */
    private Disposable startAnimDisposable;
    private ImageView ivTimeDown;
    private Disposable delayDisposable;
    /**
     * Round countdown ticker from startCountdown. cancelCountdown disposes it and nulls it.
     */
    private Disposable countdownDisposable;
    /**
     * Streamer uid whose side is drawn as "main". Every side choice compares against it, and it
     * defaults to 0 until setLiveUid runs.
     */
    private int liveUid;
    /**
     * Replaced with a new instance on every countdown tick.
     */
    private ScaleAnimation imageViewAnimation;
    private TextView tvCountdown;
    private TextView tvStartPK;
    private TextView tvWaitPkStart;
    private ImageView ivOtherMuteSetting;
    private TextView tvOtherNickname;
    private ImageView ivOtherAvatar;
    private ImageView ivOtherflow;
    private LinearLayout ll_fllow;
    private boolean devoteHidden;
    private View pkDevote;
    /**
     * Stored by updateLayoutForState. Value 2 enables the start button, the mute toggle and
     * startPk, and blocks the opponent-panel click. Value 1 makes requestPkAgain and the restart
     * click return early.
     */
    private int pkState;
    private int width;
    /**
     * Set by onPkOver and cleared by startCountdown and reset. While true, updateMikeInfo drops
     * updates, so the zeroed end-of-round display is not overwritten.
     */
    private boolean pkOver;
    /**
     * Set by exitPk and cleared only by reset. While true, startPk, resumePendingStart and
     * updateRestartButton return immediately.
     */
    public boolean exiting = false;

    /**
     * Opponent profile from setOtherInfo. The start-button and follow-area clicks read it and do
     * nothing while it is null.
     */
    private PkUserInfo otherInfo;

    /**
     * Delegates to the three-argument constructor, so the child views and the disposable container
     * exist as soon as construction returns.
     */
    public LivePKMainPanel(Context context) {
        this(context, null);
    }

    public LivePKMainPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs here, so every findViewById field and the disposables container are assigned
     * before any public method can be called.
     */
    public LivePKMainPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Set by onPkOver to request another round later. resumePendingStart consumes it, and
     * onPkStateChanged and reset clear it.
     */
    boolean pendingStart;

    /**
     * Holds every timer and network subscription of the panel. clear() disposes them all but
     * leaves the container usable for later subscriptions.
     */
    private CompositeDisposable disposables;

    /**
     * Has an empty body, so the call from onPkOver has no effect.
     */
    private void onMikeInfoChanged(LiveMikeInfo info) {
    }

    /**
     * Rewrites mysterious contributor entries in place on the caller's LiveMikeInfo before they
     * are bound. Each flagged entry gets a generic nickname, or a "myself" variant when its uid
     * matches the signed-in user, plus a bundled asset avatar. A null list is skipped. Running it
     * again on the same info yields the same result.
     */
    private void maskMysteriousUsers(LiveMikeInfo info) {
        if (info.getFrom_value_list() != null) {
            for (PkUserInfo v : info.getFrom_value_list()) {
                if (v.isIs_mysterious()) {
                    // Requires a current session with a profile. The uid is compared as a string,
                    // so numeric uid 42 matches profile uid "42".
                    boolean muteLocalVideo = CurrentSession.getCurrentSessionHolder().getProfile().getUidString().equals(String.valueOf(v.getUid()));
                    if (muteLocalVideo) {
                        v.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        v.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    // Glide loads this asset URI in updateMikeInfo like any remote avatar.
                    v.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }

        // Same masking as above, applied to the opposing list.
        if (info.getTo_value_list() != null) {
            for (PkUserInfo v : info.getTo_value_list()) {
                if (v.isIs_mysterious()) {
                    boolean muteLocalVideo = CurrentSession.getCurrentSessionHolder().getProfile().getUidString().equals(String.valueOf(v.getUid()));
                    if (muteLocalVideo) {
                        v.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        v.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    v.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Only the sign of period matters. Any positive value starts the fixed seven-tick animation,
     * and zero or a negative value skips straight to the VS clip. intervalRange(0, 7, 0, 1s) emits
     * 0 through 6 at 0 to 6 seconds. Ticks 0 to 5 show frames, tick 6 is ignored, and the
     * completion action then hides the frame and plays the clip.
     */
    private void showTimeDown(int period) {
        if (period > 0) {
            ivTimeDown.setVisibility(VISIBLE);
            // Prevents a second overlapping start animation when startCountdown subscribes again
            // while one is still running.
            if ((startAnimDisposable == null || startAnimDisposable.isDisposed())) {
                startAnimDisposable = Flowable.intervalRange(0, 7, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(LivePKMainPanel::onTimerSubscribed)
                        .subscribe(this::showTimeDownTick, error -> ErrorLogger.error(error), new Action() {
                            // Runs only on normal completion, not after disposal, so hideStartAnim
                            // also prevents the VS clip from starting.
                            @Override
                            public void run() {
                                ivTimeDown.setImageResource(0);
                                ivTimeDown.setVisibility(View.GONE);
                                playPkVsAnim();
                            }
                        });
                // Registered so that releaseTimers and reset cancel it along with the other
                // subscriptions.
                this.disposables.add(startAnimDisposable);
            }
        } else {
            ivTimeDown.setImageResource(0);
            ivTimeDown.setVisibility(View.GONE);
            playPkVsAnim();
        }
    }

    /**
     * Empty subscription hook for the start-animation timer.
     */
    private static void onTimerSubscribed(Subscription subscription) {

    }

    /**
     * Maps the tick to a frame. For example, tick 2 shows countdownImages[3]. The guard drops tick
     * 6, the final emission, which would give index -1.
     */
    private void showTimeDownTick(Long tick) {
        if (5 < tick) return;
        // Stops the previous tick's scale animation before a new frame is set, so animations do
        // not stack.
        ivTimeDown.clearAnimation();
        ivTimeDown.setBackgroundResource(countdownImages[(int) (5 - tick)]);
        imageViewAnimation = new ScaleAnimation(
                2.0f, 1.0f,        // 从2倍到1倍的X轴缩放
                2.0f, 1.0f,        // 从2倍到1倍的Y轴缩放
                Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心X轴相对位置（50%）
                Animation.RELATIVE_TO_SELF, 0.5f  // 缩放中心Y轴相对位置（50%）
        );
        // 300 ms fits within the one-second tick spacing, so each frame finishes its pop before
        // the next one arrives.
        imageViewAnimation.setDuration(300); // 设置动画持续时间
        imageViewAnimation.setInterpolator(new OvershootInterpolator());
        // 启动动画
        ivTimeDown.startAnimation(imageViewAnimation);
    }

    /**
     * Plays a bundled MP4 from app assets through AnimView, making the view visible first so the
     * clip is seen.
     */
    private void playPkVsAnim() {
        pkStartAnim.setVisibility(VISIBLE);
        pkStartAnim.startPlay(getContext().getAssets(), "pkanim/pk_vs_anim.mp4");
    }

    /**
     * Reads the current state from the icon's tag, which updateOtherMuteIcon writes. With no tag
     * yet it counts as unmuted, so the first toggle requests mute. The icon itself changes only
     * when updateOtherMuteIcon is later called.
     */
    private void toggleOtherMute() {
        // current state
        boolean isMuted = ivOtherMuteSetting.getTag() != null ? (Boolean) ivOtherMuteSetting.getTag() : false;
        setOtherMute(!isMuted);
    }

    /**
     * Requires pkInfo to be non-null. Sends the session id, the desired flag and this streamer's
     * uid. The response goes only to HttpStatusHelp.isSuccess, whose result is not used, and
     * onError is empty, so nothing here reacts to the outcome.
     */
    public void setOtherMute(boolean isMuted) {
        RequestBody params = new RequestBodyBuilder().put("mike_id", pkInfo.getId())
                .put("is_mute", isMuted)
                .put("uid", this.liveUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .setOtherMute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets releaseTimers and reset drop the request's
                        // callbacks.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule entity) {
                        HttpStatusHelp.isSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels the start-animation timer before its completion action can launch the clip, then
     * stops any clip already playing. The null checks let reset call it at any point.
     */
    private void hideStartAnim() {
        if (startAnimDisposable != null
                && !startAnimDisposable.isDisposed()
        ) startAnimDisposable.dispose();
        if (pkStartAnim != null && pkStartAnim.isRunning()) pkStartAnim.stopPlay();
        if (ivTimeDown != null) ivTimeDown.setVisibility(View.GONE);
        if (pkStartAnim != null) pkStartAnim.setVisibility(View.GONE);

    }

    /**
     * Nulling after dispose leaves the field in the same state as before any delay was started.
     */
    private void cancelDelay() {
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
    }

    /**
     * Nulling lets startCountdown's guard create a fresh ticker for the next round.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Null tags make the slot clicks ignore these containers until updateMikeInfo fills them
     * again.
     */
    public void clearAvatars() {
        mainUser3.setTag(null);
        mainUser2.setTag(null);
        mainUser1.setTag(null);
        ivAvatar1.setImageResource(0);
        ivAvatar2.setImageResource(0);
        ivAvatar3.setImageResource(0);

        customerUser3.setTag(null);
        customerUser2.setTag(null);
        customerUser1.setTag(null);
        ivCustomAvatar1.setImageResource(0);
        ivCustomAvatar2.setImageResource(0);
        ivCustomAvatar3.setImageResource(0);
    }

    /**
     * Binds scores and top contributors, drawing liveUid's side as "main". If from_uid equals
     * liveUid, the "from" data goes on the main side. Otherwise, if to_uid equals liveUid, the
     * sides are swapped. If neither matches, only masking runs. Updates for another session id, or
     * any update after pkOver, are dropped.
     */
    public void updateMikeInfo(LiveMikeInfo info) {
        if (pkInfo == null) pkInfo = info;
        if (info.getId() != pkInfo.getId()) return;
        if (pkOver) {
            return;
        }

        maskMysteriousUsers(info);

        if (info.getFrom_uid() == liveUid) { // from avatar
            float mainRatio = 0.5f;
            float leftPadding = My.Device.dpToPixels(10);
            // The share is from / (from + to), since the screenWidth factors cancel. For example,
            // from 30 and to 10 give 0.75. A zero side keeps a 10dp sliver: with 10dp = 30px on a
            // 1080px screen, the share is about 0.028, or 0.972 for the leading side. Both sides
            // at zero give 0.5.
            if (info.getFrom_value() == 0 && info.getTo_value() != 0) mainRatio = (float) leftPadding / screenWidth;
            else if (info.getFrom_value() != 0 && info.getTo_value() != 0) mainRatio = (float) (screenWidth * info.getFrom_value()) / (info.getTo_value() + info.getFrom_value()) / screenWidth;
            else if (info.getFrom_value() != 0 && info.getTo_value() == 0) mainRatio = (float) (screenWidth - leftPadding) / screenWidth;
            else mainRatio = 0.5f;

            valueView.setProgress(mainRatio);
            tvMainValueText.setText(String.valueOf(info.getFrom_value()));
            tvCustomValueText.setText(String.valueOf(info.getTo_value()));

            // Slot 1 shows list index 0. A shorter list clears the unused higher slots, and an
            // empty list clears all three. A null list leaves the slots exactly as the previous
            // update left them.
            if (info.getFrom_value_list() != null) {
                if (info.getFrom_value_list().size() >= 3) {
                    mainUser3.setTag(info.getFrom_value_list().get(2));
                    mainUser2.setTag(info.getFrom_value_list().get(1));
                    mainUser1.setTag(info.getFrom_value_list().get(0));

                    // Circle-cropped bitmap load with a round placeholder while loading. The
                    // slot's tag is set first, so a click already resolves to the user.
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(2).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar3));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else if (info.getFrom_value_list().size() >= 2) {
                    mainUser3.setTag(null);
                    mainUser2.setTag(info.getFrom_value_list().get(1));
                    mainUser1.setTag(info.getFrom_value_list().get(0));

                    ivAvatar3.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else if (info.getFrom_value_list().size() >= 1) {
                    mainUser3.setTag(null);
                    mainUser2.setTag(null);
                    mainUser1.setTag(info.getFrom_value_list().get(0));

                    ivAvatar3.setImageResource(0);
                    ivAvatar2.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else {
                    mainUser3.setTag(null);
                    mainUser2.setTag(null);
                    mainUser1.setTag(null);

                    ivAvatar3.setImageResource(0);
                    ivAvatar2.setImageResource(0);
                    ivAvatar1.setImageResource(0);
                }
            }
            // The opposing side's slots are filled from to_value_list with the same size rules as
            // the main side.
            if (info.getTo_value_list() != null) {
                if (info.getTo_value_list().size() >= 3) {
                    customerUser3.setTag(info.getTo_value_list().get(2));
                    customerUser2.setTag(info.getTo_value_list().get(1));
                    customerUser1.setTag(info.getTo_value_list().get(0));

                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(2).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar3));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else if (info.getTo_value_list().size() >= 2) {
                    customerUser3.setTag(null);
                    customerUser2.setTag(info.getTo_value_list().get(1));
                    customerUser1.setTag(info.getTo_value_list().get(0));

                    ivCustomAvatar3.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else if (info.getTo_value_list().size() >= 1) {
                    customerUser3.setTag(null);
                    customerUser2.setTag(null);
                    customerUser1.setTag(info.getTo_value_list().get(0));

                    ivCustomAvatar3.setImageResource(0);
                    ivCustomAvatar2.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else {
                    customerUser3.setTag(null);
                    customerUser2.setTag(null);
                    customerUser1.setTag(null);
                    ivCustomAvatar3.setImageResource(0);
                    ivCustomAvatar2.setImageResource(0);
                    ivCustomAvatar1.setImageResource(0);
                }
            }
        } else if (info.getTo_uid() == liveUid) { // to avatar
            float customRatio = 0.5f;

            float leftPadding = My.Device.dpToPixels(10);
            // Same share formula, using the to value as the numerator. For example, to 5 and from
            // 15 give 0.25.
            if (info.getTo_value() == 0 && info.getFrom_value() != 0) customRatio = (float) leftPadding / screenWidth;
            else if (info.getTo_value() != 0 && info.getFrom_value() != 0) customRatio = (float) (screenWidth * info.getTo_value()) / (info.getTo_value() + info.getFrom_value()) / screenWidth;
            else if (info.getTo_value() != 0 && info.getFrom_value() == 0) customRatio = (float) (screenWidth - leftPadding) / screenWidth;
            else customRatio = 0.5f;

            valueView.setProgress(customRatio);
            tvMainValueText.setText(String.valueOf(info.getTo_value()));
            tvCustomValueText.setText(String.valueOf(info.getFrom_value()));

            // Same one-to-three slot rules as above, with to_value_list on the main side.
            if (info.getTo_value_list() != null) {
                if (info.getTo_value_list().size() >= 3) {
                    mainUser3.setTag(info.getTo_value_list().get(2));
                    mainUser2.setTag(info.getTo_value_list().get(1));
                    mainUser1.setTag(info.getTo_value_list().get(0));

                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(2).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar3));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else if (info.getTo_value_list().size() >= 2) {
                    mainUser3.setTag(null);
                    mainUser2.setTag(info.getTo_value_list().get(1));
                    mainUser1.setTag(info.getTo_value_list().get(0));

                    ivAvatar3.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else if (info.getTo_value_list().size() >= 1) {
                    mainUser3.setTag(null);
                    mainUser2.setTag(null);
                    mainUser1.setTag(info.getTo_value_list().get(0));

                    ivAvatar3.setImageResource(0);
                    ivAvatar2.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getTo_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivAvatar1));
                } else {
                    mainUser3.setTag(null);
                    mainUser2.setTag(null);
                    mainUser1.setTag(null);
                    ivAvatar3.setImageResource(0);
                    ivAvatar2.setImageResource(0);
                    ivAvatar1.setImageResource(0);
                }
            }
            // from_value_list fills the opposing slots with the same size rules.
            if (info.getFrom_value_list() != null) {
                if (info.getFrom_value_list().size() >= 3) {
                    customerUser3.setTag(info.getFrom_value_list().get(2));
                    customerUser2.setTag(info.getFrom_value_list().get(1));
                    customerUser1.setTag(info.getFrom_value_list().get(0));

                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(2).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar3));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else if (info.getFrom_value_list().size() >= 2) {
                    customerUser3.setTag(null);
                    customerUser2.setTag(info.getFrom_value_list().get(1));
                    customerUser1.setTag(info.getFrom_value_list().get(0));

                    ivCustomAvatar3.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(1).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar2));
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else if (info.getFrom_value_list().size() >= 1) {
                    customerUser3.setTag(null);
                    customerUser2.setTag(null);
                    customerUser1.setTag(info.getFrom_value_list().get(0));

                    ivCustomAvatar3.setImageResource(0);
                    ivCustomAvatar2.setImageResource(0);
                    Glide.with(getContext()).asBitmap().load(info.getFrom_value_list().get(0).getAvatar()).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).into(new BitmapImageViewTarget(ivCustomAvatar1));
                } else {
                    customerUser3.setTag(null);
                    customerUser2.setTag(null);
                    customerUser1.setTag(null);
                    ivCustomAvatar3.setImageResource(0);
                    ivCustomAvatar2.setImageResource(0);
                    ivCustomAvatar1.setImageResource(0);
                }
            }
        }
    }

    /**
     * Has an empty body. onPkOver and onPkStateChanged call it.
     */
    public void onMikeInfoRefresh(LiveMikeInfo info) {

    }

    /**
     * Requires chatRoomData.getLive_mike() to be non-null. Restores the start button's default
     * text, which updateRestartButton may have changed, and hides both start labels. reset then
     * hides the whole panel and clears all its state.
     */
    public void onChatRoomData(ChatRoomData chatRoomData) {
        if (pkInfo == null) pkInfo = chatRoomData.getLive_mike();
        if (chatRoomData.getLive_mike().getId() != pkInfo.getId()) return;

        if (tvStartPK != null) {
            tvStartPK.setText(getContext().getString(R.string.start_pk));
            tvStartPK.setVisibility(View.GONE);
            tvWaitPkStart.setVisibility(View.GONE);
        }

        reset();

    }

    /**
     * The constructors already call this. A second call would inflate the layout into this view
     * again. Real metrics include system bars. For a 1080x2400 screen the ratio 0.45 is at or
     * below 0.5625, giving video 1350x2400. For a 1200x1920 screen the ratio 0.625 gives video
     * 1200x2133.
     */
    public void initViews() {
        // real metrics
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            // Screen width minus 14dp, in pixels.
            width = (int) (screenWidth - My.Device.dpToPixels(14));

            if ((1f * screenWidth) / screenHeight <= kNormalVideoRatio) {
                videoWidth = (360f * screenHeight) / 640f;
                videoHeight = screenHeight;
            } else {
                videoWidth = screenWidth;
                videoHeight = screenWidth * 640f / 360f;
            }

            // Left at zero, so the panel's top margin in updateLayoutForState is exactly 105dp.
            offsetY = 0;

        }

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_pk_panel, this);

        this.panelFrame = findViewById(R.id.framePanel);
        this.ivTimeDown = findViewById(R.id.iv_time_down);
        this.pkStartAnim = findViewById(R.id.avPkStart);
        this.ll_fllow = findViewById(R.id.ll_fllow);
        this.tvStartPK = findViewById(R.id.tv_start_pk);
        this.tvWaitPkStart = findViewById(R.id.tv_wait_pk_start);
        this.ivOtherMuteSetting = findViewById(R.id.iv_pk_other_mute_setting);
        this.ivOtherAvatar = findViewById(R.id.iv_other_ava);
        this.tvOtherNickname = findViewById(R.id.tv_other_nickname);
        this.ivOtherflow = findViewById(R.id.iv_other_flow);
        this.tvMainValueText = findViewById(R.id.tvMainValue);
        this.tvCountdown = findViewById(R.id.tvCountdown);
        this.tvCustomValueText = findViewById(R.id.tvCustomValue);
        this.customerPanel = findViewById(R.id.customerPanel);
        this.valueView = findViewById(R.id.pk_value_view);
        this.ivCustomAvatar1 = findViewById(R.id.imgCustomAva1);
        this.ivCustomAvatar2 = findViewById(R.id.imgCustomAva2);
        this.ivCustomAvatar3 = findViewById(R.id.imgCustomAva3);
        this.ivAvatar1 = findViewById(R.id.imgMainAva1);
        this.ivAvatar2 = findViewById(R.id.imgMainAva2);
        this.ivAvatar3 = findViewById(R.id.imgMainAva3);
        this.mainUser1 = findViewById(R.id.frameMainUser1);
        this.mainUser2 = findViewById(R.id.frameMainUser2);
        this.mainUser3 = findViewById(R.id.frameMainUser3);
        this.customerUser1 = findViewById(R.id.frameCustomerUser1);
        this.customerUser2 = findViewById(R.id.frameCustomerUser2);
        this.customerUser3 = findViewById(R.id.frameCustomerUser3);
        this.pkDevote = this.findViewById(R.id.viewPkDevote);


        // onClick sorts each of these registrations by view id.
        this.tvStartPK.setOnClickListener(this);
        this.ivOtherMuteSetting.setOnClickListener(this);
        this.mainUser1.setOnClickListener(this);
        this.mainUser2.setOnClickListener(this);
        this.mainUser3.setOnClickListener(this);
        this.customerUser1.setOnClickListener(this);
        this.customerUser2.setOnClickListener(this);
        this.customerUser3.setOnClickListener(this);
        this.ll_fllow.setOnClickListener(this);
        this.customerPanel.setOnClickListener(this);
        // Created last, so it exists before any public method can subscribe.
        this.disposables = new CompositeDisposable();

    }

    /**
     * Records the state for the gates elsewhere. Either branch applies the same geometry, and the
     * non-2 branch only adds logging. The top margin is 105dp minus offsetY, and the height is
     * half of a 9:16 frame at screen width. For example, 1080px gives (1920) / 2 = 960px.
     * setLayoutParams runs only when a value changes, which avoids a needless relayout.
     */
    public void updateLayoutForState(int state) {
        pkState = state;
        if (state == 2) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) panelFrame.getLayoutParams();
            int top = (int) (My.Device.dpToPixels(105) - offsetY), h = (int) ((16f * screenWidth / 9f) / 2);
            if (top != layoutParams.topMargin || h != layoutParams.height) {
                layoutParams.topMargin = (int) (My.Device.dpToPixels(105) - offsetY);
                layoutParams.height = (int) ((16f * screenWidth / 9f) / 2);
                panelFrame.setLayoutParams(layoutParams);
            }
        } else {
            LogUtils.verbose("LivePK", "width:" + screenWidth + "height:" + screenHeight);
            LogUtils.verbose("LivePK", "Vwidth:" + videoWidth + "Vheight:" + videoHeight);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) panelFrame.getLayoutParams();
            int top = (int) (My.Device.dpToPixels(105) - offsetY), h = (int) ((16f * screenWidth / 9f) / 2);
            if (top != layoutParams.topMargin || h != layoutParams.height) {
                layoutParams.topMargin = (int) (My.Device.dpToPixels(105) - offsetY);
                layoutParams.height = (int) ((16f * screenWidth / 9f) / 2);
                panelFrame.setLayoutParams(layoutParams);
            }

        }

    }

    /**
     * Besides the two tracked timers, clear() disposes the start-animation timer and every pending
     * request subscription, so their callbacks stop.
     */
    public void releaseTimers() {
        // 取消倒计时的订阅
        cancelCountdown();
        cancelDelay();

        disposables.clear();
    }

    /**
     * Announces the change on the EventBus, stores the flag that toggleOtherMute reads back, and
     * swaps the icon.
     */
    public void updateOtherMuteIcon(boolean isMuted) {
        EventBus.getDefault().post(new PkOtherMuteSettingEvent(isMuted));
        ivOtherMuteSetting.setTag(isMuted);
        ivOtherMuteSetting.setBackgroundResource(isMuted ? R.drawable.ic_pk_mute : R.drawable.ic_pk_non_mute);
    }

    /**
     * Consumes the flag set by onPkOver at most once. The flag is cleared even when requestPkAgain
     * returns early for pkState 1 or a null pkInfo, so that retry is lost.
     */
    public void resumePendingStart() {
        if (exiting) return;
        if (pendingStart) {
            this.requestPkAgain();
            pendingStart = false;
        }
    }

    /**
     * Orders the pair so that liveUid's side is sent as from_uid. For example, with from 7, to 9
     * and liveUid 9, the request carries from_uid 9 and to_uid 7. If liveUid matches neither side,
     * the pair is swapped.
     */
    public void requestPkAgain() {
        if (pkState == 1) return;
        if (pkInfo == null) return;
        RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUidString())
                .put("from_uid", pkInfo.getFrom_uid() == liveUid ? pkInfo.getFrom_uid() : pkInfo.getTo_uid())
                .put("type", 1)
                .put("mike_id", pkInfo.getId())
                .put("to_uid", pkInfo.getFrom_uid() == liveUid ? pkInfo.getTo_uid() : pkInfo.getFrom_uid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkAgain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull EmptyModule entity) {
                        HttpStatusHelp.isSuccess(entity);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * exiting is set before the request and stays true whatever the response, until reset. This
     * blocks startPk and the restart paths meanwhile.
     */
    public void exitPk() {
        if (pkInfo == null) return;
        exiting = true;
        RequestBody params = new RequestBodyBuilder().put("uid", liveUid)
                .put("mike_id", pkInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkExit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule entity) {
                        HttpStatusHelp.isSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike exitPk, this does not set exiting. The callback fires only for a response that
     * HttpStatusHelp accepts. A failed or cancelled request never calls it.
     */
    public void exitPkWithCallback(PkExitCallback callback) {
        if (pkInfo == null) return;
        RequestBody params = new RequestBodyBuilder().put("uid", liveUid)
                .put("mike_id", pkInfo.getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkExit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule entity) {
                        if (HttpStatusHelp.isSuccess(entity) && callback != null) {
                            callback.onExitSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Notified once by exitPkWithCallback after a successful exit response.
     */
    public interface PkExitCallback {
        void onExitSuccess();
    }



    /**
     * Requires pkState 2, a non-null pkInfo and both user objects. The opponent is found from the
     * user objects, not the uid fields. If to_user is this streamer, from_user's uid is sent, and
     * otherwise to_user's uid. count is forwarded unchanged as countdown_result.
     */
    public void startPk(long count) {
        if(exiting) return;
        if (pkState != 2) return;
        String toUid = pkInfo.getTo_user().getUid() == liveUid ? String.valueOf(pkInfo.getFrom_user().getUid()) : String.valueOf(pkInfo.getTo_user().getUid());
        RequestBody requestParams = new RequestBodyBuilder().put("from_uid", this.liveUid)
                .put("to_uid", toUid)
                .put("mike_id", pkInfo.getId())
                .put("countdown_result", count)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkStart(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PkStartModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PkStartModule pkStartModule) {
                        if (HttpStatusHelp.isSuccess(pkStartModule)) {
                            Log.d("LivePKMainPanel", "pkStart success");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only the round ticker stops here. A running start animation is left alone.
     */
    public void onPkFinished(LiveMikeInfo info) {
        cancelCountdown();
    }

    /**
     * The order matters. updateMikeInfo runs while pkOver is still false, so the final
     * contributors are bound. Then pkOver blocks further updates. The bar and score labels are
     * then forced back to 0.5 and 0 while the avatars stay. pendingStart is set so that
     * resumePendingStart can request another round.
     */
    public void onPkOver(LiveMikeInfo info) {
        if (pkInfo == null) pkInfo = info;
        if (info.getId() != pkInfo.getId()) return;

        this.updateMikeInfo(info);
        this.onMikeInfoRefresh(info);
        this.onMikeInfoChanged(info);
        this.onPkFinished(info);

        pkOver = true;
        pendingStart = true; //暂停
        if (tvCountdown != null) tvCountdown.setText(getContext().getString(R.string.pk_over));
        if (valueView != null) {
            valueView.setProgress(0.5f);
            valueView.setNeedTriangle(false);
            tvMainValueText.setText(String.valueOf(0));
            tvCustomValueText.setText(String.valueOf(0));
        }
    }

    /**
     * Only toggles visibility. The stored flag is not read elsewhere in this class.
     */
    public void setDevoteHidden(boolean devoteHidden) {
        this.devoteHidden = devoteHidden;
        pkDevote.setVisibility(devoteHidden ? GONE : VISIBLE);
    }

    /**
     * The parameter pkInfo replaces the field. ratio is both the ticker's initial delay in seconds
     * and the switch for showTimeDown. intervalRange(0, N + 1, ratio, 1s) emits 0 to N, the first
     * after ratio seconds. For example, with N = 300 and ratio = 7, the first tick at 7s shows 300
     * seconds left, and tick 300 shows zero.
     */
    public void startCountdown(int period, LiveMikeInfo pkInfo, int ratio) {
        pkOver = false;
        this.pkInfo = pkInfo;
        tvCountdown.setVisibility(View.VISIBLE);
        tvStartPK.setVisibility(View.GONE);
        tvWaitPkStart.setVisibility(View.GONE);
        valueView.setProgress(0.5f);
        tvMainValueText.setText(String.valueOf(0));
        tvCustomValueText.setText(String.valueOf(0));

        // Counted in seconds. TimeFormatter receives milliseconds, hence the multiplication by
        // 1000.
        long countdownSeconds = pkInfo.getCountdown_result();

        tvCountdown.setText(TimeFormatter.formatDuration(countdownSeconds * 1000, true));

        // the third argument is both the initial delay and the start animation's delay
        if ((countdownDisposable == null || countdownDisposable.isDisposed())) {
            countdownDisposable = Flowable.intervalRange(0, 1 + countdownSeconds, ratio, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        public void onSubscribeTick(Subscription s) {
                            showTimeDown(ratio);
                        }

                        @Override
                        public void accept(Subscription o) {
                            onSubscribeTick(o);
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        public void onTick(Long t) {

                            // Remaining time is N - t. It reaches zero on the last emission, where
                            // the ticker is disposed and nulled so that the next round can start a
                            // new one.
                            if (countdownSeconds - t <= 0) {
                                tvCountdown.setText(TimeFormatter.formatDuration(0, true));
                                cancelCountdown();
                            } else {
                                tvCountdown.setText(TimeFormatter.formatDuration((countdownSeconds - t) * 1000, true));
                            }
                            // The bar's triangle appears once 15 seconds or fewer remain. For
                            // example, with N = 300 it appears from tick 285 on.
                            valueView.setNeedTriangle(((countdownSeconds - t) <= (15)));
                        }

                        @Override
                        public void accept(Long o) {
                            onTick(o);
                        }
                    }, error -> ErrorLogger.error(error));
            // Registered so that releaseTimers and reset can cancel it.
            disposables.add(countdownDisposable);
        }
    }

    /**
     * Requires info.getFrom_user() to be non-null. Clears any queued retry, records the state and
     * adopts info as the session. In state 2, only the streamer on the "from" side sees the start
     * button, and everyone else sees the waiting label. In other states the waiting label keeps
     * whatever visibility it had.
     */
    public void onPkStateChanged(int state, LiveMikeInfo info) {
        pendingStart = false;
        updateLayoutForState(state);
        this.onMikeInfoRefresh(info);
        this.pkInfo = info;
        tvCountdown.setVisibility(View.GONE);
        if ((info.getFrom_user().getUid() == this.liveUid) && state == 2) {
            tvStartPK.setVisibility(View.VISIBLE);
            tvWaitPkStart.setVisibility(View.GONE);
        } else {
            tvStartPK.setVisibility(View.GONE);
            if (state == 2) {
                tvWaitPkStart.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Requires a non-null pkInfo. Uses the same visibility rule as onPkStateChanged with the
     * stored pkState, but relabels the button "one more game". onChatRoomData restores the
     * original text.
     */
    public void updateRestartButton() {
        if(exiting) return;
        if ((pkInfo.getFrom_user().getUid() == this.liveUid) && pkState == 2) {
            tvStartPK.setText(getContext().getString(R.string.one_more_game));
            tvStartPK.setVisibility(View.VISIBLE);
            tvWaitPkStart.setVisibility(View.GONE);
        } else {
            tvStartPK.setVisibility(View.GONE);
            if (pkState == 2) {
                tvWaitPkStart.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Dispatches by view id. Contributor slots post the stored user's profile request, the
     * opponent panel checks the other streamer before switching streams, and the rest send contest
     * requests or post profile events.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.frameMainUser1 == viewId
                || R.id.frameMainUser2 == viewId
                || R.id.frameMainUser3 == viewId
                || R.id.frameCustomerUser1 == viewId
                || R.id.frameCustomerUser2 == viewId
                || R.id.frameCustomerUser3 == viewId) {
            // The instanceof test skips both null tags and the empty-string tags that reset
            // writes.
            if (v.getTag() != null && v.getTag() instanceof PkUserInfo) {
                // This local shadows the field. It is the clicked contributor, not the session.
                PkUserInfo pkInfo = (PkUserInfo) v.getTag();
                if (pkInfo != null) {
                    boolean isMysterious = pkInfo.isIs_mysterious();
                    EventBus.getDefault().post(new TextOptions(String.valueOf(pkInfo.getUid()), isMysterious));
                }
            }
        } else if (R.id.tvHomeTeam == viewId) {
            if (pkInfo != null)
                EventBus.getDefault().post(new TextOptions(String.valueOf(this.liveUid)));
        } else if (R.id.tvCustomName == viewId) {
            if (pkInfo != null) {
                int toUid = liveUid == pkInfo.getFrom_user().getUid() ? pkInfo.getTo_user().getUid()
                        : pkInfo.getFrom_user().getUid();

                EventBus.getDefault().post(new TextOptions(String.valueOf(toUid)));
            }
        } else if (R.id.customerPanel == viewId) {
            // Disabled in state 2. Otherwise it needs a non-null pkInfo and asks the server to
            // check the opposing streamer, whichever side liveUid is not.
            if (pkState == 2) return;
            RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUidString())
                    .put("live_uid", pkInfo.getFrom_uid() == this.liveUid ? pkInfo.getTo_uid() : pkInfo.getFrom_uid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .userCheck(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull EmptyModule emptyModule) {
                            // On success, posts the opponent's uid and that side's RTMP play
                            // address, stored in the play_flv field.
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                LiveListData liveListData = new LiveListData();
                                if (pkInfo.getFrom_uid() == liveUid) {
                                    liveListData.setUid(pkInfo.getTo_uid());
                                    liveListData.setPlay_flv(pkInfo.getTo_play_rtmp());
                                } else {
                                    liveListData.setUid(pkInfo.getFrom_uid());
                                    liveListData.setPlay_flv(pkInfo.getFrom_play_rtmp());
                                }
                                EventBus.getDefault().post(new LiveListHolder(liveListData));
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (R.id.tvPKEnd == viewId) {
            // Same exit request as exitPk, but it does not set exiting.
            RequestBody params = new RequestBodyBuilder().put("uid", this.liveUid)
                    .put("mike_id", pkInfo.getId())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .pkExit(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule entity) {
                            HttpStatusHelp.isSuccess(entity);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (R.id.tvRestart == viewId) {
            // Same guards and from/to ordering as requestPkAgain.
            if (pkState == 1) return;
            if (pkInfo == null) return;
            RequestBody params = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUidString())
                    .put("from_uid", pkInfo.getFrom_uid() == this.liveUid ? pkInfo.getFrom_uid() : pkInfo.getTo_uid())
                    .put("type", 1)
                    .put("mike_id", pkInfo.getId())
                    .put("to_uid", pkInfo.getFrom_uid() == this.liveUid ? pkInfo.getTo_uid() : pkInfo.getFrom_uid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .pkAgain(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull EmptyModule entity) {
                            HttpStatusHelp.isSuccess(entity);
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (R.id.iv_pk_other_mute_setting == viewId) {
            // Mute toggling is accepted only in state 2.
            if (pkState == 2) this.toggleOtherMute();
        } else if (R.id.tv_start_pk == viewId) {
            // Nothing is posted until setOtherInfo has run.
            if (otherInfo != null) EventBus.getDefault().post(new PkUserHolder(otherInfo));
        } else if (R.id.ll_fllow == viewId) {
            if (otherInfo == null) return;
            // The third argument true distinguishes this follow-area request from the
            // contributor-slot request.
            EventBus.getDefault().post(new TextOptions(String.valueOf(otherInfo.getUid()), otherInfo.isIs_mysterious(), true));
        }
    }

    /**
     * Hides the panel and restores the idle state. Empty-string tags make slot clicks no-ops, the
     * scores go to 0 with an even bar, and the avatars are cleared. exiting and pendingStart are
     * cleared. The final releaseTimers also disposes the start animation and any pending request
     * subscriptions, so their callbacks no longer run.
     */
    public void reset() {
        pkOver = false;
        cancelCountdown();
        cancelDelay();
        this.setVisibility(View.GONE);

        mainUser1.setTag("");
        mainUser2.setTag("");
        mainUser3.setTag("");
        customerUser1.setTag("");
        customerUser2.setTag("");
        customerUser3.setTag("");
        valueView.setProgress(0.5f);
        tvMainValueText.setText(String.valueOf(0));
        tvCustomValueText.setText(String.valueOf(0));
        ivAvatar3.setImageResource(0);
        ivAvatar2.setImageResource(0);
        ivAvatar1.setImageResource(0);
        ivCustomAvatar1.setImageResource(0);
        ivCustomAvatar2.setImageResource(0);
        ivCustomAvatar3.setImageResource(0);

        hideStartAnim();

        pendingStart = false;
        exiting = false;
        if (null != valueView) valueView.setNeedTriangle(false);
        releaseTimers();
    }

    /**
     * Must be set before mike updates arrive, because every side choice compares against this
     * value.
     */
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Requires non-null info. Shows the opponent's nickname and circular avatar and keeps the
     * profile for the start and follow clicks.
     */
    public void setOtherInfo(PkUserInfo info) {
        this.otherInfo = info;
        this.tvOtherNickname.setText(info.getNickname());
        GlideUtils.loadCircleImageView(this, info.getAvatar(), ivOtherAvatar);
    }

    /**
     * Has an empty body, so isLarge has no effect.
     */
    public void setBottom(boolean isLarge) {
    }
}
