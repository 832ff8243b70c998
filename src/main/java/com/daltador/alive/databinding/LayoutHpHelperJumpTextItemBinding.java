/*
 * Gives typed access to the six child views of the layout_hp_helper_jump_text_item layout, whose
 * root is a ConstraintLayout: a CircleImageView, four ControlTextViews including tvAction, and a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * searches for the children in field order and either builds the holder or throws naming the first
 * id not found. Fields are final, so a holder always refers to the views of the one root it was
 * bound from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHpHelperJumpTextItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CircleImageView ivAvatar;

  @NonNull public final ControlTextView tvAction;

  @NonNull public final ControlTextView tvDateline;

  @NonNull public final ControlTextView tvName;

  @NonNull public final ControlTextView tvText;

  @NonNull public final LinearLayout viewDateline;

  private LayoutHpHelperJumpTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAction = tvAction;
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
  public static LayoutHpHelperJumpTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpHelperJumpTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but the add is left to the check below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_hp_helper_jump_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpHelperJumpTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the view just searched for;
      // with tvAction absent, id is R.id.tvAction and tvDateline onward are never looked up.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAction;
      // A view under this id of another type throws ClassCastException here rather than the
      // missing-view error.
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new LayoutHpHelperJumpTextItemBinding((ConstraintLayout) rootView, ivAvatar, tvAction,
          tvDateline, tvName, tvText, viewDateline);
    }
    // The resource name lets the message show the layout's id instead of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
