/*
 * Wraps the layout_live_game_broadcast_item tree, exposing its ConstraintLayout root and ten child
 * views as final fields for callers to fill. Inflation goes through bind, which looks up each
 * child by id in a fixed order. bind throws naming the first id absent, so a returned binding
 * always holds every view. One field, flContainer, is the root itself rather than a child, and it
 * is cast only after the first child lookup has passed.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutLiveGameBroadcastItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AvatarFrameView avatarFrameView;

	/**
	 * Holds the same object as the root view, since bind casts rootView into it.
	 */
	@NonNull
	public final ConstraintLayout flContainer;

	@NonNull
	public final CircularImageView ivAvatar;

	@NonNull
	public final ImageView ivBg;

	@NonNull
	public final ImageView ivGameIcon;

	@NonNull
	public final ImageView ivPlay;

	@NonNull
	public final ImageView ivPlayIcon;

	@NonNull
	public final LinearLayout llShowContent;

	@NonNull
	public final NoHorizontalScrollView svContent;

	@NonNull
	public final ControlTextView tvGold;

	@NonNull
	public final ControlTextView tvText;

	/**
	 * Only bind calls this, after every required lookup has returned a non-null view.
	 */
	private LayoutLiveGameBroadcastItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull AvatarFrameView avatarFrameView, @NonNull ConstraintLayout flContainer,
			@NonNull CircularImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivGameIcon,
			@NonNull ImageView ivPlay, @NonNull ImageView ivPlayIcon, @NonNull LinearLayout llShowContent,
			@NonNull NoHorizontalScrollView svContent, @NonNull ControlTextView tvGold,
			@NonNull ControlTextView tvText) {
		this.rootView = rootView;
		this.avatarFrameView = avatarFrameView;
		this.flContainer = flContainer;
		this.ivAvatar = ivAvatar;
		this.ivBg = ivBg;
		this.ivGameIcon = ivGameIcon;
		this.ivPlay = ivPlay;
		this.ivPlayIcon = ivPlayIcon;
		this.llShowContent = llShowContent;
		this.svContent = svContent;
		this.tvGold = tvGold;
		this.tvText = tvText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveGameBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root gets no layout params from a parent until it is added to
		// one.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveGameBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only lends its layout params here. Passing false keeps the return value as
		// the inflated root, which bind expects, instead of the parent.
		View root = inflater.inflate(R.layout.layout_live_game_broadcast_item, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null, because addView is called on
			// it directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveGameBroadcastItemBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first required view that is missing.
		int id;
		// Each failed lookup breaks out of this labeled block with id naming that view. A
		// successful pass returns from inside the block, so the lines after it handle only the
		// failure case.
		missingId: {
			// avatarFrameView is checked before the root is cast. If this view is missing, the
			// exception names it even when the root is not a ConstraintLayout.
			id = R.id.avatarFrameView;
			AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
			if (avatarFrameView == null) {
				break missingId;
			}

			// From here on, a root that is not a ConstraintLayout throws ClassCastException
			// instead of the missing-view exception.
			ConstraintLayout flContainer = (ConstraintLayout) rootView;
			id = R.id.ivAvatar;
			CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.ivBg;
			ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.ivGameIcon;
			ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivGameIcon == null) {
				break missingId;
			}

			id = R.id.ivPlay;
			ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivPlay == null) {
				break missingId;
			}

			id = R.id.ivPlayIcon;
			ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivPlayIcon == null) {
				break missingId;
			}

			id = R.id.llShowContent;
			LinearLayout llShowContent = ViewBindings.findChildViewById(rootView, id);
			if (llShowContent == null) {
				break missingId;
			}

			id = R.id.svContent;
			NoHorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
			if (svContent == null) {
				break missingId;
			}

			id = R.id.tv_gold;
			ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
			if (tvGold == null) {
				break missingId;
			}

			// R.id.tv_text is the same constant used in other bindings; the lookup searches only
			// under this rootView, so views of the same id in other layouts are not matched.
			id = R.id.tv_text;
			ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
			if (tvText == null) {
				break missingId;
			}

			return new LayoutLiveGameBroadcastItemBinding((ConstraintLayout) rootView, avatarFrameView, flContainer,
					ivAvatar, ivBg, ivGameIcon, ivPlay, ivPlayIcon, llShowContent, svContent, tvGold, tvText);
		}
		// For example, if every view up to svContent is found but tv_gold is not, id is
		// R.id.tv_gold. The message then ends with the resource name for that id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
