/*
 * Binds a FrameLayout-rooted layout to its two typed children, an AvatarFrameView and a
 * ControlTextView named tvValue. Either inflate overload builds the tree and passes it to bind.
 * bind resolves both children in order and returns the binding, or throws a NullPointerException
 * naming the first missing ID.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLiveUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutLiveUserItemBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned View is the layout root, which bind needs. The root
    // is added to parent afterwards only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_live_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      // A null here means no view with this ID exists under rootView, and id still holds that ID
      // for the message after the block.
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLiveUserItemBinding((FrameLayout) rootView, avatarFrameView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
