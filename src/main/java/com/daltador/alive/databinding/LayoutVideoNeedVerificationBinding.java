/*
 * Binds layout_video_need_verification: the root LinearLayout, exposed again as
 * viewNeedVerification, plus two required ControlTextView children, tvTip and viewUpload. bind
 * resolves tvTip and then viewUpload by ID. A missing child makes it throw a NullPointerException
 * naming the first absent ID. The inflate overloads only inflate, optionally attach, and delegate
 * to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/** View binding for layout layout_video_need_verification.xml. */
public final class LayoutVideoNeedVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTip;

  /**
   * The root itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout viewNeedVerification;

  /**
   * Despite its name, this is a ControlTextView, and bind casts it as one.
   */
  @NonNull
  public final ControlTextView viewUpload;

  private LayoutVideoNeedVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewNeedVerification,
      @NonNull ControlTextView viewUpload) {
    this.rootView = rootView;
    this.tvTip = tvTip;
    this.viewNeedVerification = viewNeedVerification;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_video_need_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoNeedVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names tvTip.
      id = R.id.tvTip;
      ControlTextView tvTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Taken from the root, so it cannot fail the missing check and does not change id; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout viewNeedVerification = (LinearLayout) rootView;

      id = R.id.viewUpload;
      // After a miss here, id holds R.id.viewUpload, so the message ends in id/viewUpload.
      ControlTextView viewUpload = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      return new LayoutVideoNeedVerificationBinding((LinearLayout) rootView, tvTip,
          viewNeedVerification, viewUpload);
    }
    // Reached only through a break; converts the failing int ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
