/*
 * Holds typed references to the views of the layout_room_bg_list_list_item resource: a
 * ConstraintLayout root and six children, namely an ImageView, three ControlTextViews, a
 * LinearLayout and a CardView. The inflate overloads turn the layout into views and finish in
 * bind; bind may also be called on a tree the caller already has. Lookups run in a fixed order and
 * any miss ends the search with an exception, so a returned instance has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomBgListListItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvBuy;

  @NonNull
  public final ControlTextView tvFee;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final CardView viewCover;

  private LayoutRoomBgListListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ControlTextView tvBuy, @NonNull ControlTextView tvFee,
      @NonNull ControlTextView tvName, @NonNull LinearLayout viewBottom,
      @NonNull CardView viewCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBuy = tvBuy;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBgListListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBgListListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the item root; passing true would
    // return parent instead and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.layout_room_bg_list_list_item, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBgListListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error name the failing child: if only
      // viewCover is missing, all five earlier lookups pass and the message names viewCover.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      ControlTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFee;
      ControlTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCover;
      CardView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other type throws at this cast.
      return new LayoutRoomBgListListItemBinding((ConstraintLayout) rootView, ivCover, tvBuy, tvFee,
          tvName, viewBottom, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
