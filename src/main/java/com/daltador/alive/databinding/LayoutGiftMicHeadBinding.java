/*
 * Binds layout_gift_mic_head to final fields for direct access: a ConstraintLayout root holding a
 * CircularImageView, an ImageView and two TextViews. inflate creates the view tree and delegates
 * to bind. bind resolves the four children in declared order and throws, naming the first one it
 * cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutGiftMicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvNormalIndex;

  @NonNull
  public final TextView tvSelectIndex;

  private LayoutGiftMicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivSelect,
      @NonNull TextView tvNormalIndex, @NonNull TextView tvSelectIndex) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvNormalIndex = tvNormalIndex;
    this.tvSelectIndex = tvSelectIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns the new root rather than parent.
    // The manual addView then honours attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_mic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMicHeadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming the absent child. For example, a layout lacking
    // tvNormalIndex passes ivAvatar and ivSelect, then exits with id equal to R.id.tvNormalIndex.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvNormalIndex;
      TextView tvNormalIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalIndex == null) {
        break missingId;
      }

      id = R.id.tvSelectIndex;
      TextView tvSelectIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIndex == null) {
        break missingId;
      }

      return new LayoutGiftMicHeadBinding((ConstraintLayout) rootView, ivAvatar, ivSelect,
          tvNormalIndex, tvSelectIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
