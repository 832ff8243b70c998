/*
 * Shows an incoming mic invite with the sender's avatar and nickname, a live countdown on the
 * decline button, and accept and decline actions that both report to a presenter. Accepting first
 * runs a chain of runtime permission requests, each callback starting the next request. The accept
 * call reaches the presenter only after every request in the chain is granted. The presenter must
 * be supplied before the dialog builds its views, because the lifecycle observer, initData and the
 * click handlers all read it.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.contract.ChatRoomDataCallback;
import app.contract.LongCallback;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MicInviteDialog extends BaseDialogFragment implements View.OnClickListener, LongCallback {

    private ImageView avatarView;
    private TextView acceptButton;
    private TextView refuseButton;
    private TextView nicknameView;

    /**
     * Read from the "Type" argument in initControls. 0 selects the record-audio then storage
     * chain, and any other value puts a camera request in front. The same value is passed back to
     * the presenter on accept or refuse.
     */
    private int inviteType;
    /**
     * Set through setPresenter or setInvitePresenter and dereferenced without a null check in
     * initData and onClick.
     */
    private ChatRoomDataCallback presenter;

    /**
     * Last step of the type-0 chain: the presenter hears of acceptance only when the callback
     * reports STORAGE as granted. A denial ends the chain with nothing sent.
     */
    private void onStoragePermissionGranted(EPermission permission, boolean granted, boolean neverAsked) {
        if (permission == EPermission.STORAGE && granted) {
            presenter.acceptInvite(this.inviteType);
        }
    }

    /**
     * Middle step of the type-0 chain. The storage request is made only after record audio is
     * granted, and getContext must be an Activity for the cast to succeed.
     */
    private void onRecordAudioPermissionGranted(EPermission permission, boolean granted, boolean neverAsked) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request((Activity) getContext(), EPermission.STORAGE,
                            (p, g, n) -> onStoragePermissionGranted(p, g, n));
        }
    }

    /**
     * Last step of the camera chain, so it is reached only after camera and record audio were both
     * granted.
     */
    private void onStorageAfterRecord(EPermission permission, boolean granted, boolean neverAsked) {
        if (permission == EPermission.STORAGE && granted) {
            presenter.acceptInvite(this.inviteType);
        }
    }

    /**
     * Second step of the camera chain. Camera is already granted here, and a record-audio denial
     * stops the chain before storage is asked.
     */
    private void onRecordAudioAfterCamera(EPermission permission, boolean granted, boolean neverAsked) {
        if (permission == EPermission.RECORD_AUDIO && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request((Activity) getContext(), EPermission.STORAGE,
                            (p, g, n) -> onStorageAfterRecord(p, g, n));
        }
    }

    /**
     * First callback of the non-zero invite path, which leads to record audio and then storage.
     */
    private void onCameraPermissionGranted(EPermission permission, boolean granted, boolean neverAsked) {
        if (permission == EPermission.CAMERA && granted) {
            ProgramControllerHelper.getController().getPermissionExecutor()
                    .request((Activity) getContext(), EPermission.RECORD_AUDIO,
                            (p, g, n) -> onRecordAudioAfterCamera(p, g, n));
        }
    }

    /**
     * The bundle is left empty, so initControls reads "Type" as its default 0 and the type-0
     * permission path applies.
     */
    public static MicInviteDialog newInstance() {
        Bundle args = new Bundle();
        MicInviteDialog fragment = new MicInviteDialog();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mic_invite_info;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return this.presenter;
    }

    @Override
    protected void initData() {
        // With no data, the views stay blank and onViewBound is never called. Uses views that
        // initControls must already have bound.
        if (this.presenter.getData() != null) {
            ChatRoomData data = this.presenter.getData();
            String avatar = data.getSend().getAvatar();
            String nickname = data.getSend().getNickname();
            Context context = getContext();
            // A detached fragment has no context, so the avatar load is skipped while the nickname
            // is still set. The placeholder shows while loading and again if the load fails.
            if (context != null) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap()
                        .load(avatar).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                ).error(R.drawable.ic_head_portrait_placeholder_figure)).into(new BitmapImageViewTarget(this.avatarView));
            }
            this.nicknameView.setText(nickname);
            // Called only once the avatar request and the nickname text are in place.
            this.presenter.onViewBound();
        }
    }

    @Override
    public void dismissInvite() {
        // Unlike dismiss, dismissAllowingStateLoss does not throw when the host has already saved
        // its state.
        dismissAllowingStateLoss();
    }

    public void setInvitePresenter(ChatRoomDataCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initControls(View contentView) {
        if (getArguments() != null) {
            this.inviteType = getArguments().getInt("Type", 0);
        }
        this.nicknameView = contentView.findViewById(R.id.tvNickname);
        this.avatarView = contentView.findViewById(R.id.ivAvatar);
        this.refuseButton = contentView.findViewById(R.id.tvRefuse);
        this.acceptButton = contentView.findViewById(R.id.tvAccept);
        this.refuseButton.setOnClickListener(this);
        this.acceptButton.setOnClickListener(this);
    }

    @Override
    public void updateCountdown(long seconds) {
        // At 0 the invite has expired: a toast is shown and the dialog closes. Any other value,
        // negatives included, is formatted into the decline label. For example, 12 fills the
        // decline_format placeholder with 12.
        if (seconds == 0) {
            ContextHelper.showToastFromResource(R.string.invite_expired, Toast.LENGTH_LONG);
            dismissAllowingStateLoss();
        } else {
            this.refuseButton.setText(String.format(ContextHelper.getString(R.string.decline_format), seconds));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvRefuse) {
            // Refusing needs no permission, and the dialog is not dismissed here.
            this.presenter.refuseInvite(this.inviteType);
        } else if (id == R.id.tvAccept) {
            // Audio invites need audio and storage; other invites need camera first as well.
            if (this.inviteType == 0) {
                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity) getContext(), EPermission.RECORD_AUDIO, (p, g, n) -> onRecordAudioPermissionGranted(p, g, n));
            } else {
                ProgramControllerHelper.getController().getPermissionExecutor().request((Activity) getContext(), EPermission.CAMERA, (p, g, n) -> onCameraPermissionGranted(p, g, n));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back presses and outside touches cannot close it. It ends only through the
            // countdown, dismissInvite or other code that dismisses it.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            // Gravity.CENTER is set on both the window and its attributes. The size wraps the
            // content in both dimensions.
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a ChatRoomDataCallback throws ClassCastException here.
        setInvitePresenter((ChatRoomDataCallback) presenter);
    }
}
