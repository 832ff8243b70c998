/*
 * Holds typed references to the views of the record-video fragment layout, so callers reach each
 * child without repeated lookups. There are two ways in: inflate builds the layout and hands its
 * root to bind, or bind is called on a root that is already inflated. bind resolves five required
 * children in a fixed order and passes them with the root to the private constructor. The fields
 * are final and set only there, so a binding never changes after creation.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.CountDownView;

public final class FragmentRecordVideoBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final CountDownView viewCountDown;

  private FragmentRecordVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBeauty,
      @NonNull ImageView ivClose, @NonNull FrameLayout videoContainer,
      @NonNull ConstraintLayout viewAction, @NonNull CountDownView viewCountDown) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivClose = ivClose;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params of the parent's type;
    // attaching is always declined here and done below with addView. Because of this,
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the break leaves the labeled
    // block, it still holds the resource id of the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.ivBeauty;
      ImageView ivBeauty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      CountDownView viewCountDown = (CountDownView) ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentRecordVideoBinding((FrameLayout) rootView, ivBeauty, ivClose,
          videoContainer, viewAction, viewCountDown);
    }
    // For example, if ivBeauty and ivClose are found but videoContainer is not, id is
    // R.id.videoContainer here, and the message ends with that resource name in
    // package:id/videoContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
