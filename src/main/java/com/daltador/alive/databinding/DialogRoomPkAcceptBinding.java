/*
 * Binds the dialog_room_pk_accept layout: a ConstraintLayout root with a CircularImageView and
 * four ControlTextView children. inflate creates the view tree and calls bind, which resolves the
 * five children by id and constructs the binding only once each one is found. The binding sets no
 * text, image or click handling; it only exposes the views it found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CircularImageView in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvAccept;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private DialogRoomPkAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvAccept,
      @NonNull ControlTextView tvCountdown, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRefuse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvCountdown = tvCountdown;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkAcceptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is ivAvatar, tvAccept, tvCountdown, tvNickname, tvRefuse; if both tvCountdown
    // and tvRefuse are absent, the message names tvCountdown, the earlier one.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      ControlTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRoomPkAcceptBinding((ConstraintLayout) rootView, ivAvatar, tvAccept,
          tvCountdown, tvNickname, tvRefuse);
    }
    // id still holds the failed lookup's id, which getResourceName turns into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
