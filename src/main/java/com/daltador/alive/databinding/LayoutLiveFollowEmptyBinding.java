/*
 * Wraps the layout_live_follow_empty layout, which binds no child views and only exposes its
 * FrameLayout root through getRoot. The inflate overloads feed the inflated root to bind, which
 * checks it for null and casts it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public final class LayoutLiveFollowEmptyBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	private LayoutLiveFollowEmptyBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutLiveFollowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutLiveFollowEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_live_follow_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutLiveFollowEmptyBinding bind(@NonNull View rootView) {
		// A null root fails here with a short message, rather than later inside the cast or the
		// constructor.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root must be a FrameLayout, or this cast throws ClassCastException.
		return new LayoutLiveFollowEmptyBinding((FrameLayout) rootView);
	}
}
