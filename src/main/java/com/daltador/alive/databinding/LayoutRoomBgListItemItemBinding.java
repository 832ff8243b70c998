/*
 * Gives typed access to the views of the layout_room_bg_list_item_item resource: a
 * ConstraintLayout root with an ImageView, three ControlTextViews, a LinearLayout and a CardView.
 * Callers get an instance from either inflate overload, which inflate the layout and call bind, or
 * from bind itself for an existing tree. bind checks the six children one by one in a fixed order
 * and reaches the private constructor only if all are present, so the public fields are all
 * non-null.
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

public final class LayoutRoomBgListItemItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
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

  private LayoutRoomBgListItemItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutRoomBgListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBgListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than parent, which bind
    // needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_room_bg_list_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBgListItemItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id on the first absent child;
      // with ivCover, tvBuy and tvFee present but tvName absent, the message names tvName.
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
      // A child with this id that is not a CardView fails the assignment with ClassCastException
      // rather than being reported as missing.
      CardView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      return new LayoutRoomBgListItemItemBinding((ConstraintLayout) rootView, ivCover, tvBuy, tvFee,
          tvName, viewBottom, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
