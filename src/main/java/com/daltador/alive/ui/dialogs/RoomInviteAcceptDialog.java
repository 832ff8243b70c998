/*
 * Shows a centered dialog that asks the user to accept or refuse an invite to a chat room, driven
 * by a LiveSizeView presenter bound through setPresenter or bindPresenter. setData must supply the
 * room and callback before the view is built, because initData reads the room to set the title and
 * to start the presenter's countdown. Accepting requests the record audio permission, then
 * storage, and only when both are granted asks the presenter to accept. The presenter reports back
 * through updateCountdown, onInviteAgreed and onInviteRefused, which close the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.contract.RoomInviteAcceptView;
import app.contract.LiveSizeView;

public class RoomInviteAcceptDialog extends BaseDialogFragment implements RoomInviteAcceptView, View.OnClickListener {
    private AcceptCallback callback;
    /**
     * Set only by setData; initData reads it without a null check, so setData must run before the
     * view is created.
     */
    private ChatRoomData chatRoom;
    private TextView acceptView;
    private TextView refuseView;
    private TextView titleView;
    /**
     * Registered as an observer of this dialog's lifecycle in bindPresenter, so it follows the
     * dialog's lifecycle.
     */
    private LiveSizeView presenter;

    // Handles storage permission result
    private void onStoragePermissionResult(EPermission permission, boolean granted, boolean hasPermanentlyDenied) {
        // A denial, permanent or not, does nothing, and the dialog stays open until the countdown
        // ends or the user refuses.
        if (permission == EPermission.STORAGE && granted) {
            // Sends the party id and the inviting user's uid to the presenter.
            this.presenter.acceptInvite(this.chatRoom.getUser_party().getId(), this.chatRoom.getUser_party().getMic_invite().getUid());
        }
    }

    // Handles record audio permission result
    private void onRecordAudioPermissionResult(EPermission permission, boolean granted, boolean hasPermanentlyDenied) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            // Storage is requested only inside the audio result, so the two prompts come one after
            // the other and never together.
            ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.STORAGE, (permission2, granted2, hasPermanentlyDenied2) ->
                onStoragePermissionResult(permission2, granted2, hasPermanentlyDenied2));
        }
    }

    // Creates a new instance of RoomInviteAcceptDialog
    public static RoomInviteAcceptDialog newInstance() {
        Bundle args = new Bundle();
        RoomInviteAcceptDialog dialog = new RoomInviteAcceptDialog();
        // An empty arguments bundle; the room data arrives through setData instead.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_invite_accept;
    }

    @Override
    protected void initData() {
        // Set the title text based on the invitation type
        if (this.chatRoom.getUser_party().getUid() == this.chatRoom.getUser_party().getMic_invite().getUid()) {
            // The format fills in the sender's nickname and then the role string.
            this.titleView.setText(String.format(ContextHelper.getString(R.string.room_accept_tip), this.chatRoom.getSend().getNickname(), ContextHelper.getString(R.string.host)));
        } else {
            this.titleView.setText(String.format(ContextHelper.getString(R.string.room_accept_tip), this.chatRoom.getSend().getNickname(), ContextHelper.getString(R.string.Administrator)));
        }
        // The presenter counts down from the invite's value and reports each step through
        // updateCountdown.
        this.presenter.startCountdown(this.chatRoom.getUser_party().getMic_invite().getCountdown());
    }

    // Sets the room data and the callback for accepting the invitation
    public void setData(ChatRoomData chatRoom, AcceptCallback callback) {
        this.callback = callback;
        this.chatRoom = chatRoom;
    }

    // Binds the presenter to the dialog
    public void bindPresenter(LiveSizeView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View view) {
        this.titleView = view.findViewById(R.id.tvTitle);
        this.acceptView = view.findViewById(R.id.viewAccept);
        this.refuseView = view.findViewById(R.id.viewRefuse);
        this.acceptView.setOnClickListener(this);
        this.refuseView.setOnClickListener(this);
    }

    @Override
    public void updateCountdown(long seconds) {
        // Only zero closes the dialog; dismissAllowingStateLoss lets it close even if the
        // presenter reports after the host's state was saved.
        if (seconds == 0) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onInviteAgreed(EmptyModule data) {
        // Handles the result of accepting the invitation
        if (HttpStatusHelp.isSuccess(data) && this.callback != null) {
            this.callback.onAccept();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Clicks before setData has supplied a room are ignored.
        if (this.chatRoom == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.viewAccept) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, hasPermanentlyDenied) ->
                onRecordAudioPermissionResult(permission, granted, hasPermanentlyDenied));
        } else if (viewId == R.id.viewRefuse) {
            // Refuse does not close the dialog here; closing is left to onInviteRefused or the
            // countdown.
            this.presenter.refuseInvite(this.chatRoom.getUser_party().getId(), this.chatRoom.getUser_party().getMic_invite().getUid());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so no window exists to
        // adjust.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Center the dialog
        window.setGravity(Gravity.CENTER);
        // Gravity.CENTER is set both on the window and in its attributes.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Full width and content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter arrives as an Object and is cast, so anything but a LiveSizeView throws
        // ClassCastException.
        bindPresenter((LiveSizeView) presenter);
    }

    @Override
    public void onInviteRefused() {
        // Closes once the presenter confirms the refusal.
        dismissAllowingStateLoss();
    }

    public interface AcceptCallback {
        void onAccept();
    }
}
