/*
 * Binds a ConstraintLayout that holds one RoomSwipeView. inflate builds
 * R.layout.layout_room_play_swipe and passes the root to bind. bind finds viewPlaySwipe by ID and
 * reuses the root as viewStubSwipe. It returns the binding or throws naming the missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RoomSwipeView;

public final class LayoutRoomPlaySwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomSwipeView viewPlaySwipe;

  /**
   * Same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout viewStubSwipe;

  private LayoutRoomPlaySwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomSwipeView viewPlaySwipe, @NonNull ConstraintLayout viewStubSwipe) {
    this.rootView = rootView;
    this.viewPlaySwipe = viewPlaySwipe;
    this.viewStubSwipe = viewStubSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_play_swipe, parent, false);
    // The root is added to the parent only after being inflated detached, so the returned binding
    // wraps the new root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPlaySwipeBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report its ID.
    int id;
    // Only one child is searched, so a break always means viewPlaySwipe is absent.
    missingId: {
      id = R.id.viewPlaySwipe;
      RoomSwipeView viewPlaySwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySwipe == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast runs only once viewPlaySwipe has been
      // found.
      ConstraintLayout viewStubSwipe = (ConstraintLayout) rootView;

      return new LayoutRoomPlaySwipeBinding((ConstraintLayout) rootView, viewPlaySwipe,
          viewStubSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
