/*
 * Exposes the activity_live_notice layout through typed fields: a header panel holding a page
 * title and back image, and a content panel. inflate builds the tree and passes it to bind. bind
 * finds each of the four children by ID and either returns a binding with all of them or throws
 * with the first absent ID. No field can change after construction.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityLiveNoticeBinding implements ViewBinding {
  /**
   * Top element of the layout. bind assumes it is a LinearLayout and casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvPageTitle;

  @NonNull
  public final ImageView viewBack;

  private ActivityLiveNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvPageTitle, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvPageTitle = tvPageTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the explicit addView
    // attaches the view, so parent cannot be null then.
    View root = inflater.inflate(R.layout.activity_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The checks run in a fixed order, pnlContent first. If pnlContent and tvPageTitle are both
      // missing, the exception names pnlContent.
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      ControlTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Only runs after all four lookups returned non-null, which backs the @NonNull fields.
      return new ActivityLiveNoticeBinding((LinearLayout) rootView, pnlContent, pnlHeader,
          tvPageTitle, viewBack);
    }
    // The numeric ID from the failed lookup becomes a resource name, such as the name for
    // R.id.viewBack, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
