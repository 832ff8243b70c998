/*
 * Binds the layout_club_detail_users_empty resource, a FrameLayout root with one ImageWithTextView
 * child named imgTxt5. Both inflate overloads funnel into bind, which either finds imgTxt5 by id
 * and returns the binding or throws NullPointerException with the child's resource name.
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

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutClubDetailUsersEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutClubDetailUsersEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubDetailUsersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDetailUsersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_club_detail_users_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDetailUsersEmptyBinding bind(@NonNull View rootView) {
    // The lookup covers the root's descendants, not the root; a null result stops binding before
    // any cast is attempted.
    int id = R.id.imgTxt5;
    ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
    if (imgTxt5 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutClubDetailUsersEmptyBinding((FrameLayout) rootView, imgTxt5);
  }
}
