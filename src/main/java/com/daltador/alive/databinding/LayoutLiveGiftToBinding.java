/*
 * Wraps the layout_live_gift_to tree, exposing its FrameLayout root and four child views, plus the
 * root again as viewRoot. The inflate overloads pass the inflated root to bind. bind looks up the
 * children by id and throws naming the first one absent. It casts the root only after all four are
 * found.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveGiftToBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final CircleImageView ivAvatar;

	@NonNull
	public final ImageView ivAvatarFrame;

	@NonNull
	public final ImageView ivCountry;

	@NonNull
	public final ControlTextView tvNickname;

	/**
	 * The same object as the root view, since bind casts rootView into it.
	 */
	@NonNull
	public final FrameLayout viewRoot;

	private LayoutLiveGiftToBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivAvatar,
			@NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCountry, @NonNull ControlTextView tvNickname,
			@NonNull FrameLayout viewRoot) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.ivAvatarFrame = ivAvatarFrame;
		this.ivCountry = ivCountry;
		this.tvNickname = tvNickname;
		this.viewRoot = viewRoot;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveGiftToBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root receives no layout params until it is added somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveGiftToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The inflater borrows the parent's layout params, but passing false means it returns the
		// inflated root. bind needs that root, not the parent.
		View root = inflater.inflate(R.layout.layout_live_gift_to, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveGiftToBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first required view that is missing.
		int id;
		// A failed lookup breaks out of this labeled block with id set to that view. A full
		// success returns from inside the block.
		missingId: {
			id = R.id.ivAvatar;
			CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.ivAvatarFrame;
			ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatarFrame == null) {
				break missingId;
			}

			id = R.id.ivCountry;
			ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
			if (ivCountry == null) {
				break missingId;
			}

			id = R.id.tvNickname;
			ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
			if (tvNickname == null) {
				break missingId;
			}

			// This cast comes after all lookups. A root that is not a FrameLayout throws
			// ClassCastException only when every child was found.
			FrameLayout viewRoot = (FrameLayout) rootView;

			return new LayoutLiveGiftToBinding((FrameLayout) rootView, ivAvatar, ivAvatarFrame, ivCountry, tvNickname,
					viewRoot);
		}
		// If tvNickname is absent, id is R.id.tvNickname and the message names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
