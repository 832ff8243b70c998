/*
 * Bottom-sheet dialog with one checkbox that turns the user's video chat setting on or off through
 * a LiveToggleView presenter. initControls creates VideoChatSettingPresenter with this view and
 * the "UserId" argument, and initData asks the presenter for the user's own profile, so
 * setPresenter must have run in between. onUserSelfLoaded then shows the controls with the stored
 * setting. Clicks undo the checkbox's own toggle and request the change, and onVideoChatEdited
 * sets the checkbox, updates HPMicStatusHelper and posts EventBus events from the result.
 */
package com.daltador.alive.ui.dialogs;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.VideoChatSettingPresenter;

import events.DialogHolder;
import events.IndexHolder;

import app.contract.LiveToggleView;
import app.contract.VideoChatEditView;

public class VideoChatSettingDialog extends BaseDialogFragment implements VideoChatEditView, View.OnClickListener {
    private CheckBox micCheckBox;
    private LiveToggleView presenter;

    private View controlView;
    private View progressView;

    /**
     * Stores the id under "UserId" and the number under "LiveUid".
     */
    public static VideoChatSettingDialog newInstance(String attribute, int uid) {
        Bundle args = new Bundle();
        VideoChatSettingDialog fragment = new VideoChatSettingDialog();
        args.putString("UserId", attribute);
        args.putInt("LiveUid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_setting;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return this.presenter;
    }

    @Override
    protected void initControls(View view) {
        // Stays empty when the dialog has no arguments.
        String args = "";
        if (getArguments() != null) {
            args = getArguments().getString("UserId");
        }
        new VideoChatSettingPresenter(this, args);
        micCheckBox = view.findViewById(R.id.cbVideoChat);
        controlView = view.findViewById(R.id.viewControl);
        progressView = view.findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        this.presenter.fetchUserSelf();
    }

    @Override
    public void setPresenter(LiveToggleView presenter) {
        this.presenter = presenter;
        // Registered as a lifecycle observer so the presenter follows this dialog's lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Toggles only the progress view; controlView is made visible separately once data
        // arrives.
        this.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserSelfLoaded(BaseModule module) {
        // Expects the presenter to pass a UserSelfModule here; another type throws
        // ClassCastException.
        UserSelfModule userSelfModule = (UserSelfModule) module;
        controlView.setVisibility(View.VISIBLE);
        micCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_multi_open());
        // The listener is attached only after the current value is loaded, so the box cannot be
        // toggled before its real state is known.
        micCheckBox.setOnClickListener(this);
    }


    @Override
    public void onVideoChatAllowClose() {
        // Called once turning off has been allowed, to send the disabled setting.
        presenter.updateVideoChatEnabled(false);
    }

    @Override
    public void onVideoChatEdited(VideoChatEditModule module, boolean enabled) {
        // A null live_multi result is treated as off: the mic flags are cleared and the same
        // IndexHolder event as turning off is posted, while the checkbox still follows the
        // requested value.
        if (module.getLive_multi() != null) {
            HPMicStatusHelper.getInstance().setConnecting(enabled);
            HPMicStatusHelper.getInstance().setRecording(enabled);
            if (enabled) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, module.getLive_multi()));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(3));
            }
            // The checkbox is set only from the result, which completes the undo done in onClick.
            micCheckBox.setChecked(enabled);
        } else {
            HPMicStatusHelper.getInstance().setConnecting(false);
            HPMicStatusHelper.getInstance().setRecording(false);
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(3));
            micCheckBox.setChecked(enabled);
        }
    }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles itself before onClick runs, so isChecked holds the new state. It is
        // reverted here and set for real in onVideoChatEdited.
        int id = view.getId();
        if (id == R.id.cbVideoChat) {
            if (!micCheckBox.isChecked()) {
                micCheckBox.setChecked(true);
                // Turning off goes through a DialogHolder event carrying this dialog. onVideoChatAllowClose
                // performs the update.
                org.greenrobot.eventbus.EventBus.getDefault().post(new DialogHolder(this));
            } else {
                micCheckBox.setChecked(false);
                SharedPreferences prefs = ContextHelper.getPrefs();
                // The tip dialog is shown only the first time the mic is opened.
                if (!prefs.getBoolean("hasPopupOpenMic", false)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("hasPopupOpenMic", true);
                    editor.apply();
                    FirstOpenTipDialog dialog = FirstOpenTipDialog.newInstance();
                    dialog.setOnSureListener(new FirstOpenTipDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            VideoChatSettingDialog.this.presenter.updateVideoChatEnabled(true);
                        }
                    });
                    FragmentAddUtils.addFragmentDialog(
                            getHostActivity().getSupportFragmentManager(),
                            dialog,
                            "dialog_video_chat_setting"
                    );
                } else {
                    // Later opens skip the tip and change the setting directly.
                    presenter.updateVideoChatEnabled(true);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set up after super.onStart, once the dialog window exists: bottom gravity, sheet
        // animation, transparent background, no dimming, full width and wrap-content height.
        if (this.getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = this.getDialog().getWindow();

                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0;
                window.setAttributes(params);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
