/*
 * Binds layout_video_review, whose root LinearLayout is exposed through getRoot() and as
 * viewNeedVerification. bind performs no ID lookups, so any non-null LinearLayout root yields a
 * binding. The field shares its name with the one in the need-verification binding, but here it
 * refers to this layout's own root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

/** View binding for layout layout_video_review.xml. */
public final class LayoutVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout viewNeedVerification;

  private LayoutVideoReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewNeedVerification) {
    this.rootView = rootView;
    this.viewNeedVerification = viewNeedVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoReviewBinding bind(@NonNull View rootView) {
    // Kept because the cast below accepts null; without it the binding would hold null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewNeedVerification = (LinearLayout) rootView;

    return new LayoutVideoReviewBinding((LinearLayout) rootView, viewNeedVerification);
  }
}
