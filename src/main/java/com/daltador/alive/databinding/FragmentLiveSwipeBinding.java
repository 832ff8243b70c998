/*
 * Binds the fragment_live_swipe layout, a FrameLayout root holding one ViewStub, so the stub can
 * be reached without a lookup. inflate builds the tree and passes the root to bind. bind requires
 * the stub to be present and otherwise throws with its resource name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentLiveSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub as found at bind time. An inflated ViewStub removes itself from its parent, so
   * after that this reference no longer points into the hierarchy.
   */
  @NonNull
  public final ViewStub viewStubSwipe;

  private FragmentLiveSwipeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub viewStubSwipe) {
    this.rootView = rootView;
    this.viewStubSwipe = viewStubSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSwipeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.viewStubSwipe;
      ViewStub viewStubSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSwipe == null) {
        break missingId;
      }

      // Only the stub is looked up; the root is cast directly, so a root other than FrameLayout
      // fails with ClassCastException.
      return new FragmentLiveSwipeBinding((FrameLayout) rootView, viewStubSwipe);
    }
    // Reached only when the stub is absent, so id holds viewStubSwipe and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
