/*
 * Binds the layout_live_multi_pk_invite_item2 view tree, a FrameLayout root with one image view
 * and two text views. The inflate overloads build the tree and optionally attach it. bind then
 * looks up ivLabel, tvRandom and tvTitle in order, failing with a NullPointerException that names
 * the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveMultiPkInviteItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvRandom;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Private; bind calls it only after all three lookups return non-null views.
   */
  private LayoutLiveMultiPkInviteItem2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvRandom,
      @NonNull ControlTextView tvTitle) {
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
  public static LayoutLiveMultiPkInviteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkInviteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the returned view, and parent,
    // if present, still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_live_multi_pk_invite_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkInviteItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break carries the failing id. With tvRandom absent,
    // ivLabel is found, tvTitle is not searched, and the message names tvRandom.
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

      return new LayoutLiveMultiPkInviteItem2Binding((FrameLayout) rootView, ivLabel, tvRandom,
          tvTitle);
    }
    // Reached only through a break, since success returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
