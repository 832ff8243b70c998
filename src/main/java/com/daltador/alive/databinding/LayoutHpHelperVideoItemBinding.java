/*
 * Gives typed access to the six child views of the layout_hp_helper_video_item layout, whose root
 * is a ConstraintLayout: a CircleImageView, a RoundedImageView, three ControlTextViews and a
 * LinearLayout. The inflate overloads inflate that layout and hand the root to bind, which looks
 * up each child in field order and either builds the holder or throws naming the first id not
 * found. References are final and set only in the private constructor, so a holder is tied to the
 * root it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHpHelperVideoItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CircleImageView ivAvatar;

  @NonNull public final RoundedImageView ivImage;

  @NonNull public final ControlTextView tvDateline;

  @NonNull public final ControlTextView tvName;

  @NonNull public final ControlTextView tvText;

  @NonNull public final LinearLayout viewDateline;

  private LayoutHpHelperVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivImage,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvText = tvText;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpHelperVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpHelperVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params built from it, with attaching left to the
    // check below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_hp_helper_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpHelperVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id naming the missing view; with
      // tvDateline absent, id is R.id.tvDateline and tvName onward are never searched.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // A view with this id that is not a RoundedImageView fails here with ClassCastException, not
      // the missing-view error.
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new LayoutHpHelperVideoItemBinding((ConstraintLayout) rootView, ivAvatar, ivImage,
          tvDateline, tvName, tvText, viewDateline);
    }
    // The resource name makes the message show the layout id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
