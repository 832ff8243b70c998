/*
 * Binds the activity_notice layout's views to typed final fields, with a LinearLayout root.
 * inflate builds the tree and calls bind. bind finds three required children in order and reuses
 * the root as pnlRoot. The first child not found stops binding with a NullPointerException naming
 * its ID.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A FrameLayout here, while pnlHeader is a LinearLayout. Changing either view's class in the
   * layout must match these field types.
   */
  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is a separate
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. It is the same
      // object as rootView.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      return new ActivityNoticeBinding((LinearLayout) rootView, btnBack, pnlContent, pnlHeader,
          pnlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
