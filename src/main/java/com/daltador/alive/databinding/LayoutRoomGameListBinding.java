/*
 * Binds R.layout.layout_room_game_list, a ConstraintLayout holding an ImageView and two
 * ControlTextViews, to typed fields. inflate builds the tree and calls bind, which finds ivImage,
 * tvEmpty and tvText by id in that order. If any is absent the search stops and a
 * NullPointerException carrying that id's resource name is thrown; otherwise all three are stored
 * together with the root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvEmpty;

  @NonNull
  public final ControlTextView tvText;

  private LayoutRoomGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvEmpty,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvEmpty = tvEmpty;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that attaching stays under the caller's flag; parent must be non-null
    // when that flag is true.
    View root = inflater.inflate(R.layout.layout_room_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGameListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break occurs it identifies the first missing view in the
    // order ivImage, tvEmpty, tvText.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ControlTextView tvEmpty = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose top view is not a ConstraintLayout
      // fails with ClassCastException.
      return new LayoutRoomGameListBinding((ConstraintLayout) rootView, ivImage, tvEmpty, tvText);
    }
    // Reached only through a break, so id here is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
