/*
 * Handles an incoming PK invitation from another user in a bottom sheet whose countdown dismisses
 * it at zero. onCreate reads the ids, name and avatar from the arguments and creates the
 * presenter. initControls binds the views, and initData fills the avatar and name and starts an
 * endless three-animator loop on the accept icon. onStart configures the window and starts the
 * countdown, so setCountdownSeconds must be called before then. Accept and refuse go to the
 * presenter, and the settings button opens a separate dialog on the host activity. dismiss stops
 * the countdown, and onDestroyView breaks the animation loop.
 */
package com.daltador.alive.ui.dialogs;

import android.animation.Animator;
import com.daltador.alive.help_classes.TimeFormatter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.PKInviteAcceptPresenter;

import app.contract.PKInviteAcceptView;
import app.contract.ControlCallback;

import image.ImageRequestOptions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * A bottom sheet for an incoming PK invite with accept, refuse and settings actions. It cannot be
 * closed by back or an outside touch. It closes when its countdown reaches zero or when
 * dismiss is called.
 */
public class PkInviteAcceptDialog extends BaseDialogFragment implements View.OnClickListener, PKInviteAcceptView {
    private ImageView avatarView;
    private FrameLayout acceptLayout;
    private ImageView refuseButton;
    private ImageView acceptIcon;
    private FrameLayout settingLayout;
    private TextView nameText;
    private TextView countdownText;
    private ObjectAnimator bounceUpAnimator;
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator bounceDownAnimator;
    /**
     * Stays 0 unless setCountdownSeconds runs before onStart; with 0 the single tick is 0 and the
     * dialog closes at once.
     */
    private int countdownSeconds;
    /**
     * Kept so dismiss can stop the ticks.
     */
    private Disposable countdownDisposable;
    private ControlCallback presenter;
    private String userId;
    private String toUid;
    private String toName;
    private String toAvatar;

    // Consumes the back key so the dialog cannot be closed with it
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both the down and up back events, consuming them; other keys return
        // false and are handled normally.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The values travel in the fragment arguments, so onCreate can read them again when the
     * fragment is recreated.
     */
    public static PkInviteAcceptDialog newInstance(String userId, String toId, String name, String ava) {

        Bundle args = new Bundle();

        PkInviteAcceptDialog fragment = new PkInviteAcceptDialog();
        args.putString("UserId", userId);
        args.putString("to_uid", toId);
        args.putString("to_name", name);
        args.putString("to_ava", ava);
        fragment.setArguments(args);
        return fragment;
    }

    // Ticks once per second and closes the dialog when the time runs out
    private void startCountdown() {
        // intervalRange emits 0 through countdownSeconds, the first at once and then one per
        // second. With 10 that is 0..10 over ten seconds, shown as 10 down to 0. Ticks are
        // observed on the main thread so the TextView can be updated.
        this.countdownDisposable = Flowable.intervalRange(0, this.countdownSeconds + 1, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            public void onSubscribe(Subscription subscription) {
            }

            @Override
            public void accept(Subscription subscription) throws Exception {
                this.onSubscribe(subscription);
            }
        }).subscribe(new Consumer<Long>() {
            public void onTick(Long tick) {
                // Converts elapsed ticks into remaining seconds: at tick 3 of 10, 7 remain.
                tick = PkInviteAcceptDialog.this.countdownSeconds - tick;
                if (PkInviteAcceptDialog.this.countdownText != null) {
                    // Seconds are scaled to milliseconds for the formatter, and the null check
                    // skips the text when the view is not bound.
                    PkInviteAcceptDialog.this.countdownText.setText(String.format(ContextHelper.getString(R.string.rejected_after_time), TimeFormatter.formatDuration(tick * 1000, true)));
                }

                // The last emission leaves 0 remaining; dismiss then also disposes this
                // subscription.
                if (tick == 0) {
                    PkInviteAcceptDialog.this.dismiss();
                }
            }

            public void accept(Long aLong) throws Exception {
                this.onTick(aLong);
            }
        }, ErrorLogger::error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_accept;
    }

    @Override
    protected void initData() {
        // Uses views bound in initControls, which must have run before this.
        this.refuseButton.setOnClickListener(this);
        this.acceptLayout.setOnClickListener(this);
        // The circular placeholder shows both while loading and when the load fails.
        Glide.with(this).load(this.toAvatar).apply(ImageRequestOptions.avatarOptions()).placeholder(R.drawable.ic_head_portrait_placeholder_circle).error(R.drawable.ic_head_portrait_placeholder_circle).into(this.avatarView);
        this.nameText.setText(this.toName);
        // Moves the rotation pivot to 9dp, 9dp inside the icon instead of the view centre.
        this.acceptIcon.setPivotX(My.Device.dpToPixels(9));
        this.acceptIcon.setPivotY(My.Device.dpToPixels(9));
        // Loop: bounce up, shake, bounce down, repeat
        this.bounceUpAnimator = ObjectAnimator.ofFloat(this.acceptIcon, "translationY", 0f, -My.Device.dpToPixels(3));
        bounceUpAnimator.setDuration(300);
        bounceUpAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each animator's end callback starts the next one, so the three run in a cycle
                // with no end of their own.
                PkInviteAcceptDialog.this.rotateAnimator.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.rotateAnimator = ObjectAnimator.ofFloat(this.acceptIcon, "rotation", 0f, 15f);
        rotateAnimator.setDuration(100);
        // Five reverse repeats give six 100 ms passes, swinging 0 to 15 degrees and back three
        // times in 600 ms.
        rotateAnimator.setRepeatCount(5);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PkInviteAcceptDialog.this.bounceDownAnimator.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.bounceDownAnimator = ObjectAnimator.ofFloat(this.acceptIcon, "translationY", -My.Device.dpToPixels(3), 0f);
        bounceDownAnimator.setDuration(300);
        bounceDownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                PkInviteAcceptDialog.this.bounceUpAnimator.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // One full cycle takes about 1.2 s: 300 ms up, 600 ms shake, 300 ms down.
        this.bounceUpAnimator.start();
    }

    @Override
    public void onInviteAccepted() {
    }

    public void attachPresenter(ControlCallback presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    public void setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
    }

    @Override
    public void dismiss() {
        // The guard skips disposing when there is no subscription yet or it has already ended,
        // because the countdown itself calls dismiss.
        if ((this.countdownDisposable != null) && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
        }

        // The state-loss variant avoids the exception a plain dismiss throws after the host has
        // saved its state, which can happen when a timer tick lands late.
        this.dismissAllowingStateLoss();
    }

    @Override
    protected void initControls(View view) {
        this.refuseButton = (ImageView) this.getViewById(R.id.iv_refuse);
        this.acceptLayout = (FrameLayout) this.getViewById(R.id.fl_accept);
        this.acceptIcon = (ImageView) this.getViewById(R.id.iv_accept);
        this.avatarView = (ImageView) this.getViewById(R.id.iv_ava);
        this.nameText = (TextView) this.getViewById(R.id.tv_name);
        this.countdownText = (TextView) this.getViewById(R.id.tv_time_down);
        this.settingLayout = (FrameLayout) this.getViewById(R.id.fl_setting);
        // Only the settings listener is set here; accept and refuse get theirs in initData.
        this.settingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_refuse) {
            // The presenter is null until setPresenter or attachPresenter runs, so a click before
            // that throws.
            this.presenter.rejectInvite();
        } else if (id == R.id.fl_accept) {
            this.presenter.acceptInvite();
        } else if (id == R.id.fl_setting) {
            if (this.getHostActivity() == null) {
                return;
            }

            // Any settings dialog already shown under this tag is removed first, so only one
            // exists. It is added to the activity's manager, not as a child of this sheet.
            FragmentAddUtils.dismissDialog(this.getHostActivity().getSupportFragmentManager(), "dialog_pk_invite_center_setting");
            PkInviteSettingDialog settingDialog = PkInviteSettingDialog.newInstance(this.userId);
            FragmentAddUtils.addFragmentDialog(this.getHostActivity().getSupportFragmentManager(), settingDialog, "dialog_pk_invite_center_setting");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and no presenter is created.
        if (this.getArguments() != null) {
            this.userId = this.getArguments().getString("UserId", "");
            this.toUid = this.getArguments().getString("to_uid", "");
            this.toName = this.getArguments().getString("to_name", "");
            this.toAvatar = this.getArguments().getString("to_ava", "");
            // The result is not kept here; a presenter is stored only when it comes back through
            // setPresenter or attachPresenter.
            PKInviteAcceptPresenter.newInstance(this, this.userId, this.toUid);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            // Back and outside touches cannot close the sheet, and the key listener also swallows
            // back events.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> PkInviteAcceptDialog.isBackKey(dialog, keyCode, event));
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Half dims the screen behind the sheet.
            wlp.dimAmount = 0.5f;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Started after the window is set up, so the immediate first tick can show the full time.
        this.startCountdown();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter that is not a ControlCallback throws ClassCastException here.
        this.attachPresenter((ControlCallback) presenter);
    }

    @Override
    public void onDestroyView() {
        // The loop restarts itself from each end callback, so listeners go before the cancel.
        PkInviteAcceptDialog.stopAnimator(this.bounceUpAnimator);
        PkInviteAcceptDialog.stopAnimator(this.rotateAnimator);
        PkInviteAcceptDialog.stopAnimator(this.bounceDownAnimator);
        super.onDestroyView();
    }

    private static void stopAnimator(ObjectAnimator animator) {
        // The animators exist only after initData, so a view torn down earlier has nulls to skip.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
