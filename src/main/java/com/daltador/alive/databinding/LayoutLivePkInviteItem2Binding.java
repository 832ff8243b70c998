/*
 * Wraps one inflated layout, keeping its root FrameLayout and three required child views in final
 * fields. Both inflate overloads end in bind, which finds each child by id below the root and
 * builds the binding only when all three exist; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLivePkInviteItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvRandom;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Private, so bind is the only way to create one, and each child field has passed a null check
   * first.
   */
  private LayoutLivePkInviteItem2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLabel,
      @NonNull ControlTextView tvRandom, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvRandom = tvRandom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root instead of parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_pk_invite_item2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkInviteItem2Binding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      ControlTextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLivePkInviteItem2Binding((FrameLayout) rootView, ivLabel, tvRandom, tvTitle);
    }
    // Reached only by a break, so id is the failed lookup: with tvRandom absent, id is
    // R.id.tvRandom and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
