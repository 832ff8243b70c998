/*
 * Shows a bottom-anchored action panel for a live audio session and turns most taps into events on
 * the default EventBus. initControls looks up the views, registers this dialog as their click
 * listener and picks either the task entry or its empty placeholder from the "Type" argument.
 * initData reads views found there, so it must run afterwards; it syncs the mute icon with the
 * shared mic state in HPChatContextHelper and shows or hides the lucky-number entry from the
 * ClientSwitch config. The presenter arrives through setPresenter or bindPresenter, and
 * createLifecycleObserver hands that same presenter back; setChatCount drives the unread badge.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.apollo.entities.ClientSwitch;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;

import org.greenrobot.eventbus.EventBus;

import app.apollo.ApolloConfig;

import app.contract.LivePushActionPresenter;
import contract.LivePushActionView;

import events.IntValueHolder;
import events.MessageEmptyHolder;

public class AudioPushActionDialog extends BaseDialogFragment implements View.OnClickListener, LivePushActionView {
    /**
     * Null until setPresenter or bindPresenter runs; createLifecycleObserver returns it as is, so
     * before binding the observer is null.
     */
    private LivePushActionPresenter presenter;
    private ImageView muteIcon;
    private View chatMessageView;
    private View taskView;
    private View muteView;
    private View emptyTaskView;
    private View adminView;
    private TextView chatNumText;
    private View welcomeView;
    private View charmExchangeView;
    private View luckyNumView;

    public static AudioPushActionDialog newInstance() {
        Bundle args = new Bundle();
        AudioPushActionDialog fragment = new AudioPushActionDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_audio_push_action;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
        updateMuteIcon();

        // When the config is missing, the lucky-number entry keeps whatever visibility the layout
        // gives it.
        ClientSwitch config = (ClientSwitch) ApolloConfig.getInstance().getConfig(ClientSwitch.class);
        if (config != null) {
            // Any nonzero luckyNum_state maps to 1: state 0 hides the entry, while 1 or 3 shows
            // it.
            int display = config.getLuckyNum_state() == 0 ? 0 : 1;
            luckyNumView.setVisibility(display == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void updateMuteIcon() {
        // The icon follows the current state: an unmuted mic shows the unmute drawable and a muted
        // one shows the mute drawable.
        muteIcon.setImageResource(!HPChatContextHelper.getInstance().isMicMuted() ? R.drawable.ic_live_self_unmute_new : R.drawable.ic_live_self_mute_new);
    }

    public void bindPresenter(LivePushActionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initControls(View view) {
        muteIcon = view.findViewById(R.id.ivMute);
        chatMessageView = view.findViewById(R.id.viewChatMessage);
        muteView = view.findViewById(R.id.viewMute);
        taskView = view.findViewById(R.id.viewTask);
        emptyTaskView = view.findViewById(R.id.viewEmptyTask);
        adminView = view.findViewById(R.id.viewAdmin);
        chatNumText = view.findViewById(R.id.tvChatNum);
        welcomeView = view.findViewById(R.id.viewWelcome);
        charmExchangeView = view.findViewById(R.id.viewCharmExchange);
        luckyNumView = view.findViewById(R.id.viewLuckyNum);
        // Seven views route taps to onClick; emptyTaskView and chatNumText get no listener.
        taskView.setOnClickListener(this);
        chatMessageView.setOnClickListener(this);
        muteView.setOnClickListener(this);
        adminView.setOnClickListener(this);
        welcomeView.setOnClickListener(this);
        charmExchangeView.setOnClickListener(this);
        luckyNumView.setOnClickListener(this);


        // With the empty bundle from newInstance, "Type" reads false, so the task entry is hidden
        // and the placeholder shown unless a caller stores true there.
        if (getArguments() != null) {
            boolean enable = getArguments().getBoolean("Type", false);
            if (enable) {
                taskView.setVisibility(View.VISIBLE);
                emptyTaskView.setVisibility(View.GONE);
            } else {
                taskView.setVisibility(View.GONE);
                emptyTaskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Selection changes have no effect on this panel.
     */
    @Override
    public void onSelectionChanged(int selected) {

    }

    @Override
    public void setChatCount(int number) {
        // Zero or negative counts hide the badge; 7 shows it with the text "7".
        if (number > 0) {
            chatNumText.setVisibility(View.VISIBLE);
            chatNumText.setText(String.valueOf(number));
        } else {
            chatNumText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch posts its own IntValueHolder code or acts locally; admin, welcome and
        // lucky-number also close the panel, while chat, task, mute and charm exchange leave it
        // open.
        int viewId = v.getId();
        if (viewId == R.id.viewChatMessage) {
            EventBus.getDefault().post(new IntValueHolder(18));
        } else if (viewId == R.id.viewTask) {
            EventBus.getDefault().post(new IntValueHolder(1));
        } else if (viewId == R.id.viewMute) {
            // Order matters: the shared mic flag flips first, so updateMuteIcon reads the new
            // state before listeners receive the MessageEmptyHolder event.
            HPChatContextHelper.getInstance().setMicMuted(!HPChatContextHelper.getInstance().isMicMuted());
            updateMuteIcon();
            EventBus.getDefault().post(new MessageEmptyHolder());
        } else if (viewId == R.id.viewAdmin) {
            EventBus.getDefault().post(new IntValueHolder(11));
            dismiss();
        } else if (viewId == R.id.viewWelcome) {
            EventBus.getDefault().post(new IntValueHolder(9));
            dismiss();
        } else if (viewId == R.id.viewCharmExchange) {
            // The charm exchange dialog goes into this fragment's child manager, and its callback
            // only dismisses that dialog itself.
            CharmExchangeDialog dialog = CharmExchangeDialog.newInstance();
            dialog.setCallback(dialog::dismiss);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog,
                    "DialogCharmExchange");
        } else if (viewId == R.id.viewLuckyNum) {
            EventBus.getDefault().post(new IntValueHolder(20));
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup needs both the dialog and its window; if either is null the default
        // placement stays.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
                WindowManager.LayoutParams params = window.getAttributes();
                // A dimAmount of 0 leaves the screen behind undimmed; the panel then spans full
                // width, wraps its height and sits at the bottom.
                params.dimAmount = 0;
                window.setAttributes((android.view.WindowManager.LayoutParams) params);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter of any other type fails here with ClassCastException.
        bindPresenter((LivePushActionPresenter) presenter);
    }
}
