/*
 * Binds a layout whose root is a ConstraintLayout holding one required LiveSwipeView; bind checks
 * that child and stores the root under two fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveSwipeView;

public final class LayoutLivePlaySwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveSwipeView viewPlaySwipe;

  /**
   * Same object as rootView, so reading it or calling getRoot() gives one and the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewStubSwipe;

  private LayoutLivePlaySwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveSwipeView viewPlaySwipe, @NonNull ConstraintLayout viewStubSwipe) {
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
  public static LayoutLivePlaySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlaySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, if asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_play_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlaySwipeBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.viewPlaySwipe;
      LiveSwipeView viewPlaySwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaySwipe == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // rootView and never matches rootView itself.
      ConstraintLayout viewStubSwipe = (ConstraintLayout) rootView;

      return new LayoutLivePlaySwipeBinding((ConstraintLayout) rootView, viewPlaySwipe,
          viewStubSwipe);
    }
    // viewPlaySwipe is the only lookup, so id here is always R.id.viewPlaySwipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
