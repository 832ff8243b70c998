/*
 * Inflates fragment_club_review_status, rooted at a LinearLayout, and binds its two
 * ControlTextView children to final fields. Control passes from inflate to bind, which checks
 * tvStatus and then tvStatusText and constructs the object only when both are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubReviewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvStatus;

  @NonNull
  public final ControlTextView tvStatusText;

  private FragmentClubReviewStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvStatus, @NonNull ControlTextView tvStatusText) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubReviewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubReviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club_review_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is a shared failure exit: any null lookup breaks out with id set to the view
   * that was missing. If tvStatus exists but tvStatusText does not, id equals R.id.tvStatusText at
   * the break and the exception names that resource.
   */
  @NonNull
  public static FragmentClubReviewStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStatus;
      ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      ControlTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout throws ClassCastException.
      return new FragmentClubReviewStatusBinding((LinearLayout) rootView, tvStatus, tvStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
