/*
 * Binds one red envelope choice item, a FrameLayout root holding an image, four text views and two
 * LinearLayout groups, so callers can fill and toggle them through fields. bind looks up the seven
 * children in a fixed order and either builds the holder or throws naming the first missing one.
 * Both inflate overloads lead to bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChooseRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGoldTip;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout viewSelectShow;

  private LayoutChooseRedEnvelopesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvGoldTip, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewContainer,
      @NonNull LinearLayout viewSelectShow) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvGold = tvGold;
    this.tvGoldTip = tvGoldTip;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.viewContainer = viewContainer;
    this.viewSelectShow = viewSelectShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseRedEnvelopesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, letting a break carry the failing id out to the error
    // path.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldTip;
      ControlTextView tvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      // The lookup's generic result is checked against LinearLayout at this assignment, so a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // viewSelectShow is the last check, so it is looked up only after all six earlier views were
      // found.
      id = R.id.viewSelectShow;
      LinearLayout viewSelectShow = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectShow == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutChooseRedEnvelopesItemBinding((FrameLayout) rootView, ivImage, tvGold,
          tvGoldTip, tvNum, tvTip, viewContainer, viewSelectShow);
    }
    // The id is turned into its resource name, so a missing tvGoldTip produces a message ending in
    // id/tvGoldTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
