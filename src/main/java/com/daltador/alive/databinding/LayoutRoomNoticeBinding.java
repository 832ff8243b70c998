/*
 * Binds a LinearLayout containing an edit icon, a label and a text view. The inflate overloads
 * build R.layout.layout_room_notice and delegate to bind, which requires all three children. The
 * root is also exposed as viewRoot. The binding holds only final view references, so one instance
 * serves for the life of its inflated tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ControlTextView tvLabel;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Same object as rootView; bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ControlTextView tvLabel, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvLabel = tvLabel;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the notice root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomNoticeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // The order ivEdit, tvLabel, tvText decides which ID is reported when several are absent; e.g.
    // with tvLabel and tvText both missing, the message names tvLabel after ivEdit was already
    // found.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast rather than looked up; a root that
      // is not a LinearLayout fails here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomNoticeBinding((LinearLayout) rootView, ivEdit, tvLabel, tvText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
