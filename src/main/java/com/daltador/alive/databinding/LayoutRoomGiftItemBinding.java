/*
 * Binds R.layout.layout_room_gift_item, a ConstraintLayout with three ImageViews, a TextView, two
 * ControlTextViews and a plain View, to typed fields. inflate creates the tree and calls bind,
 * which looks up the seven children by id in a fixed order, stopping at the first absent one. A
 * missing child raises NullPointerException with its resource name, and a child of an unexpected
 * class raises ClassCastException, so a returned binding always has every field set.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  /**
   * Declared as a plain TextView, unlike txtName and txtPrice, so the layout only needs a TextView
   * or subclass under this id.
   */
  @NonNull
  public final TextView tvType;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtPrice;

  /**
   * Typed as View, so any view class under this id is accepted and no cast is needed.
   */
  @NonNull
  public final View viewLock;

  private LayoutRoomGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ImageView ivImage, @NonNull ImageView ivLock,
      @NonNull TextView tvType, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtPrice, @NonNull View viewLock) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.tvType = tvType;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the step below attaches only on request, and needs a non-null
    // parent when it does.
    View root = inflater.inflate(R.layout.layout_room_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGiftItemBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the error path below can name the first of the seven that
    // is absent.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      ControlTextView txtPrice = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.viewLock;
      // No cast here because the field's type is View, so only a missing view can fail this step.
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast expects a ConstraintLayout.
      return new LayoutRoomGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage, ivLock,
          tvType, txtName, txtPrice, viewLock);
    }
    // For example, if only viewLock is absent, id is R.id.viewLock and the exception message ends
    // with its ":id/viewLock" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
