/*
 * Binds activity_rating, a LinearLayout root with four required children: a FrameLayout
 * flContainer, two ImageViews (ivIllustrate and viewBack) and a LinearLayout viewTop. Either
 * inflate overload creates the views and hands them to bind. bind looks the children up in that
 * order. It stops at the first one that returns null and throws a NullPointerException naming that
 * resource, so a binding is returned only when all four were found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIllustrate;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Private; bind passes in views it has already checked for null.
   */
  private ActivityRatingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivIllustrate,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIllustrate = ivIllustrate;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of the inflater; a non-null parent only provides layout parameters, and
    // the addView below needs a non-null parent when the flag is set.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivIllustrate;
      ImageView ivIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrate == null) {
        break missingId;
      }

      // Worked case: if flContainer and ivIllustrate are found but viewBack is not, the break
      // leaves id at R.id.viewBack, viewTop is never searched, and the message names viewBack.
      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The value returned by findChildViewById is cast to the declared variable type, so a view
      // with this id that is not a LinearLayout throws ClassCastException rather than producing
      // null.
      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityRatingBinding((LinearLayout) rootView, flContainer, ivIllustrate,
          viewBack, viewTop);
    }
    // Turns the integer id kept from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
