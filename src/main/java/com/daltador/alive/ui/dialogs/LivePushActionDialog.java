/*
 * A bottom action panel for a live broadcast. The Type and Event arguments and a remote
 * ClientSwitch setting decide which entries are shown. Most taps post an EventBus event for other
 * screens to act on, and some of them also close the panel. Others open child dialogs for beauty,
 * charm exchange or stickers. The mute entry flips a flag on the shared HPChatContextHelper
 * singleton and redraws its icon from that flag. onCount drives the unread badge.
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
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.presenter.LiveBeautyPresenter;

import app.apollo.ApolloConfig;

import app.contract.LivePlayActionView;
import app.contract.LivePushActionPresenter;

import events.IntValueHolder;
import events.MessageEmptyHolder;
import events.PlaceholderEpsilon;

import org.greenrobot.eventbus.EventBus;

public class LivePushActionDialog extends BaseDialogFragment implements View.OnClickListener, LivePlayActionView {

    private TextView chatNumLabel;
    private ImageView cameraIcon;
    private ImageView taskIcon;
    private ImageView muteIcon;
    private TextView muteLabel;
    private ImageView activeIcon;
    private ImageView primeIcon;

    private View chatMessageView;
    private View cameraView;
    private View taskView;
    private View muteView;
    private View activeView;
    private View primeView;
    private View welcomeView;
    private View adminView;
    private View beautyView;
    private View charmExchangeView;
    private View stickersView;
    private View luckyNumView;

    /**
     * Read from the arguments in initData, defaulting to 1. If there are no arguments it stays 0
     * and goes to the final else branch.
     */
    private int type;
    private int count;
    /**
     * When true, the stickers entry is hidden.
     */
    private boolean hasEvent;


    private LivePushActionPresenter presenter;

    public static LivePushActionDialog newInstance(int type, boolean hasEvent) {
        Bundle args = new Bundle();
        LivePushActionDialog fragment = new LivePushActionDialog();
        args.putInt("Type", type);
        args.putBoolean("Event", hasEvent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_push_action;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    /**
     * Works on the views found in initControls, so those must already be bound when this runs.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 1);
            count = getArguments().getInt("Count", 0);
            hasEvent = getArguments().getBoolean("Event", false);
        }

        // Type 1 and any other value except 2 hide the same seven entries. Type 2 shows chat,
        // camera, task, mute and beauty, but still hides prime and active. Welcome, admin and
        // charm exchange are never changed here and keep their layout visibility.
        if (type == 1) {
            chatMessageView.setVisibility(View.GONE);
            cameraView.setVisibility(View.GONE);
            taskView.setVisibility(View.GONE);
            muteView.setVisibility(View.GONE);
            primeView.setVisibility(View.GONE);
            beautyView.setVisibility(View.GONE);
            activeView.setVisibility(View.GONE);
        } else if (type == 2) {
            chatMessageView.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.VISIBLE);
            taskView.setVisibility(View.VISIBLE);
            muteView.setVisibility(View.VISIBLE);
            beautyView.setVisibility(View.VISIBLE);
            primeView.setVisibility(View.GONE);
            activeView.setVisibility(View.GONE);
        } else {
            chatMessageView.setVisibility(View.GONE);
            cameraView.setVisibility(View.GONE);
            taskView.setVisibility(View.GONE);
            beautyView.setVisibility(View.GONE);
            muteView.setVisibility(View.GONE);
            primeView.setVisibility(View.GONE);
            activeView.setVisibility(View.GONE);
        }

        if (hasEvent)
            stickersView.setVisibility(View.GONE);
        else
            stickersView.setVisibility(View.VISIBLE);



        // If no ClientSwitch is loaded, the lucky number entry keeps its visibility from the
        // layout.
        ClientSwitch clientSwitch = (ClientSwitch) ApolloConfig.getInstance().getConfig(ClientSwitch.class);

        if (clientSwitch != null) {

            // For example, state 1 with type 1 hides the entry, state 1 with type 2 shows it, and
            // state 0 hides it for every type.
            int visible = clientSwitch.getLuckyNum_state();

            // State 2 shows the lucky number entry always, state 1 only for type 2
            boolean needLottery = visible == 2 || (visible == 1 && type == 2);

            luckyNumView.setVisibility(needLottery ? View.VISIBLE : View.GONE);
        }

        // Brings the icon in line with the shared flag, which may have been changed before this
        // panel opened.
        updateMuteIcon();
    }

    /**
     * A true isLoaded flag selects the mute drawable and false selects the unmute one. This is
     * public so the icon can be redrawn from outside.
     */
    public void updateMuteIcon() {
        muteIcon.setImageResource(HPChatContextHelper.getInstance().isLoaded() ? R.drawable.ic_live_self_mute_new :
                R.drawable.ic_live_self_unmute_new);
    }

    @Override
    public void setPresenter(Object presenter) {
        assignPresenter((LivePushActionPresenter) presenter);
    }

    public void assignPresenter(LivePushActionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * All twelve entry views send their taps to onClick, which tells them apart by view id.
     */
    @Override
    protected void initControls(View view) {
        cameraIcon = view.findViewById(R.id.ivCamera);
        taskIcon = view.findViewById(R.id.ivTask);
        muteIcon = view.findViewById(R.id.ivMute);
        activeIcon = view.findViewById(R.id.ivActive);
        primeIcon = view.findViewById(R.id.ivPrime);
        muteLabel = view.findViewById(R.id.tvMute);
        chatMessageView = view.findViewById(R.id.viewChatMessage);
        cameraView = view.findViewById(R.id.viewCamera);
        activeView = view.findViewById(R.id.viewActive);
        muteView = view.findViewById(R.id.viewMute);
        primeView = view.findViewById(R.id.viewPrime);
        taskView = view.findViewById(R.id.viewTask);
        welcomeView = view.findViewById(R.id.viewWelcome);
        adminView = view.findViewById(R.id.viewAdmin);
        chatNumLabel = view.findViewById(R.id.tvChatNum);
        beautyView = view.findViewById(R.id.viewBeauty);
        charmExchangeView = view.findViewById(R.id.viewCharmExchange);
        stickersView = view.findViewById(R.id.viewStickers);
        luckyNumView = view.findViewById(R.id.viewLuckyNum);



        activeView.setOnClickListener(this);
        primeView.setOnClickListener(this);
        taskView.setOnClickListener(this);
        chatMessageView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        muteView.setOnClickListener(this);
        welcomeView.setOnClickListener(this);
        adminView.setOnClickListener(this);
        beautyView.setOnClickListener(this);
        charmExchangeView.setOnClickListener(this);
        stickersView.setOnClickListener(this);
        luckyNumView.setOnClickListener(this);
    }

    @Override
    public void onStatusChanged(int callbackType) {

    }

    /**
     * Despite its name, the argument is shown as the badge count. Any value of zero or less hides
     * the badge, and for example 5 shows "5".
     */
    @Override
    public void onCount(int callbackType) {
        if (callbackType > 0) {
            chatNumLabel.setVisibility(View.VISIBLE);
            chatNumLabel.setText(String.valueOf(callbackType));
        } else
            chatNumLabel.setVisibility(View.GONE);
    }

    /**
     * Branches on the tapped view id. Active, welcome, admin and lucky number close the panel
     * after posting, while the other entries leave it open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewChatMessage) {
            EventBus.getDefault().post(new IntValueHolder(18));
        } else if (v.getId() == R.id.viewCamera) {
            // The camera tap is ignored while a mic connection is in progress and the chat is not
            // in video mode.
            if (HPMicStatusHelper.getInstance().isConnecting() && !VideoChatManager.getInstance().isVideo()) {
                return;
            }
            EventBus.getDefault().post(new PlaceholderEpsilon());
        } else if (v.getId() == R.id.viewTask) {
            EventBus.getDefault().post(new IntValueHolder(1));
        } else if (v.getId() == R.id.viewMute) {
            // The flag is flipped and the icon redrawn before the event is posted, so listeners
            // read the new value.
            HPChatContextHelper.getInstance().setLoaded(!HPChatContextHelper.getInstance().isLoaded());
            updateMuteIcon();
            EventBus.getDefault().post(new MessageEmptyHolder());
        } else if (v.getId() == R.id.viewActive) {
            EventBus.getDefault().post(new IntValueHolder(3));
            dismiss();
        } else if (v.getId() == R.id.viewPrime) {
            EventBus.getDefault().post(new IntValueHolder(4));
        } else if (v.getId() == R.id.viewWelcome) {
            EventBus.getDefault().post(new IntValueHolder(9));
            dismiss();
        } else if (v.getId() == R.id.viewAdmin) {
            EventBus.getDefault().post(new IntValueHolder(11));
            dismiss();
        } else if (v.getId() == R.id.viewBeauty) {
            // Uses the same connecting and not-video guard as the camera entry.
            if (HPMicStatusHelper.getInstance().isConnecting() && !VideoChatManager.getInstance().isVideo()) {
                return;
            }
            // An existing beauty dialog found by its tag is reused rather than added twice. A new
            // LiveBeautyPresenter is still built for it on every tap.
            BeautyDialog beautyDialog = (BeautyDialog)FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "live_beauty_fragment");
            if (beautyDialog == null) {
                beautyDialog = BeautyDialog.newInstance();
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), beautyDialog, "live_beauty_fragment");
            }
            new LiveBeautyPresenter(beautyDialog);
        } else if (v.getId() == R.id.viewCharmExchange) {
            CharmExchangeDialog charmDialog = CharmExchangeDialog.newInstance();
            // The callback closes the charm exchange dialog through dismissDialog.
            charmDialog.setCallback(()->{dismissDialog(charmDialog);});
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), charmDialog, "DialogCharmExchange");
        } else if (v.getId() == R.id.viewStickers) {
            StickersDialog stickersDialog = StickersDialog.newInstance();
            // The callback holder is given the stickers dialog it belongs to.
            stickersDialog.setCallback(new StickersCallbackHolder(stickersDialog));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), stickersDialog, "DialogStickers");
        } else if (v.getId() == R.id.viewLuckyNum) {
            EventBus.getDefault().post(new IntValueHolder(20));
            dismiss();
        }
    }

    private static void dismissDialog(CharmExchangeDialog charmDialog) {
        charmDialog.dismiss();
    }

    /**
     * Same bottom-sheet window setup as the other dialogs, but the height wraps the content, so
     * hidden entries shrink the panel.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0;
                window.setAttributes(layoutParams);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
