/*
 * Shows a lucky-number game panel in a live room and keeps it in step with the game from two
 * sources. The first is the initial load: setup asks the view model to load, and the LiveData
 * observer passes the result through handleData to bindData. The second is chat room payloads
 * passed to handleChatMessage. Both paths set the shared fields gameStatus, myNumber, userCount
 * and countDownSecond, then call updateCountDown. That starts a one-second RxJava timer whose
 * ticks in onCountTick either hide the panel or open the result details. Taps on join go to the
 * view model, and taps on details go to the listener set with setObserver.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.spannable.NumberRollingSpan;
import com.daltador.alive.common.retrofit.entities.LuckyNumInfo;
import com.daltador.alive.common.retrofit.module.LuckyNumInfoModule;
import com.daltador.alive.databinding.LayoutLiveLuckyNumBinding;
import com.daltador.alive.entities.profile.SessionHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.mvvm.LuckyNumViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import callbacks.DetailClickListener;

public class LiveLuckyNumView extends FrameLayout implements View.OnClickListener {
    private FragmentActivity activity;
    private LuckyNumViewModel viewModel;
    private LayoutLiveLuckyNumBinding binding;

    /**
     * Passed to loadLuckyNumInfo and joinLuckyNum; stays 0 until setup is called.
     */
    private long gameId = 0;
    /**
     * Compared with the uid in chat payloads to decide whether a message concerns the current
     * user.
     */
    private int myUid = 0;

    /*status =
     * 1：显示：游戏未开始
     * 2：显示：游戏进行执中
     * 3：显示：游戏已结束*/
    private int gameStatus = 1;
    /**
     * Only grows, through Math.max, until reset sets it back to 0, so a late payload with a
     * smaller count can't lower the shown number: shown 5, payload 3, still 5.
     */
    private int userCount = 0;
    /**
     * Non-null only while a countdown runs; stopCountDown nulls it so the null check in
     * startCountDown stays accurate.
     */
    private Disposable countDownDisposable;
    /**
     * Seconds taken from the latest payload; onCountTick compares each tick index against it.
     */
    private int countDownSecond = 0;
    /**
     * 0 means the user holds no number; it decides whether the rolling animation plays and whether
     * details open on their own.
     */
    private int myNumber = 0;
    private DetailClickListener observer;
    /**
     * Built once here and reused by every playSlideIn.
     */
    private ObjectAnimator slideAnimator;


    public LiveLuckyNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLuckyNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Attaching to this FrameLayout makes the inflated layout its child.
        binding = LayoutLiveLuckyNumBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.viewSelfInfo.setVisibility(GONE);
        binding.tvJoin.setOnClickListener(this);
        binding.tvShowDetail.setOnClickListener(this);

        // Moves the view from 200dp left of its place back to 0 over 300 ms, slowing down at the
        // end.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX",
                My.Device.dpToPixelsInt(-200.0F), 0.0F);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
    }

    private void observeData() {
        // Before setup, both are null and nothing is observed.
        if (viewModel != null && activity != null) {
            // Uses the activity as lifecycle owner, so updates follow the activity's lifecycle;
            // the null values posted in setup are skipped by handleData.
            viewModel.luckyNumInfo.observe(activity, result -> {
                handleData(result);
            });
        }
    }


    private void handleData(LuckyNumInfoModule.Data res) {
        if (res != null) {
            bindData(res);
        }
    }

    /**
     * 每一秒被调用一次
     */
    private void onCountTick(long tick) {
        // Flowable.interval with delay 0 emits 0, 1, 2 … starting at once. With countDownSecond
        // 10, tick 0 shows "10s", tick 3 shows "7s", and tick 10 shows "0s" and takes this branch.
        if (tick >= countDownSecond) {
            binding.tvCountDown.setText("0s");

            // Once the wait after an ended game runs out, the panel hides and clears.
            if (gameStatus == 3) {//游戏结束
                reset();
            } else if (gameStatus == 2) {//游戏中
                stopCountDown();
                // Opens details only if more than one user, the user holds a number, and the join
                // button is already hidden.
                if (userCount > 1 && myNumber != 0 && (binding.tvJoin.getVisibility() == GONE)) {
                    //在参加游戏后，自动展开游戏列表
                    onClick(binding.tvShowDetail);
                }
            } else {
                stopCountDown();
            }
        } else {
            long countDown = countDownSecond - tick;
            binding.tvCountDown.setText(countDown + "s");
        }
    }

    /**
     * 更新倒计时 ui
     */
    private void updateCountDown() {
        // Shows the full value at once; when it is 0 or less, no timer is started.
        binding.tvCountDown.setText(countDownSecond + "s");
        if (countDownSecond > 0) {
            startCountDown();
        } else {
            stopCountDown();
        }
    }

    //设置自己的号码：显示动画
    private void showSelfNumber(int number) {
        // The text is two spaces and the span covers only the first, so what tvSelfNum shows is
        // drawn through NumberRollingSpan, which is started with 700 before the text is set.
        SpannableString item = new SpannableString("  ");
        NumberRollingSpan NumberRollingSpan = new NumberRollingSpan(binding.tvSelfNum, number, Color.parseColor("#FFDD67"));
        item.setSpan(NumberRollingSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        NumberRollingSpan.startRolling(700);
        binding.tvSelfNum.setText(item);
    }

    //显示view时，从左边平移进屏幕
    private void playSlideIn() {
        if (slideAnimator == null)
            return;
        // Cancels a slide still running so it can restart cleanly from the left offset.
        if (slideAnimator.isStarted())
            slideAnimator.cancel();
        setTranslationX(0);
        slideAnimator.start();
    }

    //绑定首次获取的数据
    private void bindData(LuckyNumInfoModule.Data res) {
        this.gameStatus = res.getStatus();

        // Any status other than 2 or 3 hides the panel and clears its state instead of binding.
        if (gameStatus != 2 && gameStatus != 3) {
            reset();
            return;
        }

        setVisibility(View.VISIBLE);
        // On this path, user status 2 marks the data as the user's own; chat messages decide this
        // by uid instead.
        boolean isMine = res.getUserStatus() == 2;

        if (gameStatus == 2) {//游戏进行中

            binding.tvShowDetail.setVisibility(GONE);

            if (isMine && res.getMyNumber() != 0) {//如果是自己，且有参与，更新自己的号码信息
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                // Plain text here, so the first load shows the number without the rolling
                // animation.
                binding.tvSelfNum.setText(res.getMyNumber()+"");
                myNumber = res.getMyNumber();
            } else {
                binding.tvJoin.setVisibility(VISIBLE);
                binding.viewSelfInfo.setVisibility(GONE);
                myNumber = 0;
            }

            //非玩法1且是自己时，显示指定的数字
            if (res.getGameType() == 1) {
                binding.viewTargetNum.setVisibility(GONE);
                binding.tvContent.setVisibility(VISIBLE);
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_1));
            } else {
                // For game types other than 1, only the user's own data reveals the target number.
                if (isMine) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(res.getTargetNumber()+"");
                } else {
                    binding.viewTargetNum.setVisibility(GONE);
                    binding.tvContent.setVisibility(VISIBLE);
                }
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_2));
            }
        } else {//游戏已结束
            binding.tvShowDetail.setVisibility(VISIBLE);
            binding.tvJoin.setVisibility(GONE);
            binding.viewSelfInfo.setVisibility(GONE);
            binding.viewTargetNum.setVisibility(GONE);
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_title_end));
        }
        userCount = Math.max(res.getUserCount(), userCount);
        binding.tvUserCount.setText(userCount + "");

        // Restarts the timer with the remaining seconds from the server.
        countDownSecond = res.getSecond();
        updateCountDown();
    }


    public void setup(FragmentActivity activity, long gameId) {
        this.activity = activity;
        this.viewModel = ViewModelHelper.getInstance().get(LuckyNumViewModel.class, activity);
        this.gameId = gameId;
        // Integer.parseInt throws NumberFormatException if the profile uid isn't numeric.
        this.myUid = Integer.parseInt(SessionHelper.getCurrentSessionHolder().getProfile().getUid());

        // Both values are cleared before observing so a value left from an earlier game isn't
        // bound as this one's; handleData skips the nulls.
        viewModel.luckyNumInfo.postValue(null);
        viewModel.luckyNumRecord.postValue(null);
        observeData();

        viewModel.loadLuckyNumInfo(gameId);
    }


    /**
     * 处理接收的聊天室消息
     */
    public void handleChatMessage(ChatRoomData chatRoomData) {
        if (chatRoomData == null)
            return;
        Object pObj = chatRoomData.getPayloadData();
        // Payloads of any other class are ignored.
        if (!(pObj instanceof LuckyNumInfo))
            return;

        LuckyNumInfo res = (LuckyNumInfo) pObj;
        int type = chatRoomData.getType();
        int status = res.getStatus();
        // Checked before anything else, so this message hides the panel whatever uid it carries.
        if (type == 72 && status == 4) {//游戏已终止
            reset();
            return;
        }

        boolean isMine = (res.getUid() == myUid);

        if (type == 70) {//游戏开始
            // Slides in each time a start message arrives, even if already visible.
            playSlideIn();
            gameStatus = 2;
            setVisibility(View.VISIBLE);
            binding.tvShowDetail.setVisibility(GONE);

            if (isMine && res.getMyNumber() != 0) {//如果是自己，且有参与，出现自己参与游戏的说明
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                // The animation plays only when the number is new to this view, so repeated
                // messages don't replay it.
                if (myNumber == 0) {
                    showSelfNumber(res.getMyNumber());
                }
                myNumber = res.getMyNumber();
            } else {
                binding.tvJoin.setVisibility(VISIBLE);
                binding.viewSelfInfo.setVisibility(GONE);
                myNumber = 0;
            }

            //非玩法1且是自己时，显示指定的数字
            if (res.getGameType() == 1) {
                binding.viewTargetNum.setVisibility(GONE);
                binding.tvContent.setVisibility(VISIBLE);
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_1));
            } else {
                if (isMine) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(res.getTargetNumber()+"");
                } else {
                    binding.viewTargetNum.setVisibility(GONE);
                    binding.tvContent.setVisibility(VISIBLE);
                }
                binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_live_game_2));
            }
            countDownSecond = res.getSecond();
            updateCountDown();
        } else if (type == 71) {//有人参与游戏：开始游戏中，有人参与进来
            // A hidden panel may have missed the start message, so full state is reloaded from the
            // server rather than patched from this partial payload.
            if (getVisibility() != View.VISIBLE) {
                if (viewModel != null) {
                    viewModel.loadLuckyNumInfo(gameId);
                }
                return;
            }
            binding.tvShowDetail.setVisibility(GONE);
            // When another user joins, only the user count below changes.
            if (isMine && res.getMyNumber() != 0) {//如果是自己，且有参与，出现自己参与游戏的说明
                binding.tvJoin.setVisibility(GONE);
                binding.viewSelfInfo.setVisibility(VISIBLE);
                if (myNumber == 0) {
                    showSelfNumber(res.getMyNumber());
                }
                myNumber = res.getMyNumber();

                //玩法2时，显示指定的数字
                if (res.getGameType() == 2) {
                    binding.viewTargetNum.setVisibility(VISIBLE);
                    binding.tvContent.setVisibility(GONE);
                    binding.tvTargetNum.setText(res.getTargetNumber()+"");
                }
            }

        } else if (type == 72) {//游戏结束（有结果）
            // Checked before the lines below hide tvJoin and overwrite gameStatus.
            if (myNumber != 0 && binding.tvJoin.getVisibility() == GONE) {//在参加游戏后，自动展开游戏列表
                onClick(binding.tvShowDetail);
            }
            gameStatus = 3;
            binding.tvShowDetail.setVisibility(VISIBLE);
            binding.tvJoin.setVisibility(GONE);
            binding.viewSelfInfo.setVisibility(GONE);
            binding.viewTargetNum.setVisibility(GONE);
            binding.tvContent.setVisibility(VISIBLE);
            binding.tvContent.setText(ContextHelper.getString(R.string.lucky_number_title_end));

            // The countdown now uses the wait time; when it ends with status 3, onCountTick calls
            // reset.
            countDownSecond = res.getWaitSecond();
            updateCountDown();
        }

        // Runs for every handled type, including join messages while visible.
        userCount = Math.max(res.getUserCount(), userCount);
        binding.tvUserCount.setText(userCount + "");
    }


    //隐藏并重置状态
    public void reset() {
        // gameId, viewModel and the observer are kept, so later messages can show the panel again.
        setVisibility(GONE);
        stopCountDown();
        gameStatus = 1;
        userCount = 0;
        countDownSecond = 0;
        myNumber = 0;
    }

    public void showIfActive() {
        // Restores visibility after an outside hide, but only while a game is running or ended.
        if (gameStatus == 2 || gameStatus == 3) {
            setVisibility(VISIBLE);
        }
    }


    /**
     * 开始倒计时
     */
    public void startCountDown() {
        if (countDownDisposable != null) {
            // Disposes any running timer first so two intervals never update the same text.
            stopCountDown();
        }
        // Ticks are produced on a new thread but delivered on the main thread because onCountTick
        // changes views; errors go to LogHelper.error.
        countDownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountTick, LogHelper::error);
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        // Safe to call repeatedly; a second call finds null and does nothing.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvJoin://参与游戏
                // A second tap within 500 ms of the last is dropped, so one tap sends one join
                // request.
                if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.tvJoin, 500)) {
                    break;
                }
                if (viewModel != null) {
                    viewModel.joinLuckyNum(gameId);
                }
                break;
            case R.id.tvShowDetail://查看结果
                if (observer != null) {
                    observer.onClosed(false);
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so ticks don't keep updating a view that has left the window.
        stopCountDown();
    }


    public void setObserver(DetailClickListener observer) {
        this.observer = observer;
    }
}
