/*
 * Shows a bottom-sheet action menu for one seat: lock it, unlock it, invite, or cancel. initData
 * reads the seat position, room id and mode from the arguments and shows exactly one of the lock
 * and unlock entries. onClick then sends the lock or unlock request through AudioRoomViewModel and
 * closes the sheet when the request answers with success or an error code. initData relies on the
 * views found in initControls, so those must be bound first.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.mvvm.AudioRoomViewModel;

import events.IntValueHolder;

public class AudioLockDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * When true only the unlock entry shows, and when false only the lock entry; read from the
     * "Type" argument and false when there are no arguments.
     */
    private boolean lockMode;
    private int seatPosition;
    /**
     * Sent with every lock and unlock request; 0 when the "LiveUid" argument is absent.
     */
    private int liveUid;
    private int userId;
    private AudioRoomViewModel audioRoomViewModel;
    private View lockView;
    private View unlockView;
    private View inviteView;
    private View cancelView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_audio_lock_action;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            userId = getArguments().getInt("UserId", 0);
            liveUid = getArguments().getInt("LiveUid", 0);
            seatPosition = getArguments().getInt("Position", 0);
            lockMode = getArguments().getBoolean("Type", false);
        }
        // Created fresh each time initData runs; it is used only for the two seat requests below.
        audioRoomViewModel = new AudioRoomViewModel();
        // Throws if initControls has not bound the two views yet. Example: Type=true hides tvLock
        // and shows tvUnLock.
        if (lockMode) {
            lockView.setVisibility(View.GONE);
            unlockView.setVisibility(View.VISIBLE);
        }
        else {
            lockView.setVisibility(View.VISIBLE);
            unlockView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initControls(View view) {
        lockView = view.findViewById(R.id.tvLock);
        unlockView = view.findViewById(R.id.tvUnLock);
        inviteView = view.findViewById(R.id.tvInvite);
        cancelView = view.findViewById(R.id.tvCancel);
        lockView.setOnClickListener(this);
        unlockView.setOnClickListener(this);
        inviteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All buttons share one throttle key
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.viewContribution, 1000)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvLock) {
            // Sends the lock request for this seat. The sheet stays open until the callback
            // reports success or an error code; a failure or a message is handed to RequestHelper
            // without closing it.
            audioRoomViewModel.lockAudio(seatPosition, liveUid, new RequestCallback() {
                @Override
                public void onErrorCode(int code) {
                    dismiss();
                }

                @Override
                public void onFailure(Object o) {
                    RequestHelper.requestData(this, o);
                }

                @Override
                public void onMessage(String message) {
                    RequestHelper.requestText(this, message);
                }

                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }
            });
        }
        else if (id == R.id.tvUnLock) {
            // Same outcomes as the lock branch, but with the unlock request.
            audioRoomViewModel.unlockAudio(seatPosition, liveUid, new RequestCallback() {
                @Override
                public void onErrorCode(int code) {
                    dismiss();
                }

                @Override
                public void onFailure(Object o) {
                    RequestHelper.requestData(this, o);
                }

                @Override
                public void onMessage(String message) {
                    RequestHelper.requestText(this, message);
                }

                @Override
                public void onSuccess(Object o) {
                    dismiss();
                }
            });
        }
        else if (id == R.id.tvInvite) {
            // Posts an IntValueHolder holding 17 on the default EventBus for whichever subscriber
            // handles it; the sheet itself stays open.
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntValueHolder(17));
        }
        else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Anchors the sheet to the bottom, full width and as tall as its content. The
            // transparent window background lets the layout's own shape show, and dimAmount 0
            // leaves the screen behind undimmed.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
