/*
 * Shows a full-screen overlay that counts down to the next room box, fills a progress bar as time
 * passes and lets the user claim the box once the timer reaches zero. newInstance stores the box
 * status and a countdown in seconds. initData converts that countdown to milliseconds, derives the
 * starting progress and starts a CountDownTimer whose ticks update remainingSeconds, the label and
 * the bar. Each button reports either the seconds left or a claim to the listener, then the card
 * shrinks toward the lower right before dismissing.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;

public class RoomBoxPointDialog extends BaseDialogFragment implements View.OnClickListener {

    private ConstraintLayout dialogLayout;
    private TextView countdownView;
    private TextView sureView;
    private ImageView closeView;
    private ProgressBar progressBar;
    private TextView oneMinuteView;
    private TextView twoMinuteView;
    /**
     * Holds whole seconds from newInstance until initData multiplies it by 1000; after that it is
     * the timer's total in milliseconds.
     */
    private long countdownMillis = 0;

    private OnRoomBoxPointListener listener;
    /**
     * False when at most one box is left today; the bar then runs from 50 to 100 instead of 0 to
     * 50.
     */
    private boolean canReceiveMore = true;
    /**
     * Truncated to whole seconds on each tick, so it reads 0 before the first tick, during the
     * last partial second and after onFinish; onClick treats 0 as claimable.
     */
    private long remainingSeconds = 0; // 用于记录剩余秒数

    private int screenWidth;
    private int screenHeight;

    private CountDownTimer timer;

    private BoxStatusModule boxStatus;
    int startProgress;
    int progress;

    /**
     * Integer division drops the remainder: 90 seconds gives 1.
     */
    public static int toMinutes(int seconds) {
        return seconds / 60;
    }

    public interface OnRoomBoxPointListener {
        void onClose(long countdownSecond); // 传递剩余秒数
        void onObtain();
    }

    public static RoomBoxPointDialog newInstance(BoxStatusModule boxStatusModule, long countdownMillis) {
        RoomBoxPointDialog dialog = new RoomBoxPointDialog();
        dialog.countdownMillis = countdownMillis;
        dialog.boxStatus = boxStatusModule;
        return dialog;
    }

    /**
     * Example: 125000 ms gives 125 s, printed as "2:05" with seconds zero-padded to two digits.
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000);
        int min = seconds / 60;
        int sec = seconds % 60;
        return String.format("%d:%02d", min, sec);
    }

    private void startCountdown() {
        // Cancels any earlier timer so two timers never write to the same views.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(countdownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingSeconds = millisUntilFinished / 1000;
                countdownView.setText(String.format(ContextHelper.getString(R.string.room_box_obtain), formatTime(millisUntilFinished)));
                Log.e("nenwProgress", "==" + formatTime(millisUntilFinished));
                if (canReceiveMore) {
                    // The bar moves linearly from startProgress to 50, or to 100 when no more
                    // boxes remain. Example: countdownMillis 90000, startProgress 12, 45000 ms
                    // left gives 12 + 45000 * 38 / 90000 = 31.
                    progress = startProgress + (int) (((countdownMillis - millisUntilFinished) * (50 - startProgress)) / countdownMillis);
                } else {
                    progress = startProgress + (int) (((countdownMillis - millisUntilFinished) * (100 - startProgress)) / countdownMillis);
                }

                Log.e("nenwProgress", "==" + progress);
                progressBar.setProgress(progress);
            }

            public void onFinish() {
                countdownView.setText(ContextHelper.getString(R.string.box_receive));
                sureView.setText(ContextHelper.getString(R.string.obain));
                remainingSeconds = 0; // 结束时秒数为 0
                // Sets the end value exactly, since the last tick can stop short of it.
                progressBar.setProgress(canReceiveMore ? 50 : 100);
            }
        }.start();
    }

    private void playDismissAnimation() {
        // At rest, the card's right edge sits 50 dp from the screen's right and its bottom edge
        // 150 dp above the screen bottom.
        int rightMargin = My.Device.dpToPixelsInt(50);
        int bottomMargin = My.Device.dpToPixelsInt(150);

        // 获取弹窗的初始位置（实时计算）
        int[] location = new int[2];
        dialogLayout.getLocationOnScreen(location);
        int startX = location[0]; // 弹窗左上角 X 坐标（绝对坐标）
        int startY = location[1]; // 弹窗左上角 Y 坐标（绝对坐标）

        // 终点坐标：右下角（距离屏幕右边 rightMargin 像素，底部 bottomMargin 像素）
        int endX = screenWidth - rightMargin - dialogLayout.getWidth();
        int endY = screenHeight - bottomMargin - dialogLayout.getHeight();

        // 计算相对位移（基于绝对坐标差值）
        float deltaX = endX - startX;
        // TranslateAnimation takes offsets from the view's own position, so the absolute target
        // becomes a difference. If screenWidth and screenHeight stayed 0, the target lies beyond
        // the top-left corner.
        float deltaY = endY - startY;

        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 0.1f, // X 轴缩放（缩小到 10%）
                1.0f, 0.1f, // Y 轴缩放
                Animation.RELATIVE_TO_SELF, 1f, // Pivot 设置为右下角
                Animation.RELATIVE_TO_SELF, 1f  // Pivot 设置为右下角
        );

        // 位移动画：借助 TranslateAnimation 实现绝对坐标的位移
        TranslateAnimation posAnim = new TranslateAnimation(
                0, deltaX, // X 轴位移
                0, deltaY  // Y 轴位移
        );

        // 透明度动画：从 1 渐变到 0（完全透明）
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);

        // 组合动画（缩放 + 位移 + 透明度）
        AnimationSet animSet = new AnimationSet(true);
        // Because the set was built with true, all three animations share its interpolator, and
        // the one-second duration applies to each child.
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(posAnim);
        animSet.addAnimation(alphaAnim);
        animSet.setDuration(1000); // 总动画时长

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画期间禁用按钮
                sureView.setEnabled(false);
                closeView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后恢复按钮并关闭
                sureView.setEnabled(true);
                closeView.setEnabled(true);
                // The dialog closes only here, a second after onClick has already called the
                // listener.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // 启动动画
        dialogLayout.startAnimation(animSet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_box_point;
    }

    @Override
    protected void initData() {
        if (boxStatus == null || boxStatus.getSelf() == null) {
            dismiss();
            return;
        }

        // Example: a maximum of 5 with 4 taken today leaves 1, so canReceiveMore is false.
        if (boxStatus.getSelf().getMaxCountRoomDay() - boxStatus.getSelf().getTodayRoomCount() <= 1) {
            canReceiveMore = false;
        } else {
            canReceiveMore = true;
        }

        // Both labels turn the server's seconds into truncated minutes: 150 seconds shows 2.
        twoMinuteView.setText(String.format(ContextHelper.getString(R.string.minutes2), toMinutes(boxStatus.getSelf().getNextCountdownSecond())));
        oneMinuteView.setText(String.format(ContextHelper.getString(R.string.minutes2), toMinutes(boxStatus.getSelf().getPreCountdownSecond())));

        DisplayMetrics metrics = new DisplayMetrics();
        // If getActivity() is null, screenWidth and screenHeight stay 0.
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        // Together with the back-key filter below, this leaves the two buttons as the way out, so
        // closing goes through onClick and the listener.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // 屏蔽返回键
                }
                return false;
            }
        });

        // The compound assignment turns the stored seconds into milliseconds before formatting. It
        // must run once, before startProgress and startCountdown use the value.
        countdownView.setText(String.format(ContextHelper.getString(R.string.room_box_obtain), formatTime(countdownMillis *= 1000)));

        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        if (canReceiveMore) {
            // Maps the part of the full countdown that has already elapsed onto 0 to 50. Example:
            // countdownSecond 120 with 90 seconds left gives (120000 - 90000) * 50 / 120000 = 12.
            startProgress = (int) (((boxStatus.getSelf().getCountdownSecond() * 1000L - countdownMillis) * 50) / (boxStatus.getSelf().getCountdownSecond() * 1000L));
        } else {
            // The same share shifted into the upper half, so the example above gives 62.
            startProgress = 50 + (int) (((boxStatus.getSelf().getCountdownSecond() * 1000L - countdownMillis) * 50) / (boxStatus.getSelf().getCountdownSecond() * 1000L));
        }

        Log.e("progress", "===" + startProgress);

        progressBar.setProgress(startProgress);
        // Started last, once startProgress and the converted countdownMillis are in place, because
        // each tick reads both.
        startCountdown();
    }

    public void setListener(OnRoomBoxPointListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        countdownView = view.findViewById(R.id.tv_red_point);
        sureView = view.findViewById(R.id.viewSure);
        closeView = view.findViewById(R.id.ivClose);
        dialogLayout = view.findViewById(R.id.flDialog);
        progressBar = view.findViewById(R.id.progressBar);
        oneMinuteView = view.findViewById(R.id.tvOneMinute);
        twoMinuteView = view.findViewById(R.id.tvTwoMinute);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            if (listener != null) {
                listener.onClose(remainingSeconds); // 传递剩余秒数
            }
            playDismissAnimation();
        } else if (id == R.id.viewSure) {
            // Zero means the timer has run out, so the button claims the box; otherwise it acts
            // like close and reports the seconds left.
            if (remainingSeconds == 0) {
                if (listener != null) {
                    listener.onObtain();
                }
            } else {
                if (listener != null) {
                    listener.onClose(remainingSeconds); // 传递剩余秒数
                }
            }
            playDismissAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps ticks from touching views after the fragment is destroyed; timer is null when
        // initData returned early.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                // Matching the parent in both directions makes the window cover the screen, so the
                // card can travel toward the lower right during the dismiss animation.
                window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
