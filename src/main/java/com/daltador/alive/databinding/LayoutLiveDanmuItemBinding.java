/*
 * Wraps the inflated layout_live_danmu_item tree and exposes its FrameLayout root plus ten child
 * views as final fields, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * every child by id in a fixed order and stops at the first one absent. Only a complete set of
 * views reaches the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveDanmuItemBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * The same object as the root view, not a separate child, because bind casts rootView itself
	 * into this field.
	 */
	@NonNull
	public final FrameLayout flContainer;

	@NonNull
	public final LiveLevelLayout icoLayout;

	@NonNull
	public final CircleImageView ivAvatar;

	@NonNull
	public final ImageView ivAvatarFrame;

	@NonNull
	public final ImageView ivTag;

	@NonNull
	public final ImageView ivVipLevel;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvText;

	@NonNull
	public final TextView tvUid;

	@NonNull
	public final LiveIcoLayout viewIco;

	@NonNull
	public final MedalIcoLayout viewMedalIco;

	/**
	 * Private, so bind is the only path in, and bind passes a value for every parameter only after
	 * all its lookups succeed.
	 */
	private LayoutLiveDanmuItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
			@NonNull LiveLevelLayout icoLayout, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
			@NonNull ImageView ivTag, @NonNull ImageView ivVipLevel, @NonNull TextView tvNickname,
			@NonNull TextView tvText, @NonNull TextView tvUid, @NonNull LiveIcoLayout viewIco,
			@NonNull MedalIcoLayout viewMedalIco) {
		this.rootView = rootView;
		this.flContainer = flContainer;
		this.icoLayout = icoLayout;
		this.ivAvatar = ivAvatar;
		this.ivAvatarFrame = ivAvatarFrame;
		this.ivTag = ivTag;
		this.ivVipLevel = ivVipLevel;
		this.tvNickname = tvNickname;
		this.tvText = tvText;
		this.tvUid = tvUid;
		this.viewIco = viewIco;
		this.viewMedalIco = viewMedalIco;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveDanmuItemBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater builds no layout params for the root, so layout_width and
		// layout_height set on the root element take effect only once a parent container supplies
		// params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveDanmuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed with attach set to false so the inflater can build the root's
		// layout params from it. The inflated root, not the parent, is returned, and that root is
		// what bind needs. Attaching is done separately just below.
		View root = inflater.inflate(R.layout.layout_live_danmu_item, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null, since addView is called on it
			// directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveDanmuItemBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first required view that is missing.
		int id;
		// Each failed lookup breaks out of this labeled block. A fully successful pass returns
		// from inside it, so the code after the block runs only when a view is missing.
		missingId: {
			// rootView must be a FrameLayout, or this cast throws ClassCastException before any
			// child lookup.
			FrameLayout flContainer = (FrameLayout) rootView;
			// id is assigned before each lookup so that, at the moment of a break, it still names
			// the view that was not found.
			id = R.id.ico_layout;
			LiveLevelLayout icoLayout = ViewBindings.findChildViewById(rootView, id);
			if (icoLayout == null) {
				break missingId;
			}

			id = R.id.iv_avatar;
			CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.ivAvatarFrame;
			ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatarFrame == null) {
				break missingId;
			}

			id = R.id.ivTag;
			ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
			if (ivTag == null) {
				break missingId;
			}

			id = R.id.ivVipLevel;
			ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
			if (ivVipLevel == null) {
				break missingId;
			}

			id = R.id.tv_nickname;
			TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
			if (tvNickname == null) {
				break missingId;
			}

			id = R.id.tv_text;
			TextView tvText = ViewBindings.findChildViewById(rootView, id);
			if (tvText == null) {
				break missingId;
			}

			id = R.id.tvUid;
			TextView tvUid = ViewBindings.findChildViewById(rootView, id);
			if (tvUid == null) {
				break missingId;
			}

			id = R.id.viewIco;
			LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
			if (viewIco == null) {
				break missingId;
			}

			id = R.id.viewMedalIco;
			MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
			if (viewMedalIco == null) {
				break missingId;
			}

			return new LayoutLiveDanmuItemBinding((FrameLayout) rootView, flContainer, icoLayout, ivAvatar,
					ivAvatarFrame, ivTag, ivVipLevel, tvNickname, tvText, tvUid, viewIco, viewMedalIco);
		}
		// If, say, ico_layout is found but iv_avatar is not, id still holds R.id.iv_avatar.
		// getResourceName then yields a name in the form package:id/iv_avatar, which is appended
		// to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
