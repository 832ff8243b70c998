/*
 * Shows a user's profile, falling back to the signed-in user when no id is passed, and can overlay
 * a badge that opens ActivityLivePlay or ActivityRoom for the user's trace target. On load it
 * builds a ProfileMainPresenter, shows a full-screen fragment and starts the presenter. The
 * presenter reports back through setPresenter, then through onModuleLoaded/showProfile or onError.
 * onModuleLoaded decides whether to attach the badge and then shows the profile fragment with the
 * loaded module. While alive, the activity also receives CommonTipEvent from the EventBus.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ProfileFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ProfileMainPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.daltador.alive.ui.fragments.ProfileFragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.contract.BaseModuleCallback;
import app.contract.RefreshView;

public class ActivityProfile extends HPLifecycleActivityBase implements BaseModuleCallback {
    private FrameLayout container;
    /**
     * Badge view, inflated once; it is added to the container only when the loaded profile meets
     * the trace conditions, and the close button removes it again.
     */
    private View traceView;
    private ImageView closeView;
    private String userId;
    /**
     * Assigned only through setPresenter/bindPresenter, never directly in onLoadContent.
     */
    private RefreshView presenter;

    /**
     * The "UserId" extra is read back in onLoadContent; a null or empty value there means the
     * signed-in user's own profile is shown.
     */
    public static Intent createIntentWithUserId(Context context, String UserId) {
        Intent intent = new Intent(context, ActivityProfile.class);
        intent.putExtra("UserId", UserId);
        return intent;
    }

    /**
     * No "UserId" extra is set, so onLoadContent resolves to the signed-in user's id.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityProfile.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_profile);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        Intent intent = getIntent();
        String account = intent.getStringExtra("UserId");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as absent, so either case
        // uses the session user's id.
        userId = TextUtils.isEmpty(account) ? getAccount().getProfile().getUserId() : account;

        container = findViewById(R.id.viewContainer);
        // Inflated with no parent, so it is not attached yet; its position is set by the layout
        // params built in onModuleLoaded.
        traceView = LayoutInflater.from(this).inflate(R.layout.layout_profile_where, null);
        closeView = traceView.findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only detaches the badge; the view object is kept in traceView.
                container.removeView(traceView);
            }
        });
        // The constructed object is not kept here; the presenter field is filled only via
        // setPresenter, so the start() call below requires that to have happened by then.
        new ProfileMainPresenter(this, getAccount(), userId);
        showFragment("full_screen_fragment");
        presenter.start();
        // Paired with the unregister in onDestroy; registration comes last, after the screen and
        // presenter are set up.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode lets the dialog be added to the fragment manager directly, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCommonTipEvent(CommonTipEvent event) {
        TipSureCancelDialog dialog = TipSureCancelDialog.newInstanceExtra(event.getData());
        dialog.setSureListener(this::onSureConfirmed);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    private void onSureConfirmed() {
        // 什么也不处理
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext profile) {
        super.onResumeWithEnvironment(profile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError() {
        // Any load failure reported by the presenter closes this screen.
        finishWithTransition();
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((RefreshView)presenter);
    }

    public void bindPresenter(RefreshView presenter) {
        this.presenter = presenter;
        // Registers the presenter as a lifecycle observer, so it receives this activity's
        // lifecycle callbacks.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onModuleLoaded(BaseModule baseModule) {
        // Any module that is not a UserProfileModule leaves infoBean null, so no badge is added,
        // but the profile fragment below is still shown with that module.
        UserProfileModule.InfoBean infoBean = null;
        if (baseModule instanceof UserProfileModule) {
            infoBean = ((UserProfileModule) baseModule).getInfo();
        }

        // The badge needs all of these: info present, user_state present, is_trace true and
        // trace_id above 0; for example, trace_id 0 shows no badge even if is_trace is true.
        if (infoBean != null && infoBean.getUser_state() != null && infoBean.getUser_state().isIs_trace() && infoBean.getUser_state().getTrace_id() > 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the badge in the bottom-end corner of the container, 40dp above the bottom
            // edge and 10dp in from the end edge.
            layoutParams.bottomMargin = (int) (My.Device.dpToPixels(40));
            layoutParams.setMarginEnd((int) (My.Device.dpToPixels(10)));
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            container.addView(traceView, layoutParams);
            // A final copy so the anonymous click listener can capture it.
            final UserProfileModule.InfoBean finalInfoBean = infoBean;
            traceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace type 1 with a positive trace id opens the live player with the trace
                    // FLV address, the trace id and the user's avatar, with every boolean option
                    // false.
                    if (finalInfoBean.getUser_state().getTrace_id() > 0 && finalInfoBean.getUser_state().getTrace_type() == 1) {
                        // If either flag is set, a toast is shown and nothing is opened; the same
                        // check guards the type 2 branch.
                        if (HPChatContextHelper.getInstance().isVipFlag() || HPChatContextHelper.getInstance().isSound()) {
                            ContextHelper.showToastFromResource(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                            return;
                        }



                        startActivityWithTransition(act -> {
                            return ActivityLivePlay.createLivePlayIntentWithFlags5(ActivityProfile.this, finalInfoBean.getUser_state().getTrace_play_flv(), finalInfoBean.getUser_state().getTrace_id(), finalInfoBean.getAvatar(), false, false, false, false, false);
                        });

                    } else if (finalInfoBean.getUser_state().getTrace_roomid() > 0 && finalInfoBean.getUser_state().getTrace_type() == 2) {
                        if (HPChatContextHelper.getInstance().isSound() || HPChatContextHelper.getInstance().isVipFlag()) {
                            ContextHelper.showToastFromResource(R.string.operation_not_supported, Toast.LENGTH_SHORT);
                            return;
                        }

                        // Permissions are asked in sequence: storage is requested only after
                        // record-audio comes back fully granted, and the room opens only when both
                        // are granted. Any denial just stops the chain without a message.
                        ProgramControllerHelper.getController().getPermissionExecutor().request(ActivityProfile.this
                                , EPermission.RECORD_AUDIO, (permission, isAllPermission, canPrint) -> {

                                    if (permission == EPermission.RECORD_AUDIO && isAllPermission) {
                                        ProgramControllerHelper.getController().getPermissionExecutor().request(ActivityProfile.this
                                                , EPermission.STORAGE, (permission1, isAllPermission1, canPrint1) -> {

                                                    if (permission1 == EPermission.STORAGE && isAllPermission1) {
                                                        startActivity(ActivityRoom.createRoomIntent(
                                                                ActivityProfile.this
                                                                , finalInfoBean.getUser_state().getTrace_id()
                                                                , finalInfoBean.getUser_state().getTrace_roomid()));
                                                    }
                                                });
                                    }
                                });
                    }
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putString("UserId", userId);

        // When showFragmentWithArgs returns false, the module is not handed to any fragment.
        boolean shown = showFragmentWithArgs("profile_fragment", bundle);
        if (shown) {
            ((ProfileFragment) getCurrentFragment()).setProfileModule(baseModule);
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ProfileFactory(getSupportFragmentManager());
    }

    @Override
    public void showProfile(BaseModule module) {
        // Shares one code path with onModuleLoaded, so both entry points handle the badge and the
        // fragment the same way.
        onModuleLoaded(module);
    }
}
