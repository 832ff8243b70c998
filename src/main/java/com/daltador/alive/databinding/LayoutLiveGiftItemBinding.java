/*
 * Wraps the layout_live_gift_item tree and exposes its ConstraintLayout root with nine child views
 * as final fields for filling in a gift entry. Both inflate overloads inflate the layout and hand
 * the root to bind. bind finds each child by id in a fixed order and throws on the first one
 * missing. An instance therefore exists only when all nine views were found.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveGiftItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivCoin;

	@NonNull
	public final ImageView ivImage;

	@NonNull
	public final ImageView ivLock;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final TextView tvType;

	@NonNull
	public final TextView tvTypeLevel;

	@NonNull
	public final ControlTextView txtName;

	@NonNull
	public final ControlTextView txtPrice;

	/**
	 * Typed as a plain View, so callers can only use the View API on it, such as visibility,
	 * without a cast.
	 */
	@NonNull
	public final View viewLock;

	/**
	 * Reached only from bind, so every argument has already been checked for null.
	 */
	private LayoutLiveGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
			@NonNull ImageView ivImage, @NonNull ImageView ivLock, @NonNull TextView tvCount, @NonNull TextView tvType,
			@NonNull TextView tvTypeLevel, @NonNull ControlTextView txtName, @NonNull ControlTextView txtPrice,
			@NonNull View viewLock) {
		this.rootView = rootView;
		this.ivCoin = ivCoin;
		this.ivImage = ivImage;
		this.ivLock = ivLock;
		this.tvCount = tvCount;
		this.tvType = tvType;
		this.tvTypeLevel = tvTypeLevel;
		this.txtName = txtName;
		this.txtPrice = txtPrice;
		this.viewLock = viewLock;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only for layout params. Attaching is done by hand, so that bind
		// receives the inflated root rather than the parent.
		View root = inflater.inflate(R.layout.layout_live_gift_item, parent, false);
		if (attachToParent) {
			// A true attachToParent with a null parent fails here, as addView is called on parent
			// directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveGiftItemBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first required view that is missing.
		int id;
		// id tracks the view being looked up, and a failed lookup breaks out with it. Falling out
		// of the block therefore always means a missing view, because success returns from inside.
		missingId: {
			id = R.id.ivCoin;
			ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
			if (ivCoin == null) {
				break missingId;
			}

			id = R.id.ivImage;
			ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
			if (ivImage == null) {
				break missingId;
			}

			id = R.id.ivLock;
			ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
			if (ivLock == null) {
				break missingId;
			}

			id = R.id.tvCount;
			TextView tvCount = ViewBindings.findChildViewById(rootView, id);
			if (tvCount == null) {
				break missingId;
			}

			id = R.id.tvType;
			TextView tvType = ViewBindings.findChildViewById(rootView, id);
			if (tvType == null) {
				break missingId;
			}

			id = R.id.tvTypeLevel;
			TextView tvTypeLevel = ViewBindings.findChildViewById(rootView, id);
			if (tvTypeLevel == null) {
				break missingId;
			}

			id = R.id.txtName;
			ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
			if (txtName == null) {
				break missingId;
			}

			id = R.id.txtPrice;
			ControlTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
			if (txtPrice == null) {
				break missingId;
			}

			// Last required lookup; only if this succeeds is the binding built.
			id = R.id.viewLock;
			View viewLock = ViewBindings.findChildViewById(rootView, id);
			if (viewLock == null) {
				break missingId;
			}

			// The root is cast only here, after all children were found, so a wrong root type
			// surfaces as ClassCastException only when no view is missing.
			return new LayoutLiveGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage, ivLock, tvCount, tvType,
					tvTypeLevel, txtName, txtPrice, viewLock);
		}
		// If, for example, ivLock is absent, id is R.id.ivLock. The thrown message then names that
		// resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
