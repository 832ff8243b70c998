/*
 * Wraps the personal_four_moments layout. inflate creates the view tree and hands it to bind,
 * which finds three children by id and stores them with the LinearLayout root in an instance that
 * never changes. The root itself is also exposed as llFourParent, so that field and getRoot return
 * the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class PersonalFourMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMomentsEnter;

  /**
   * Same reference as rootView; see bind.
   */
  @NonNull
  public final LinearLayout llFourParent;

  @NonNull
  public final LinearLayout pnlValuesMoments;

  @NonNull
  public final ControlTextView tvFourMomentsCount;

  private PersonalFourMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMomentsEnter, @NonNull LinearLayout llFourParent,
      @NonNull LinearLayout pnlValuesMoments, @NonNull ControlTextView tvFourMomentsCount) {
    this.rootView = rootView;
    this.ivMomentsEnter = ivMomentsEnter;
    this.llFourParent = llFourParent;
    this.pnlValuesMoments = pnlValuesMoments;
    this.tvFourMomentsCount = tvFourMomentsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFourMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only on request. Attaching therefore needs a
   * non-null parent.
   */
  @NonNull
  public static PersonalFourMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_four_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFourMomentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMomentsEnter;
      ImageView ivMomentsEnter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsEnter == null) {
        break missingId;
      }

      // llFourParent is the root itself, taken directly rather than searched for, so no missing-id
      // check applies to it; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llFourParent = (LinearLayout) rootView;

      id = R.id.pnlValuesMoments;
      LinearLayout pnlValuesMoments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlValuesMoments == null) {
        break missingId;
      }

      id = R.id.tvFourMomentsCount;
      ControlTextView tvFourMomentsCount = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFourMomentsCount == null) {
        break missingId;
      }

      return new PersonalFourMomentsBinding((LinearLayout) rootView, ivMomentsEnter, llFourParent,
          pnlValuesMoments, tvFourMomentsCount);
    }
    // Example: a layout without tvFourMomentsCount reaches this line with that id set and throws
    // an exception naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
