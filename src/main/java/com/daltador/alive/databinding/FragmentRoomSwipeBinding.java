/*
 * Binds the room swipe layout, which holds only a ViewStub under a FrameLayout root. inflate
 * builds R.layout.fragment_room_swipe and bind finds the stub. The content the stub stands for is
 * inflated later by whoever calls inflate on viewStubSwipe.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRoomSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Android's ViewStub replaces itself in the hierarchy when inflated. This field keeps pointing
   * at the stub, not at the view that takes its place, and a second inflate call on it throws.
   */
  @NonNull
  public final ViewStub viewStubSwipe;

  private FragmentRoomSwipeBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRoomSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomSwipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.viewStubSwipe;
      // The stub must still be in the tree when bind runs. Once inflated it is no longer a child,
      // and this lookup would fail with the missing-view exception.
      ViewStub viewStubSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSwipe == null) {
        break missingId;
      }

      return new FragmentRoomSwipeBinding((FrameLayout) rootView, viewStubSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
