/*
 * Binds the layout_item_oreder_receiver layout, a LinearLayout holding an avatar, a check image
 * and a full-name text. bind looks the three children up in a fixed order and stops at the first
 * that is missing. Both inflate overloads build the tree and then pass it to bind, so a caller
 * never gets a binding with a null view.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutItemOrederReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the MyRoundedImageView type, so the view found under R.id.imgAvatar is returned as
   * that type without an explicit cast.
   */
  @NonNull
  public final MyRoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtFullName;

  private LayoutItemOrederReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull MyRoundedImageView imgAvatar, @NonNull ImageView imgCheck,
      @NonNull TextView txtFullName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.txtFullName = txtFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgAvatar, imgCheck, txtFullName. If both imgCheck and txtFullName
    // are absent, the break at imgCheck leaves id set to R.id.imgCheck, and only that name is
    // reported.
    missingId: {
      id = R.id.imgAvatar;
      MyRoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      return new LayoutItemOrederReceiverBinding((LinearLayout) rootView, imgAvatar, imgCheck,
          txtFullName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing check
    // image is reported with a name ending in id/imgCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and does not attach it. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrederReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is added to parent by hand after inflating, not by the inflater, so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.layout_item_oreder_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
