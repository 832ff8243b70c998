/*
 * A full-screen LinearLayout panel for a two-sided PK contest between the host whose uid is held
 * in liveUid and one opponent. It shows a split score bar, up to three contributor avatars per
 * side, a win/draw badge, win-streak labels, and two one-second countdowns. The host view calls
 * setLiveUid, then onPkStart, then updatePkValues for each score update, then onPkResult, which
 * locks the scores and starts the second countdown; reset and resetIfDifferent hide and clear the
 * panel. pkInfo, pkStatus and finished are shared by these calls, and every timer and network call
 * is held in one CompositeDisposable so clearCountdowns can cancel them together. Taps post
 * EventBus events or send LiveApi requests.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.help_live.SystemBarHelper;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import events.LiveListHolder;
import events.TextOptions;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Each method that places data finds which of the two entries in the user list carries liveUid and
 * draws it on the "main" widgets; the other entry goes on the "customer" widgets. The class
 * subscribes to RxJava streams and must have its countdowns cleared through reset or
 * clearCountdowns when it is no longer shown.
 */
public class LiveMultiPKSubPanel extends LinearLayout implements View.OnClickListener, androidx.lifecycle.LifecycleObserver {
    private ImageView mainAvatar1;
    private ImageView mainAvatar2;
    private ImageView mainAvatar3;
    private ImageView customerAvatar1;
    private ImageView customerAvatar2;
    private ImageView customerAvatar3;
    private TextView customNameText;
    private TextView homeTeamText;
    private TextView mainValueText;
    private TextView customerValueText;
    private View countDownView;
    private TextView countdownText;
    private TextView punishmentText;
    private TextView restartButton;
    private View mainProgressFrame;
    private View customerProgressFrame;
    private View customerPanel;
    private View mainUser1Frame;
    private View mainUser2Frame;
    private View mainUser3Frame;
    private View customerUser1Frame;
    private View customerUser2Frame;
    private View customerUser3Frame;
    private ImageWithTextView drawImageText;
    /**
     * Uid of the host this panel is drawn for. It must be set through setLiveUid before onPkStart,
     * updatePkValues or onPkResult, because every side choice compares list entries against it;
     * while it is 0 no entry matches, so updatePkValues draws nothing.
     */
    private int liveUid;
    private FrameLayout framePanel;
    private ImageView mainStatusImage;
    private ImageView customerStatusImage;
    private LivePKStartAnimView startAnimView;
    private int screenWidth;
    private int screenHeight;
    /**
     * Width in pixels shared by the two score bars: the real screen width minus 32dp. The two bar
     * widths are always set so that they add up to this value.
     */
    private int contentWidth;
    private float widthRatio = 0.54787236F;
    private float heightRatio = 1.3297873F;
    /**
     * A 360x640 box fitted to the screen, computed in initViews. In the shown code it is only
     * written to the verbose log in setPkStatus.
     */
    private float virtualWidth;
    private float virtualHeight;
    private View endButton;
    private View lineView;
    private View valuePanel;
    /**
     * Mode passed to onPkStart. Value 2 shows the end button and blocks the opponent-panel tap,
     * and value 1 blocks restart and hides the whole countdown row when the end countdown runs
     * out.
     */
    private int pkStatus;
    /**
     * Filled only when a WindowManager and display are available; otherwise it stays 0.
     */
    private float statusBarHeight;

    public LiveMultiPKSubPanel(Context context) {
        this(context, null);
    }

    /**
     * The contest this panel is showing. onPkStart replaces it; updatePkValues, onPkResult and
     * resetIfDifferent adopt the incoming info only while it is still null, and then use it as the
     * reference id for filtering later updates.
     */
    private MultiPkInfo pkInfo;
    /**
     * Subscription for the one-second end countdown. It is null or disposed when no end countdown
     * runs, which is how startEndCountdown avoids starting a second timer.
     */
    private Disposable endCountdown;
    private ImageView mainGradeImage;
    private ImageView customerGradeImage;
    private View mainWinStreakView;
    private View customerWinStreakView;
    private TextView mainWinStreakText;
    private TextView customerWinStreakText;
    private View pkDevoteView;
    private View mainWinStreakNewView;
    private TextView mainWinStreakNewText;
    private View customerWinStreakNewView;
    private TextView customerWinStreakNewText;

    public LiveMultiPKSubPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews runs inside the constructor, so every view field and the disposables container
     * exist before any public method can be called.
     */
    public LiveMultiPKSubPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null && wm.getDefaultDisplay() != null) {
            // getRealMetrics reports the full display including system bars. If the window manager
            // or display is missing, the screen sizes and contentWidth stay 0, so the score bars
            // later get zero width.
            wm.getDefaultDisplay().getRealMetrics(metrics);
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            // With a 1080px wide screen at density 3, 32dp is 96px, so contentWidth is 984.
            contentWidth = (int) (metrics.widthPixels - My.Device.dpToPixels(32));

            // 0.5625 is 360/640. A tall screen such as 1080x2340 (ratio about 0.46) takes the
            // first branch: virtualHeight 2340 and virtualWidth 360*2340/640 = 1316.25. A wide
            // 1200x1920 screen (0.625) takes the second: virtualWidth 1200 and virtualHeight
            // 640*1200/360 ≈ 2133.3.
            if (1.0F * screenWidth / screenHeight <= 0.5625f) {
                virtualWidth = 360 * screenHeight / 640f;
                virtualHeight = screenHeight;
            } else {
                virtualWidth = screenWidth;
                virtualHeight = 640 * screenWidth / 360f;
            }

            statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
        }

        // Plain ViewGroup params asking to fill the parent. A parent that adds this view normally
        // replaces them with its own params type.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search the inflated tree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_pk_sub_panel, this);

        endButton = findViewById(R.id.tvPKEnd);
        lineView = findViewById(R.id.viewLine);
        customNameText = findViewById(R.id.tvCustomName);
        mainValueText = findViewById(R.id.tvMainValue);
        countdownText = findViewById(R.id.tvCountdown);
        punishmentText = findViewById(R.id.tvPunishment);
        restartButton = findViewById(R.id.tvRestart);
        homeTeamText = findViewById(R.id.tvHomeTeam);
        drawImageText = findViewById(R.id.imgTxtDraw);
        mainStatusImage = findViewById(R.id.ivMainStatus);
        customerStatusImage = findViewById(R.id.ivCustomStatus);
        customerValueText = findViewById(R.id.tvCustomValue);
        customerPanel = findViewById(R.id.customerPanel);
        mainProgressFrame = findViewById(R.id.frameMainProgress);
        customerProgressFrame = findViewById(R.id.frameCustomerProgress);
        customerAvatar1 = findViewById(R.id.imgCustomAva1);
        customerAvatar2 = findViewById(R.id.imgCustomAva2);
        customerAvatar3 = findViewById(R.id.imgCustomAva3);
        mainAvatar1 = findViewById(R.id.imgMainAva1);
        mainAvatar2 = findViewById(R.id.imgMainAva2);
        mainAvatar3 = findViewById(R.id.imgMainAva3);
        mainUser1Frame = findViewById(R.id.frameMainUser1);
        mainUser2Frame = findViewById(R.id.frameMainUser2);
        mainUser3Frame = findViewById(R.id.frameMainUser3);
        customerUser1Frame = findViewById(R.id.frameCustomerUser1);
        customerUser2Frame = findViewById(R.id.frameCustomerUser2);
        customerUser3Frame = findViewById(R.id.frameCustomerUser3);
        countDownView = findViewById(R.id.viewCountDown);
        valuePanel = findViewById(R.id.viewValuePanel);
        mainGradeImage = findViewById(R.id.ivMainGrade);
        customerGradeImage = findViewById(R.id.ivCustomerGrade);
        mainWinStreakView = findViewById(R.id.viewMainWinStreak);
        customerWinStreakView = findViewById(R.id.viewCustomerWinStreak);
        mainWinStreakText = findViewById(R.id.tvMainWinStreak);
        customerWinStreakText = findViewById(R.id.tvCustomerWinStreak);
        pkDevoteView = findViewById(R.id.viewPkDevote);
        mainWinStreakNewView = findViewById(R.id.viewMainWinStreakNew);
        customerWinStreakNewView = findViewById(R.id.viewCustomerWinStreakNew);
        mainWinStreakNewText = findViewById(R.id.tvMainWinStreakNew);
        customerWinStreakNewText = findViewById(R.id.tvCustomerWinStreakNew);

        // All tappable parts route to onClick, which tells them apart by view id. Contributor
        // frames only act once updatePkValues has tagged them with a contributor.
        mainUser1Frame.setOnClickListener(this);
        mainUser2Frame.setOnClickListener(this);
        mainUser3Frame.setOnClickListener(this);

        customerUser1Frame.setOnClickListener(this);
        customerUser2Frame.setOnClickListener(this);
        customerUser3Frame.setOnClickListener(this);

        customNameText.setOnClickListener(this);
        homeTeamText.setOnClickListener(this);
        restartButton.setOnClickListener(this);

        framePanel = findViewById(R.id.framePanel);
        startAnimView = findViewById(R.id.viewPkStart);

        endButton.setOnClickListener(this);

        customerPanel.setOnClickListener(this);

        // Created here rather than at the field declaration, and never disposed, only cleared, so
        // the container stays usable for later contests.
        disposables = new CompositeDisposable();
    }

    /**
     * Stores the mode and resizes the contest frame. Both branches set the same height; they
     * differ only in logging and in whether the divider line and the end button are shown.
     */
    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;

        if (pkStatus == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) framePanel.getLayoutParams();

            // Half of the screen width minus 2dp, scaled by 340/186. For a 1080px screen at
            // density 3: (1080 - 6) / 2 = 537, and 537 / 186 * 340 ≈ 981.6, which is truncated to
            // 981px.
            layoutParams.height = (int) (((1.0f * My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2) / 186f * 340);
            framePanel.setLayoutParams(layoutParams);

            // Mode 2 is the only mode that shows the end button; every other mode hides it, along
            // with the line.
            lineView.setVisibility(VISIBLE);
            endButton.setVisibility(VISIBLE);

        } else {

            LogUtils.verbose("LivePK", "width:" + screenWidth + "height:" + screenHeight);
            LogUtils.verbose("LivePK", "Vwidth:" + virtualWidth + "Vheight:" + virtualHeight);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) framePanel.getLayoutParams();

            layoutParams.height = (int) (((1.0f * My.Device.getScreenWidth() - My.Device.dpToPixels(2)) / 2) / 186f * 340);
            framePanel.setLayoutParams(layoutParams);

            lineView.setVisibility(GONE);
            endButton.setVisibility(GONE);

        }

    }

    /**
     * Stops both countdown timers and then clears the container. RxJava's clear disposes every
     * subscription it holds, including in-flight network calls, but leaves the container open for
     * new ones.
     */
    public void clearCountdowns(){
        disposeResultCountdown();
        disposeEndCountdown();
        disposables.clear();
    }

    @Override
    public void onClick(View view) {

        // A tap on any of the six contributor frames is answered from the frame's tag, which
        // updatePkValues sets to the matching contributor or to null.
        if (view.getId() == R.id.frameMainUser1 ||
                view.getId() == R.id.frameMainUser2 ||
                view.getId() == R.id.frameMainUser3 ||
                view.getId() == R.id.frameCustomerUser1 ||
                view.getId() == R.id.frameCustomerUser2 ||
                view.getId() == R.id.frameCustomerUser3) {

            // reset stores an empty string as the tag and updatePkValues stores null in unused
            // slots, so both are skipped here and only a real contributor produces an event.
            if (view.getTag() == null || !(view.getTag() instanceof MultiPkInfo.UserInfo.PKValueUser)
            ) {
                return;
            }

            MultiPkInfo.UserInfo.PKValueUser tag = (MultiPkInfo.UserInfo.PKValueUser) view.getTag();

            if (tag != null) {
                boolean showTips = tag.isIs_mysterious();
                // Posts the contributor's uid together with that contributor's mysterious flag, so
                // whoever receives the event can tell that this user's identity is masked.
                EventBus.getDefault().post(new TextOptions(String.valueOf(tag.getUid()), showTips));
            }

            return;
        }


        // Posts the host's own uid, but only once a contest has been received.
        if (view.getId() == R.id.tvHomeTeam) {
            if (pkInfo != null) {
                EventBus.getDefault().post(new TextOptions(String.valueOf(liveUid)));
            }
            return;
        }

        if (view.getId() == R.id.tvCustomName) {
            if (pkInfo != null) {

                // The opponent is whichever of the first two list entries is not the host. If
                // liveUid matches neither entry, the first entry is taken.
                int custom_uid = liveUid == pkInfo.getUser_list().get(0).getUid() ?
                        pkInfo.getUser_list().get(1).getUid() :
                        pkInfo.getUser_list().get(0).getUid();
                EventBus.getDefault().post(new TextOptions(String.valueOf(custom_uid)));
            }

            return;
        }

        // Asks the server whether the current user may move to the opponent's stream. Mode 2
        // ignores this tap entirely. Unlike the name taps, this branch does not check pkInfo for
        // null first.
        if (view.getId() == R.id.customerPanel) {
            if (pkStatus == 2) {
                return;
            }

            // The request carries the signed-in user's id from the current session, not the host's
            // uid, together with the opponent's uid as live_uid.
            String selfUid = CurrentSession.getCurrentSessionHolder().getProfile().getUserId();

            int customUid = pkInfo.getUser_list().get(0).getUid() == liveUid ?
                    pkInfo.getUser_list().get(1).getUid() :
                    pkInfo.getUser_list().get(0).getUid();

            RequestParams params = new RequestBodyBuilder()
                    .put("uid", selfUid)
                    .put("live_uid", customUid)
                    .build();

            // The call runs on the IO scheduler and delivers on the main thread. Its subscription
            // goes into disposables, so reset or clearCountdowns cancels a reply that has not
            // arrived yet.
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .userCheck(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(@NonNull EmptyModule module) {
                            // On a success status the opponent's uid and stream address are posted
                            // as a LiveListHolder event. The opponent is chosen again from the
                            // current pkInfo, which may have changed since the tap.
                            if (HttpStatusHelp.isSuccess(module)) {

                                // 跳到副播PK
                                LiveListData listData = new LiveListData();

                                if (pkInfo.getUser_list().get(0).getUid() == liveUid) {
                                    listData.setUid(pkInfo.getUser_list().get(1).getUid());
                                    listData.setPlay_flv(pkInfo.getUser_list().get(1).getPlay_flv());
                                } else {
                                    listData.setUid(pkInfo.getUser_list().get(0).getUid());
                                    listData.setPlay_flv(pkInfo.getUser_list().get(0).getPlay_flv());
                                }

                                EventBus.getDefault().post(new LiveListHolder(listData));
                            }

                        }

                        // Network errors and non-success replies leave the panel unchanged and
                        // show nothing to the user.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


            return;
        }

        // Sends the end request with the host uid, the contest's pk_id and the contest's own uid
        // as connect_uid. The reply's status is checked, but the outcome does not change this
        // view.
        if (view.getId() == R.id.tvPKEnd) {
            RequestParams params = new RequestBodyBuilder()
                    .put("uid", liveUid)
                    .put("pk_id", pkInfo.getPk_id())
                    .put("connect_uid", pkInfo.getUid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKEnd(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {

                            // The boolean from isSuccess is discarded, so success and failure take
                            // the same path here.
                            HttpStatusHelp.isSuccess(module);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            return;
        }


        // Restart is ignored in mode 1 and before any contest has been received. Otherwise it
        // sends the begin request with the same three fields as the end request.
        if (view.getId() == R.id.tvRestart) {
            if (pkStatus == 1 || pkInfo == null) {
                return;
            }

            RequestParams params;

            params = new RequestBodyBuilder()
                    .put("uid", liveUid)
                    .put("pk_id", pkInfo.getPk_id())
                    .put("connect_uid", pkInfo.getUid())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .multiPKBegin(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            disposables.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            HttpStatusHelp.isSuccess(module);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    /**
     * Holds the two timers and every network subscription this panel starts, so one clear call
     * cancels all of them.
     */
    private CompositeDisposable disposables;

    /**
     * Returns the panel to its idle state and hides it: the result lock is lifted, both timers are
     * stopped, tags and avatars are blanked, and the score bar is reset to 0 against 0.
     */
    public void reset() {
        finished = false;

        disposeResultCountdown();
        disposeEndCountdown();

        setVisibility(GONE);
        // An empty-string tag fails the PKValueUser check in onClick, so after a reset, taps on
        // contributor frames do nothing until new values arrive.
        mainUser1Frame.setTag("");
        mainUser2Frame.setTag("");
        mainUser3Frame.setTag("");

        customerUser1Frame.setTag("");
        customerUser2Frame.setTag("");
        customerUser3Frame.setTag("");

        LinearLayout.LayoutParams customerParams = (LinearLayout.LayoutParams) customerProgressFrame.getLayoutParams();
        LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) mainProgressFrame.getLayoutParams();

        // Splitting contentWidth as half plus the remainder keeps the two widths summing exactly:
        // with 985px the main bar gets 492 and the customer bar 493.
        mainParams.width = contentWidth / 2;
        customerParams.width = contentWidth - mainParams.width;
        mainValueText.setText(String.valueOf(0));
        customerValueText.setText(String.valueOf(0));
        customerProgressFrame.requestLayout();
        mainProgressFrame.requestLayout();

        mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
        mainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
        mainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);

        customerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
        customerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
        customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

        startAnimView.reset();

        // clearCountdowns disposes both timers a second time (harmless once they are null) and
        // also cancels any pending network calls.
        clearCountdowns();
    }

    /**
     * When no contest is stored yet, the incoming one is adopted, which makes the ids equal. The
     * panel is then reset unless the incoming contest has a different, non-zero pk_id. With a
     * stored pk_id of 5, an incoming 5, 0 or null resets, while an incoming 7 returns untouched.
     * pkInfo itself is not replaced here when one is already stored.
     */
    public void resetIfDifferent(MultiPkInfo info) {
        if (pkInfo == null) {
            pkInfo = info;
        }

        if (info != null &&
                info.getPk_id() != pkInfo.getPk_id()
                && info.getPk_id() != 0) {
            return;
        }

        reset();

    }

    /**
     * Only a list of exactly two users is handled. The entry matching liveUid becomes the
     * from-user; if the first entry does not match, the second becomes the from-user whether it
     * matches or not.
     */
    private void assignUsers(){
        if (pkInfo != null &&
                pkInfo.getUser_list().size() == 2) {

            if (pkInfo.getUser_list().get(0).getUid() == liveUid) {

                pkInfo.setFromUser(pkInfo.getUser_list().get(0));
                pkInfo.setToUser(pkInfo.getUser_list().get(1));
            } else {
                pkInfo.setFromUser(pkInfo.getUser_list().get(1));
                pkInfo.setToUser(pkInfo.getUser_list().get(0));
            }
        }
    }

    /**
     * Starts a new contest view. Clearing finished first lets updatePkValues accept scores again
     * after a previous onPkResult locked them. The mode must be applied before pkInfo is replaced,
     * because setPkStatus changes the frame height and the button visibility.
     */
    public void onPkStart(int isConnect, MultiPkInfo info) {
        finished = false;

        setPkStatus(isConnect);
        pkInfo = info;

        // assignUsers and updateWinStreaks both compare against liveUid, so setLiveUid must have
        // been called before this point.
        assignUsers();

        updateWinStreaks(info);

        startAnimView.showPkInfo(liveUid, info);

        // 决胜计时
        countdownText.setVisibility(VISIBLE);
        punishmentText.setVisibility(GONE);

        restartButton.setVisibility(GONE);
        homeTeamText.setVisibility(GONE);
        customNameText.setVisibility(GONE);
        countDownView.setVisibility(VISIBLE);

        // The opponent's nickname is set even though the name text is hidden just above, so it is
        // already correct when later code shows that view.
        if (info.getUser_list().get(0).getUid() == liveUid) {
            customNameText.setText(String.valueOf(info.getUser_list().get(1).getNickname()));
        } else {
            customNameText.setText(String.valueOf(info.getUser_list().get(0).getNickname()));
        }

        drawImageText.setVisibility(GONE);

        mainStatusImage.setVisibility(GONE);
        customerStatusImage.setVisibility(GONE);

        // A new contest always starts with an even split, before any score update arrives.
        LinearLayout.LayoutParams customerParams = (LinearLayout.LayoutParams) customerProgressFrame.getLayoutParams();
        LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) mainProgressFrame.getLayoutParams();
        mainParams.width = contentWidth / 2;
        customerParams.width = contentWidth - mainParams.width;
        customerProgressFrame.requestLayout();
        mainProgressFrame.requestLayout();

        // countdown_result is in seconds; multiplying by 1000L turns it into the milliseconds
        // TimeFormatter expects, and the L keeps the product in long arithmetic.
        countdownText.setText(String.format(ContextHelper.getString(R.string.countdown_format),
                TimeFormatter.formatDuration(info.getConnect_pk().getCountdown_result() * 1000L, true)));

        // Only one result timer runs at a time. If one is still running from an earlier onPkStart,
        // it keeps counting with the info it captured then, and the new info is not used by the
        // ticks.
        if (resultCountdown == null || resultCountdown.isDisposed()) {
            Disposable disposable = resultCountdown = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateResultCountdown(info, aLong), LogHelper::error);
            disposables.add(disposable);
        }

    }

    /**
     * Called once per second on the main thread with the tick number from Flowable.interval.
     */
    private void updateResultCountdown(MultiPkInfo info, Long aLong) {

        // Ticks start at 0 one second after subscription, so the remaining time is
        // countdown_result minus ticks already emitted. With countdown_result 3, ticks 0, 1 and 2
        // show 3s, 2s and 1s, and tick 3 hides the text and stops the timer.
        if (info.getConnect_pk().getCountdown_result() - aLong <= 0){
            countdownText.setVisibility(GONE);
            disposeResultCountdown();
            return;
        } else {

            countdownText.setText(String.format(ContextHelper.getString(R.string.countdown_format),
                    TimeFormatter.formatDuration((info.getConnect_pk().getCountdown_result() - aLong) * 1000, true)));
        }

    }

    /**
     * Subscription for the result countdown, kept separate from the end countdown so each one can
     * be stopped on its own.
     */
    private Disposable resultCountdown;

    /**
     * Nulling the field after disposing lets the guard in onPkStart start a fresh timer. A timer
     * that was already disposed elsewhere, for example by clearCountdowns, is left as it is; the
     * guard treats it as free because it is disposed.
     */
    private void disposeResultCountdown() {
        if (resultCountdown != null && !resultCountdown.isDisposed()) {
            resultCountdown.dispose();
            resultCountdown = null;
        }
    }

    private void disposeEndCountdown() {
        if (endCountdown != null && !endCountdown.isDisposed()) {
            endCountdown.dispose();
            endCountdown = null;
        }
    }

    /**
     * Switches the countdown row from the contest timer to the end timer and hides the restart
     * button, the home-team name and the opponent name.
     */
    public void startEndCountdown(MultiPkInfo info) {
        countdownText.setVisibility(GONE);
        punishmentText.setVisibility(VISIBLE);

        restartButton.setVisibility(GONE);
        homeTeamText.setVisibility(GONE);
        customNameText.setVisibility(GONE);

        if (info.getUser_list().get(0).getUid() == liveUid) {
            customNameText.setText(String.valueOf(info.getUser_list().get(1).getNickname()));
        } else {
            customNameText.setText(String.valueOf(info.getUser_list().get(0).getNickname()));
        }

        // The result timer is stopped first so it cannot overwrite or hide the row while the end
        // timer owns it.
        disposeResultCountdown();

        punishmentText.setText(String.format(ContextHelper.getString(R.string.countdown_format),
                TimeFormatter.formatDuration(info.getConnect_pk().getCountdown_end() * 1000L, true)));

        // Like the result timer, a running end timer is not restarted, so a second call keeps
        // counting from the first call's info.
        if (endCountdown == null || endCountdown.isDisposed()) {
            Disposable disposable = endCountdown = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateEndCountdown(info, aLong), LogHelper::error);
            disposables.add(disposable);
        }
    }

    /**
     * Tick handler for the end timer; it counts down countdown_end the same way the result timer
     * counts countdown_result.
     */
    private void updateEndCountdown(MultiPkInfo info, Long aLong){

        // When time runs out, mode 1 hides the whole countdown row; any other mode replaces the
        // end text with the divider line and the restart button, which onClick then answers with
        // the begin request.
        if (info.getConnect_pk().getCountdown_end() - aLong <= 0) {
            if (pkStatus == 1){
                countDownView.setVisibility(GONE);
            } else {
                punishmentText.setVisibility(GONE);
                lineView.setVisibility(VISIBLE);
                restartButton.setVisibility(VISIBLE);
            }

            disposeEndCountdown();
        } else {

            punishmentText.setText(String.format(ContextHelper.getString(R.string.countdown_format),
                    TimeFormatter.formatDuration((info.getConnect_pk().getCountdown_end() - aLong) * 1000, true)));

        }

    }

    /**
     * Redraws the score bar and the top-three contributors of each side. Updates for another
     * contest id are dropped, and so is everything after onPkResult has set finished. This filter
     * uses getId, while resetIfDifferent compares getPk_id.
     */
    public void updatePkValues(MultiPkInfo info) {

        if (pkInfo == null) {
            pkInfo = info;
        }

        // Until a contest is stored, the first update is adopted as the reference, so it always
        // passes this check.
        if (info.getId() != pkInfo.getId()) {
            return;
        }

        // Set by onPkResult after its own final call here, so score pushes that arrive late cannot
        // change the shown result.
        if (finished) {
            return;
        }

        // Masked contributors are rewritten inside info before the tags below are set, so the
        // frame tags and the avatars already carry the masked nickname and avatar.
        replaceMysteriousUsers(info);

        LinearLayout.LayoutParams customerParams = (LinearLayout.LayoutParams) customerProgressFrame.getLayoutParams();
        LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) mainProgressFrame.getLayoutParams();

        // The host is the first entry here. If liveUid matches neither entry, neither branch runs
        // and the bar and avatars stay as they were.
        if (info.getUser_list().get(0).getUid() == liveUid) {
            // A side with 0 points against a non-zero opponent keeps a 10dp sliver instead of
            // vanishing. At density 3 with contentWidth 984, the main bar gets 30px and the
            // customer bar 954px.
            if (info.getUser_list().get(0).getPk_value() == 0 && info.getUser_list().get(1).getPk_value() != 0) {
                mainParams.width = (int) My.Device.dpToPixels(10);

            } else if (info.getUser_list().get(0).getPk_value() != 0 && info.getUser_list().get(1).getPk_value() != 0) {
                // Proportional split in integer arithmetic. With contentWidth 984 and scores 300
                // to 100: 984*300/400 = 738 for the main bar, leaving 246 for the customer bar.
                // When both scores are 0, the final else gives 492 to each.
                mainParams.width = contentWidth * info.getUser_list().get(0).getPk_value() /
                        (info.getUser_list().get(1).getPk_value() + info.getUser_list().get(0).getPk_value());
            } else if (info.getUser_list().get(0).getPk_value() != 0 && info.getUser_list().get(1).getPk_value() == 0) {
                mainParams.width = contentWidth - (int) My.Device.dpToPixels(10);
            } else {
                mainParams.width = contentWidth / 2;
            }

            // Derived from the main width so the two bars always fill contentWidth exactly with no
            // rounding gap.
            customerParams.width = contentWidth - mainParams.width;

            mainValueText.setText(String.valueOf(info.getUser_list().get(0).getPk_value()));
            customerValueText.setText(String.valueOf(info.getUser_list().get(1).getPk_value()));

            customerProgressFrame.requestLayout();

            mainProgressFrame.requestLayout();

            // A null list leaves this side's tags and avatars unchanged from the previous update;
            // an empty list clears them.
            if (info.getUser_list().get(0).getPk_value_list() != null) {
                // Slot 1 shows list index 0, slot 2 index 1 and slot 3 index 2. Entries past the
                // third are ignored.
                if (info.getUser_list().get(0).getPk_value_list().size() >= 3) {
                    mainUser3Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(2));
                    mainUser2Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(1));
                    mainUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else if (info.getUser_list().get(0).getPk_value_list().size() >= 2) {
                    // Slots without a contributor get a null tag, so onClick ignores them, and the
                    // default rank image replaces any avatar left from an earlier update.
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(1));
                    mainUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else if (info.getUser_list().get(0).getPk_value_list().size() >= 1) {
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(null);
                    mainUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else {
                    // An empty list blanks all three slots on this side.
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(null);
                    mainUser1Frame.setTag(null);

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }

            // The opponent's contributors fill the customer slots with the same one-to-three slot
            // rules as the host side.
            if (info.getUser_list().get(1).getPk_value_list() != null) {
                if (info.getUser_list().get(1).getPk_value_list().size() >= 3) {
                    customerUser3Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(2));
                    customerUser2Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(1));
                    customerUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else if (info.getUser_list().get(1).getPk_value_list().size() >= 2) {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(1));
                    customerUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else if (info.getUser_list().get(1).getPk_value_list().size() >= 1) {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(null);
                    customerUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(null);
                    customerUser1Frame.setTag(null);

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
        } else if (info.getUser_list().get(1).getUid() == liveUid) {
            // Mirror of the branch above for a host who is the second entry: entry 1 drives the
            // main bar, the main text and the main avatars, and entry 0 drives the customer ones,
            // with the same 10dp sliver and proportional rules.
            if (info.getUser_list().get(1).getPk_value() == 0 && info.getUser_list().get(0).getPk_value() != 0) {
                mainParams.width = (int) My.Device.dpToPixels(10);

            } else if (info.getUser_list().get(1).getPk_value() != 0 && info.getUser_list().get(0).getPk_value() != 0) {
                mainParams.width = contentWidth * info.getUser_list().get(1).getPk_value() /
                        (info.getUser_list().get(1).getPk_value() + info.getUser_list().get(0).getPk_value());
            } else if (info.getUser_list().get(1).getPk_value() != 0 && info.getUser_list().get(0).getPk_value() == 0) {
                mainParams.width = contentWidth - (int) My.Device.dpToPixels(10);
            } else {
                mainParams.width = contentWidth / 2;
            }

            customerParams.width = contentWidth - mainParams.width;

            mainValueText.setText(String.valueOf(info.getUser_list().get(1).getPk_value()));
            customerValueText.setText(String.valueOf(info.getUser_list().get(0).getPk_value()));

            customerProgressFrame.requestLayout();

            mainProgressFrame.requestLayout();

            // Host contributors come from entry 1 here, filling the main slots exactly as in the
            // first branch.
            if (info.getUser_list().get(1).getPk_value_list() != null) {
                if (info.getUser_list().get(1).getPk_value_list().size() >= 3) {
                    mainUser3Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(2));
                    mainUser2Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(1));
                    mainUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else if (info.getUser_list().get(1).getPk_value_list().size() >= 2) {
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(1));
                    mainUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else if (info.getUser_list().get(1).getPk_value_list().size() >= 1) {
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(null);
                    mainUser1Frame.setTag(info.getUser_list().get(1).getPk_value_list().get(0));

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(1).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(mainAvatar1));
                } else {
                    mainUser3Frame.setTag(null);
                    mainUser2Frame.setTag(null);
                    mainUser1Frame.setTag(null);

                    mainAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    mainAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }

            // Opponent contributors come from entry 0 here and fill the customer slots.
            if (info.getUser_list().get(0).getPk_value_list() != null) {
                if (info.getUser_list().get(0).getPk_value_list().size() >= 3) {
                    customerUser3Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(2));
                    customerUser2Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(1));
                    customerUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar3));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else if (info.getUser_list().get(0).getPk_value_list().size() >= 2) {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(1));
                    customerUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar2));
                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else if (info.getUser_list().get(0).getPk_value_list().size() >= 1) {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(null);
                    customerUser1Frame.setTag(info.getUser_list().get(0).getPk_value_list().get(0));

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);

                    Glide.with(getContext())
                            .asBitmap()
                            .load(info.getUser_list().get(0).getPk_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget(customerAvatar1));
                } else {
                    customerUser3Frame.setTag(null);
                    customerUser2Frame.setTag(null);
                    customerUser1Frame.setTag(null);

                    customerAvatar3.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar2.setImageResource(R.drawable.ic_pk_rank_default);
                    customerAvatar1.setImageResource(R.drawable.ic_pk_rank_default);
                }
            }
        }

    }

    /**
     * Replaces the nickname and avatar of every contributor flagged as mysterious in both users'
     * lists. It changes the PKValueUser objects inside info in place, so anything else holding the
     * same objects sees the masked values too.
     */
    private void replaceMysteriousUsers(MultiPkInfo info) {
        if (info.getUser_list().get(0).getPk_value_list() != null) {
            for (MultiPkInfo.UserInfo.PKValueUser pkValueUser : info.getUser_list().get(0).getPk_value_list()) {
                if (pkValueUser.isIs_mysterious()) {
                    // The session user id is a String and the contributor uid is numeric, so the
                    // uid is turned into a string before comparing. The signed-in user sees their
                    // own masked entry under a separate label.
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(pkValueUser.getUid()))) {
                        pkValueUser.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkValueUser.setNickname(ContextHelper.getString(R.string.mysterious));
                    }

                    pkValueUser.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }

        // The second user's list is handled exactly like the first; either list may be null and is
        // then skipped.
        if (info.getUser_list().get(1).getPk_value_list() != null) {
            for (MultiPkInfo.UserInfo.PKValueUser pkValueUser : info.getUser_list().get(1).getPk_value_list()) {
                if (pkValueUser.isIs_mysterious()) {
                    if (CurrentSession.getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(pkValueUser.getUid()))) {
                        pkValueUser.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkValueUser.setNickname(ContextHelper.getString(R.string.mysterious));
                    }

                    pkValueUser.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Applies the final result. Results for another contest id are dropped, using the same id rule
     * as updatePkValues.
     */
    public void onPkResult(MultiPkInfo info) {

        if (pkInfo == null) {
            pkInfo = info;
        }

        if (info.getId() != pkInfo.getId()) {
            return;
        }

        // This runs before finished is set, so the final scores are still drawn; once finished is
        // true, later updatePkValues calls return early.
        updatePkValues(info);
        updateWinStreaks(info);

        // The host's own pk_result decides which badge is shown. If liveUid is not the first
        // entry, the second entry's result is used without checking that it matches.
        if (liveUid == info.getUser_list().get(0).getUid()) {
            showPkResult(info.getUser_list().get(0).getPk_result());
        } else {
            showPkResult(info.getUser_list().get(1).getPk_result());
        }

        // Moves the row to the end countdown, which also stops the result timer.
        startEndCountdown(info);

        finished = true;

    }

    /**
     * True between onPkResult and the next onPkStart or reset; while true, updatePkValues ignores
     * every update.
     */
    private boolean finished;

    /**
     * Result codes from the host's point of view: 0 shows the draw label, 1 puts the win icon on
     * the main side, and 2 puts it on the customer side. Any other code leaves all three views as
     * they were.
     */
    private void showPkResult(int result) {
        switch (result) {
            case 0:
                mainStatusImage.setVisibility(GONE);
                customerStatusImage.setVisibility(GONE);
                drawImageText.setVisibility(VISIBLE);

                break;
            case 1:
                mainStatusImage.setVisibility(VISIBLE);
                mainStatusImage.setImageResource(R.drawable.ic_pk_win);
                customerStatusImage.setVisibility(GONE);
                drawImageText.setVisibility(GONE);

                break;
            case 2:
                mainStatusImage.setVisibility(GONE);
                customerStatusImage.setVisibility(VISIBLE);
                customerStatusImage.setImageResource(R.drawable.ic_pk_win);
                drawImageText.setVisibility(GONE);

                break;
        }
    }

    /**
     * Must be called before the contest methods, since all of them choose sides by comparing list
     * uids with this value.
     */
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Moves the countdown row and the value panel between two placements. The casts require the
     * countdown view to sit in a FrameLayout and the value panel in a LinearLayout; any other
     * parent throws ClassCastException.
     */
    public void setBottom(boolean bottom) {
        FrameLayout.LayoutParams countDownParams = (FrameLayout.LayoutParams) countDownView.getLayoutParams();
        LinearLayout.LayoutParams valuePanelParams = (LinearLayout.LayoutParams) valuePanel.getLayoutParams();
        if (bottom) {
            countDownParams.bottomMargin = (int) My.Device.dpToPixels(84);
            // The negative top margin pulls the value panel 76dp upward in its LinearLayout, over
            // the content above it, while the countdown row is lifted 84dp from its parent's
            // bottom.
            valuePanelParams.topMargin = (int) My.Device.dpToPixels(-76);
        } else {
            countDownParams.bottomMargin = (int) My.Device.dpToPixels(8);
            valuePanelParams.topMargin = 0;
        }

        // setLayoutParams already requests a new layout, so the margins take effect on the next
        // layout pass; the invalidate calls only redraw.
        countDownView.setLayoutParams(countDownParams);
        valuePanel.setLayoutParams(valuePanelParams);
        countDownView.invalidate();
        valuePanel.invalidate();
    }

    /**
     * Shows a streak badge for each side whose pk_victory is above 0 and hides it otherwise,
     * choosing sides by liveUid as the score code does. If liveUid matches neither entry, both
     * badges keep their previous state.
     */
    public void updateWinStreaks(MultiPkInfo info) {

        // Lists that are missing or have fewer than two users are ignored, so the get(0) and
        // get(1) calls below stay in range.
        if (info.getUser_list() == null || info.getUser_list().size() < 2) {
            return;
        }

        if (info.getUser_list() != null && info.getUser_list().get(0).getUid() == liveUid) {
            //如果是主播，正常排

            if (info.getUser_list().get(0) != null && info.getUser_list().get(0).getPk_victory() > 0) {
                // format_straight_wins receives the victory count as its single argument; a count
                // of 3 fills that count into the badge text.
                mainWinStreakNewView.setVisibility(VISIBLE);
                mainWinStreakNewText.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), info.getUser_list().get(0).getPk_victory()));
            } else {
                mainWinStreakNewView.setVisibility(GONE);
            }

            if (info.getUser_list().get(1) != null && info.getUser_list().get(1).getPk_victory() > 0) {
                customerWinStreakNewView.setVisibility(VISIBLE);
                customerWinStreakNewText.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), info.getUser_list().get(1).getPk_victory()));
            } else {
                customerWinStreakNewView.setVisibility(GONE);
            }

        } else if (info.getUser_list().get(1) != null && info.getUser_list().get(1).getUid() == liveUid) {
            //如果是副播，左右互换
            if (info.getUser_list().get(1) != null && info.getUser_list().get(1).getPk_victory() > 0) {
                // The host is the second entry, so entry 1's streak goes on the main badge and
                // entry 0's on the customer badge.
                mainWinStreakNewView.setVisibility(VISIBLE);
                mainWinStreakNewText.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), info.getUser_list().get(1).getPk_victory()));
            } else {
                mainWinStreakNewView.setVisibility(GONE);
            }

            if (info.getUser_list().get(0) != null && info.getUser_list().get(0).getPk_victory() > 0) {
                customerWinStreakNewView.setVisibility(VISIBLE);
                customerWinStreakNewText.setText(String.format(ContextHelper.getString(R.string.format_straight_wins), info.getUser_list().get(0).getPk_victory()));
            } else {
                customerWinStreakNewView.setVisibility(GONE);
            }

        }

    }
}
