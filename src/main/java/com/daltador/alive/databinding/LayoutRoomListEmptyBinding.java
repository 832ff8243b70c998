/*
 * Binds R.layout.layout_room_list_empty, a FrameLayout holding one ImageWithTextView, to a typed
 * field. inflate builds the tree and calls bind, which finds imgTxt5 by id and throws
 * NullPointerException with its resource name if it is absent. A returned binding therefore always
 * holds the root and a non-null imgTxt5.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutRoomListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one child looked up by id; bind casts it, so another view class under this id gives
   * ClassCastException.
   */
  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutRoomListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the step below alone controls attachment; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListEmptyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path below can report it.
    int id;
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a different root class gives
      // ClassCastException.
      return new LayoutRoomListEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    // Only imgTxt5 can be missing, so the message always ends with its ":id/imgTxt5" resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
