/*
 * Inflates the fragment_club_review layout, whose root is a FrameLayout, and exposes a
 * RecyclerView and a ControlTextView through final fields. Both inflate overloads end in bind,
 * which looks up the two children in order and builds the object only when both exist. Otherwise
 * it throws, naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewApproveAll;

  private FragmentClubReviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView viewApproveAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewApproveAll = viewApproveAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and parent only supplies layout params. The addView below
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field recyclerView is bound from the id recycler_view, so the field name and the
      // layout id differ in form and must be matched here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewApproveAll;
      ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveAll == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentClubReviewBinding((FrameLayout) rootView, recyclerView, viewApproveAll);
    }
    // id still holds the failing value, e.g. R.id.viewApproveAll when the list was found but the
    // text control was not, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
