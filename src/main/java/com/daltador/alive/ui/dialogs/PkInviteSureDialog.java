/*
 * Confirms sending a PK invite. It shows the two users' avatars and nicknames from its arguments,
 * and on tvSure asks the presenter to send an invite to "InviteUserId". The presenter field is set
 * only through setPresenter or attachPresenter, which also registers it as an observer of this
 * fragment's lifecycle. When the presenter reports success through onInviteSent, the dialog posts
 * a UserPKActionReceiveEvent and dismisses; cancel dismisses at once.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.UserPKActionReceiveEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.presenter.LivePKInviteToPresenter;

import app.contract.PkInviteView;
import app.contract.LivePKInviteToPresenterContract;

public class PkInviteSureDialog extends DialogFragment implements PkInviteView, View.OnClickListener {

	private ImageView avatar1;
	private ImageView avatar2;
	private TextView tipText;
	private TextView nickname1;
	private TextView nickname2;
	private TextView cancelButton;
	private TextView sureButton;

	private LivePKInviteToPresenterContract presenter;

	/**
	 * Supplies an empty argument bundle, so callers must add "UserId", "avatar", "UserName",
	 * "Invite", "InviteNickname" and "InviteUserId" before the dialog is shown.
	 */
	public static PkInviteSureDialog newInstance() {
		Bundle args = new Bundle();
		PkInviteSureDialog fragment = new PkInviteSureDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setPresenter(Object presenter) {
		attachPresenter((LivePKInviteToPresenterContract) presenter);
	}


	public void attachPresenter(LivePKInviteToPresenterContract presenter){
		this.presenter = presenter;
		// Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
		// callbacks.
		getLifecycle().addObserver(this.presenter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null){
			// The new presenter is not kept here; the presenter field is filled only if it calls
			// back through setPresenter.
			new LivePKInviteToPresenter(this, getArguments().getString("UserId"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_pk_invite_sure, container, false);
		avatar1 = v.findViewById(R.id.ivAvatar1);
		avatar2 = v.findViewById(R.id.ivAvatar2);
		nickname1 = v.findViewById(R.id.tvNickname1);
		nickname2 = v.findViewById(R.id.tvNickname2);
		tipText = v.findViewById(R.id.tvTip);
		cancelButton = v.findViewById(R.id.tvCancel);
		sureButton = v.findViewById(R.id.tvSure);

		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);

		if (getArguments() != null){
			Bundle arguments = getArguments();
			// The first avatar and nickname come from "avatar" and "UserName", the second from
			// "Invite" and "InviteNickname". Each image is cropped to a circle and uses the same
			// drawable while loading and on failure.
			Glide.with(this).load(arguments.getString("avatar")).placeholder(R.drawable.ic_pk_placeholder).error(R.drawable.ic_pk_placeholder).circleCrop().into(avatar1);
			nickname1.setText(arguments.getString("UserName"));
			Glide.with(this).load(arguments.getString("Invite")).placeholder(R.drawable.ic_pk_placeholder).error(R.drawable.ic_pk_placeholder).circleCrop().into(avatar2);
			nickname2.setText(arguments.getString("InviteNickname"));
			// The tip is the invite_pk_format string filled with the invitee's nickname.
			tipText.setText(String.format(ContextHelper.getString(R.string.invite_pk_format), arguments.getString("InviteNickname")));
		}else {
			// With no arguments there is nothing to show, so the dialog closes itself.
			this.dismiss();
		}
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);

			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onInviteSent() {
		// Action code 2 is posted together with the dialog's own arguments, so receivers get the
		// same invite details that were shown.
		org.greenrobot.eventbus.EventBus.getDefault().post(new UserPKActionReceiveEvent(2,this.getArguments()));
		this.dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tvCancel) {
			dismiss();
		} else if (id == R.id.tvSure) {
			// A tap on tvSure does not close the dialog; it closes only when the presenter reports
			// success through onInviteSent.
			presenter.sendInvite(getArguments().getString("InviteUserId"));
		}
	}
}
