/*
 * Wraps the layout_live_grid_item tree, exposing its ConstraintLayout root and fifteen child views
 * as final fields. Twelve of these views are required and three are optional. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each view by id in a fixed
 * order and throws on the first required one missing. The optional views llAnchorInfo,
 * tvAnchorInfo and tvNR are stored as null when absent, so the tree may lack them and still bind.
 * Callers must null-check those three fields before using them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveGridItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CardView cardRoot;

	@NonNull
	public final FrameLayout containerLabel;

	@NonNull
	public final FrameLayout flRecommend;

	@NonNull
	public final ImageView ivCover;

	@NonNull
	public final ImageView ivLabel;

	@NonNull
	public final ImageView ivLuckyBag;

	@NonNull
	public final ImageView ivStand;

	/**
	 * Nullable, unlike the required fields. bind stores whatever its lookup returns, so this is
	 * null when the inflated layout has no llAnchorInfo view.
	 */
	@Nullable
	public final LinearLayout llAnchorInfo;

	@NonNull
	public final LinearLayout llMic;

	@NonNull
	public final LinearLayout llPeopleCount;

	/**
	 * May be null, since its lookup in bind never breaks out.
	 */
	@Nullable
	public final ControlTextView tvAnchorInfo;

	/**
	 * May be null when the layout lacks tvNR. bind still succeeds in that case.
	 */
	@Nullable
	public final ControlTextView tvNR;

	@NonNull
	public final ControlTextView tvName;

	@NonNull
	public final ControlTextView tvOnline;

	@NonNull
	public final TextView tvRecommendTitle;

	/**
	 * Only bind calls this. It passes non-null values for the twelve required views and possibly
	 * null for the three optional ones.
	 */
	private LayoutLiveGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardRoot,
			@NonNull FrameLayout containerLabel, @NonNull FrameLayout flRecommend, @NonNull ImageView ivCover,
			@NonNull ImageView ivLabel, @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand,
			@Nullable LinearLayout llAnchorInfo, @NonNull LinearLayout llMic, @NonNull LinearLayout llPeopleCount,
			@Nullable ControlTextView tvAnchorInfo, @Nullable ControlTextView tvNR, @NonNull ControlTextView tvName,
			@NonNull ControlTextView tvOnline, @NonNull TextView tvRecommendTitle) {
		this.rootView = rootView;
		this.cardRoot = cardRoot;
		this.containerLabel = containerLabel;
		this.flRecommend = flRecommend;
		this.ivCover = ivCover;
		this.ivLabel = ivLabel;
		this.ivLuckyBag = ivLuckyBag;
		this.ivStand = ivStand;
		this.llAnchorInfo = llAnchorInfo;
		this.llMic = llMic;
		this.llPeopleCount = llPeopleCount;
		this.tvAnchorInfo = tvAnchorInfo;
		this.tvNR = tvNR;
		this.tvName = tvName;
		this.tvOnline = tvOnline;
		this.tvRecommendTitle = tvRecommendTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveGridItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Parent supplies only layout params. Attaching happens separately, so bind receives the
		// inflated root instead of the parent.
		View root = inflater.inflate(R.layout.layout_live_grid_item, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveGridItemBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first required view that is missing.
		int id;
		// Each required lookup breaks out with id naming its view. Success returns from inside the
		// block, so the throw after it runs only for a missing required view.
		missingId: {
			id = R.id.cardRoot;
			CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
			if (cardRoot == null) {
				break missingId;
			}

			id = R.id.containerLabel;
			FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
			if (containerLabel == null) {
				break missingId;
			}

			id = R.id.flRecommend;
			FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
			if (flRecommend == null) {
				break missingId;
			}

			id = R.id.ivCover;
			ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
			if (ivCover == null) {
				break missingId;
			}

			id = R.id.ivLabel;
			ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
			if (ivLabel == null) {
				break missingId;
			}

			id = R.id.ivLuckyBag;
			ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
			if (ivLuckyBag == null) {
				break missingId;
			}

			id = R.id.ivStand;
			ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
			if (ivStand == null) {
				break missingId;
			}

			// No id assignment or null check for this lookup, so its absence never ends bind. id
			// keeps the previous required id until llMic is assigned on the next step.
			LinearLayout llAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.llAnchorInfo);

			id = R.id.llMic;
			LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
			if (llMic == null) {
				break missingId;
			}

			id = R.id.llPeopleCount;
			LinearLayout llPeopleCount = ViewBindings.findChildViewById(rootView, id);
			if (llPeopleCount == null) {
				break missingId;
			}

			// Both optional lookups skip id and the null check. For example, if tvNR is missing
			// but all required views exist, bind returns a binding with tvNR null.
			ControlTextView tvAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.tvAnchorInfo);
			ControlTextView tvNR = ViewBindings.findChildViewById(rootView, R.id.tvNR);

			id = R.id.tvName;
			ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tvOnline;
			ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
			if (tvOnline == null) {
				break missingId;
			}

			id = R.id.tvRecommendTitle;
			TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvRecommendTitle == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout only here, so a wrong root type throws
			// ClassCastException only when no required view is missing.
			return new LayoutLiveGridItemBinding((ConstraintLayout) rootView, cardRoot, containerLabel, flRecommend,
					ivCover, ivLabel, ivLuckyBag, ivStand, llAnchorInfo, llMic, llPeopleCount, tvAnchorInfo, tvNR,
					tvName, tvOnline, tvRecommendTitle);
		}
		// For example, if tvName is missing, id is R.id.tvName, never an optional id, so the
		// message always names a required view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
