/*
 * Shows a centered, non-cancelable dialog for a room PK request, filling in the sender's avatar
 * and nickname from the presenter's ChatRoomData. The presenter arrives through setPresenter or
 * bindPresenter, which also registers it as an observer of this fragment's lifecycle. initData
 * uses the views found in initControls and the bound presenter, so both must be in place before it
 * runs. Accept and refuse clicks go to the presenter, which reports back through RefreshCallback:
 * onRefreshError writes its text into the countdown view, while onRefresh and onRefreshEnd dismiss
 * the dialog.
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

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.contract.ChatRoomDataView;
import app.contract.RefreshCallback;

/**
 * Dialog that lets the user accept or refuse a room PK request
 */

public class RoomPkAcceptDialog extends BaseDialogFragment implements View.OnClickListener, RefreshCallback {
    private TextView refuseText;
    private TextView acceptText;
    private TextView countdownText;
    private TextView nicknameText;
    private ImageView avatarImage;
    private ChatRoomDataView presenter;

    /**
     * Creates a new dialog instance
     *
     * @return A new dialog instance
     */
    public static RoomPkAcceptDialog newInstance() {
        // The bundle stays empty; no arguments are read back anywhere in this class.
        Bundle args = new Bundle();
        RoomPkAcceptDialog fragment = new RoomPkAcceptDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_accept;
    }

    @Override
    public void onRefreshEnd() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void initData() {
        acceptText.setOnClickListener(this);
        refuseText.setOnClickListener(this);
        // The presenter must be bound before this point, or these calls throw
        // NullPointerException.
        presenter.start();

        ChatRoomData chatRoomData = presenter.getData();
        // With no data, the nickname and avatar views keep their layout defaults.
        if (chatRoomData != null) {
            // Avoid displaying a real nickname if the user appears as mysterious
            if (chatRoomData.getSend().getSetting() != null && chatRoomData.getSend().getSetting().isIs_mysterious()) {
                nicknameText.setText(ContextHelper.getString(R.string.mysterious));
                avatarImage.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                com.bumptech.glide.Glide.with(this)
                        .load(chatRoomData.getSend().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(avatarImage);

                nicknameText.setText(chatRoomData.getSend().getNickname());
            }
        }
    }

    /**
     * Attaches the presenter to the view
     *
     * @param presenter The presenter for this dialog
     */
    public void bindPresenter(ChatRoomDataView presenter) {
        this.presenter = presenter;
        // The presenter then receives this fragment's lifecycle events for as long as the fragment
        // lives.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onRefreshError(String countdownText) {
        // The parameter shadows the field of the same name, so the field is reached through this.
        this.countdownText.setText(countdownText);
    }

    @Override
    protected void initControls(View rootView) {
        refuseText = rootView.findViewById(R.id.tvRefuse);
        acceptText = rootView.findViewById(R.id.tvAccept);
        countdownText = rootView.findViewById(R.id.tvCountdown);
        nicknameText = rootView.findViewById(R.id.tvNickname);
        avatarImage = rootView.findViewById(R.id.ivAvatar);
    }

    @Override
    public void onRefresh() {
        // Dismissing with state loss allowed lets the callback close the dialog even after the
        // host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from any other view are ignored.
        if (id == R.id.tvAccept) {
            presenter.accept();
        } else if (id == R.id.tvRefuse) {
            presenter.refuse();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window styling is skipped when there is no dialog or window yet.
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        Window window = getDialog().getWindow();
        // Back presses and outside touches cannot close the dialog. Only onRefresh or onRefreshEnd
        // dismiss it.
        getDialog().setCancelable(false);

        window.setGravity(Gravity.CENTER);
        // A transparent window background and zero dim leave only the layout's own shape visible
        // over an undarkened screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that is not a ChatRoomDataView makes this cast throw ClassCastException.
        bindPresenter((ChatRoomDataView) presenter);
    }
}
