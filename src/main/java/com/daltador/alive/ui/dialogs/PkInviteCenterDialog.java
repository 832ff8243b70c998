/*
 * Runs a bottom-sheet dialog for live-room PK invitations that switches between two views inflated
 * on demand from stubs: a tabbed list of users to invite, and a calling screen with a countdown.
 * Tapping invite on a list item stores the user and hands them to the bound presenter. The
 * presenter's onUserInvited callback then shows the calling view and seeks the shared
 * PlaybackControl to the invite type. The controller's position callbacks drive the countdown
 * text, and a zero position or the cancel button posts a TextPair event and resets the call.
 * pageType records which view is current so that initData can restore it.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LivePkInviteCenterPresenter;
import com.daltador.alive.ui.view.live.PlaybackControl;
import com.daltador.alive.utils.GlideUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

import app.medal.PkInviteTabAdapter;
import events.TextPair;

import app.contract.PKInviteView;
import app.contract.PKView;

/**
 * 直播间 pk联播邀请 弹框 .
 */
public class PkInviteCenterDialog extends BaseDialogFragment
        implements PKView, View.OnClickListener, PlaybackControl.PlaybackListener {

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TextView cancelView;
    private TextView waitingTimeView;
    private ImageView avatarView;
    private TextView nameView;
    private List tabTitles;
    private TabLayoutMediator tabMediator;
    private PKInviteView presenter;

    /**
     * Passed to callController.seekTo once a user has been invited.
     */
    private int inviteType;

    /**
     * Both views stay null until their stub is first inflated, and onDismiss sets them back to
     * null so the next showing inflates them again.
     */
    private View callView;
    private View listView;
    private View backButton;
    private FrameLayout settingContainer;
    private String userId;
    private PkInviteSettingDialog settingDialog;
    private PlaybackControl callController;

    private ViewStub callStub;
    private ViewStub listStub;

    /**
     * 0 means the invite list is showing and 1 means the calling view is showing; restoreState
     * reads it.
     */
    private int pageType;

    /**
     * Set by an invite tap; the cancel and timeout paths read its uid for the posted TextPair
     * event.
     */
    private LivePKInviteListModule.ListBean.UserBean selectedUser;

    /**
     * The keys written here are the ones initControls reads back; pageType 1 asks for the calling
     * view.
     */
    public static PkInviteCenterDialog newInstance(String userId, int pageType) {
        final Bundle args = new Bundle();
        final PkInviteCenterDialog fragment = new PkInviteCenterDialog();
        args.putString("UserId", userId);
        args.putInt("DialogPKInviteCenterPageType", pageType);

        fragment.setArguments(args);
        return fragment;
    }

    public void setCallController(PlaybackControl callController) {
        this.callController = callController;
    }

    public void bindPresenter(PKInviteView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    public void setInviteType(int type) {
        this.inviteType = type;
    }

    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = PkInviteSettingDialog.newInstance(userId);
        }

        // Reuses the same setting dialog instance on each open and adds it through the child
        // fragment manager.
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), settingDialog, "dialog_pk_invite_center_setting");
    }

    @Override
    public void resetCall(boolean shouldShowList) {
        if (callController != null) {
            callController.reset();
        }
        if (shouldShowList) {
            showListView();
        }
    }

    /**
     * A saved calling state is honoured only when a selected user exists; otherwise it falls back
     * to the list, since the call screen needs a name and avatar.
     */
    private void restoreState() {
        if (pageType == 0) {
            showListView();
        } else {
            if (selectedUser != null) {
                showCalling(selectedUser.getNickname(), selectedUser.getAvatar());
            } else {
                showListView();
            }
        }
    }

    public void showCalling(String nickName, String avatarUrl) {
        pageType = 1;
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        // A ViewStub can inflate only once, so the call view's children are looked up and wired
        // just on first inflation.
        if (callView == null) {
            callView = callStub.inflate();
            cancelView = callView.findViewById(R.id.tv_call_cancel);
            waitingTimeView = callView.findViewById(R.id.tv_wating_time);
            avatarView = callView.findViewById(R.id.iv_ava);
            nameView = callView.findViewById(R.id.tv_name);
            cancelView.setOnClickListener(this);
        }
        if (callView.getVisibility() != View.VISIBLE) {
            callView.setVisibility(View.VISIBLE);
        }
        // Delays of 0, 200 and 400 ms stagger the three dots so they bounce one after another.
        animateDot(getViewById(R.id.tv_dot_1), 0);
        animateDot(getViewById(R.id.tv_dot_2), 200);
        animateDot(getViewById(R.id.tv_dot_3), 400);
        if (avatarView != null) {
            GlideUtils.loadCircleImageFragment(this, avatarUrl, avatarView);
        }
        if (nameView != null) {
            nameView.setText(nickName);
        }

        // Shows the controller's current time at once instead of waiting for the next position
        // callback.
        if (callController != null) {
            waitingTimeView.setText(String.format(ContextHelper.getString(R.string.will_be_automatically_canceled_after_time),
                    String.valueOf(callController.getCurrentTime())));
            // Removing before adding means a repeated showCalling does not leave an earlier
            // registration besides the new one, provided remove drops a prior add.
            callController.removeListener(this);
            callController.addListener(this);
        }
    }

    public void showListView() {
        pageType = 0;
        if (callView != null) {
            callView.setVisibility(View.GONE);
        }
        if (listView == null) {
            listView = listStub.inflate();
            backButton = getViewById(R.id.iv_back);
            tabLayout = (TabLayout) getViewById(R.id.tabs);
            settingContainer = (FrameLayout) getViewById(R.id.fl_setting);
            viewPager = (ViewPager2) getViewById(R.id.vp2_content);
            // Turns off saved-state handling for the pager, so its page state is not saved and
            // restored with the view hierarchy.
            viewPager.setSaveEnabled(false);
        }

        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }

        // Listeners and the pager adapter are set on every call, not only on first inflation, so
        // returning to the list rebuilds the tabs.
        backButton.setOnClickListener(this);
        settingContainer.setOnClickListener(this);
        setupViewPager();
    }

    @Override
    public void onCallEnded() {
        resetCall(true);
    }

    public void updateCountdown(long millis) {
        // Skips the update while the call view is hidden or gone, for example after switching back
        // to the list.
        if (waitingTimeView == null || !waitingTimeView.isShown()) {
            return;
        }
        waitingTimeView.setText(String.format(ContextHelper.getString(R.string.will_be_automatically_canceled_after_time),
                TimeFormatter.formatDuration(millis * 1000, true)));
    }

    private void setupViewPager() {
        PkInviteTabAdapter pagerAdapter = new PkInviteTabAdapter(this, tabTitles, userId, this::onItemChildClick);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (two tabs), so both pages are kept alive instead of
        // being recreated on swipe.
        viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            bindTab(pagerAdapter, tab, position);
        });
        tabMediator.attach();
    }

    private static void bindTab(PkInviteTabAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getPageTitle(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_center;
    }

    @Override
    protected void initData() {
        restoreState();
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            // Assigns userId from the arguments, with empty string as the default, and passes it
            // to the presenter factory in the same step.
            LivePkInviteCenterPresenter.create(this, userId = getArguments().getString("UserId", ""));
            pageType = getArguments().getInt("DialogPKInviteCenterPageType");
        }
        tabTitles = Arrays.asList(getString(R.string.plaza_pk), getString(R.string.friend_pk));
        if (callController != null) {
            // A running call controller overrides the page type from the arguments, so reopening
            // during an active call lands on the calling view.
            pageType = callController.isRunning() ? 1 : 0;
        }
        callStub = (ViewStub) getViewById(R.id.vs_call);
        listStub = (ViewStub) getViewById(R.id.vs_list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.fl_setting) {
            showSettingDialog();
        } else if (v.getId() == R.id.tv_call_cancel) {
            // Cancel posts the inviter and invitee ids, resets the controller without its list
            // switch, and then shows the list explicitly.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextPair(userId, String.valueOf(selectedUser.getUid())));
            resetCall(false);
            showListView();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PKInviteView) presenter);
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_invite) {
            // Ignores a second tap on any invite button within 1000 ms of the last one.
            if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.tv_invite, 1000)) return;

            // The item is kept as selectedUser before the presenter is asked to invite, because
            // onUserInvited and the cancel paths read it later.
            selectedUser = ((LivePKInviteListModule.ListBean) adapter.getData()
                    .get(position)).getUser();
            presenter.inviteUser(selectedUser);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // With no dialog or window yet there is nothing to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        final Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // A transparent window background lets the layout's own background show at the bottom
        // edge; dimAmount 0.5 half-darkens the screen behind.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Clearing these forces fresh stub inflation on the next show, and removing the listener
        // stops controller callbacks into a dismissed dialog.
        listView = null;
        callView = null;
        pageType = 0;
        if (callController != null) {
            callController.removeListener(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    // -------点点点动画-----

    private void animateDot(View dotView, long delay) {
        // The check runs on every loop pass, so the bounce stops by itself once the dot is hidden
        // or detached.
        if (dotView == null || dotView.getVisibility() != View.VISIBLE || !dotView.isShown()) {
            return;
        }
        // Moves the view from its own position to 20% of its height upward on the Y axis; one
        // reverse repeat brings it back, about 200 ms in all.
        TranslateAnimation dotTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f
                , Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.2f);
        dotTranslate.setDuration(100);
        dotTranslate.setRepeatMode(Animation.REVERSE);
        dotTranslate.setInterpolator(new AccelerateInterpolator());
        dotTranslate.setRepeatCount(1);
        dotTranslate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("getDotAnimation", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("getDotAnimation", "onAnimationEnd");
                // Restarts the bounce 400 ms after each cycle ends, which gives the endless
                // waiting-dots loop.
                animateDot(dotView, 400);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("getDotAnimation", "onAnimationRepeat");
            }
        });

        dotView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dotView.startAnimation(dotTranslate);
            }
        }, delay);
    }

    @Override
    public void onPositionChanged(long position) {
        updateCountdown(position);
        // A position of zero means the countdown ran out: the user is told no answer came, the
        // same cancel event as the button is posted, and the controller is reset without switching
        // views.
        if (position == 0) {
            ContextHelper.showToastFromResource(R.string.pk_invite_no_request, Toast.LENGTH_LONG);
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextPair(userId, String.valueOf(selectedUser.getUid())));
            resetCall(false);
        }
    }

    @Override
    public void onUserInvited(LivePKInviteListModule.ListBean.UserBean viewerInfoBean) {
        // Shows the calling view for the invited user, then moves the controller to the stored
        // invite type.
        showCalling(viewerInfoBean.getNickname(), viewerInfoBean.getAvatar());
        if (callController != null) {
            callController.seekTo(inviteType);
        }
    }

}
