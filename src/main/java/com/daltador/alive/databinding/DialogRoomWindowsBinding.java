/*
 * Binds the dialog_room_windows layout: a FrameLayout root with a circular image, ivImage, and an
 * ImageView, viewClose. inflate builds the root detached from parent and attaches it only on
 * request. bind then finds both children in that order and throws a NullPointerException naming
 * the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomWindowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView viewClose;

  private DialogRoomWindowsBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivImage, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's FrameLayout root rather than
    // parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_room_windows, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWindowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // The result is assigned to ImageView, so a view with this ID that is not an ImageView
      // throws ClassCastException here.
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogRoomWindowsBinding((FrameLayout) rootView, ivImage, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
