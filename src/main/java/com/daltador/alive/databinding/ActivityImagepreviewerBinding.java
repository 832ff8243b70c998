/*
 * Exposes the activity_imagepreviewer layout as typed fields: close and share buttons, a header
 * text, a navigation panel and a zooming pager. Unlike the other bindings here, its root is a
 * RelativeLayout. The inflate overloads build the view tree and hand it to bind. bind checks the
 * five children in order, returns a binding holding all of them, or throws naming the first absent
 * ID.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.ControlViewZoomedPager;

public final class ActivityImagepreviewerBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout. Passing a view of another type gives a
   * ClassCastException after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ControlViewZoomedPager pager;

  @NonNull
  public final RelativeLayout pnlNavigation;

  @NonNull
  public final ControlTextView txtHeader;

  private ActivityImagepreviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnShare,
      @NonNull ControlViewZoomedPager pager, @NonNull RelativeLayout pnlNavigation,
      @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.pager = pager;
    this.pnlNavigation = pnlNavigation;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepreviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepreviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply without adding
    // the view. addView then adds it only on request.
    View root = inflater.inflate(R.layout.activity_imagepreviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepreviewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.pager;
      // The lookup is generic, so its result is cast to the declared type at this assignment. A
      // view with this ID but a different class throws ClassCastException here instead of
      // returning null.
      ControlViewZoomedPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pnlNavigation;
      RelativeLayout pnlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlNavigation == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // This is only reached once all five lookups return non-null, which is why every field can
      // be marked @NonNull.
      return new ActivityImagepreviewerBinding((RelativeLayout) rootView, btnClose, btnShare, pager,
          pnlNavigation, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
