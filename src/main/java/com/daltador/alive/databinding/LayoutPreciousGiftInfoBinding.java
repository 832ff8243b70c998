/*
 * Gives typed access to the three views of the gift info layout under a FrameLayout root. Either
 * inflate overload creates the tree and passes it to bind, and bind also works on a tree inflated
 * elsewhere. bind looks up the avatar image and the two text views in order. It builds the binding
 * only when all three exist, and otherwise throws with the name of the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPreciousGiftInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvPreciousGiftNickname;

  @NonNull
  public final TextView tvPreciousGiftText;

  private LayoutPreciousGiftInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvPreciousGiftNickname, @NonNull TextView tvPreciousGiftText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvPreciousGiftNickname = tvPreciousGiftNickname;
    this.tvPreciousGiftText = tvPreciousGiftText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_precious_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreciousGiftInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at the break id holds exactly the ID that failed;
      // if the nickname view is absent, for example, the avatar check has passed and the message
      // names the nickname ID even when the text view is missing too.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_precious_gift_nickname;
      TextView tvPreciousGiftNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvPreciousGiftNickname == null) {
        break missingId;
      }

      id = R.id.tv_precious_gift_text;
      TextView tvPreciousGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreciousGiftText == null) {
        break missingId;
      }

      return new LayoutPreciousGiftInfoBinding((FrameLayout) rootView, ivAvatar,
          tvPreciousGiftNickname, tvPreciousGiftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
