/*
 * Holds the views of one layout_item_reward row: an avatar image and five text fields for the
 * amount, currency code, date, member name and pending info. bind resolves the six children one
 * after another under the given root and turns the first failed lookup into a NullPointerException
 * that carries that view's resource name. The inflate overloads create the tree from
 * R.layout.layout_item_reward and then delegate to bind. getRoot returns the LinearLayout the
 * caller places in a list or container.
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

/**
 * Instances exist only through bind or inflate, because the constructor is private.
 */
public final class LayoutItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMemberName;

  @NonNull
  public final TextView txtPendingInfo;

  private LayoutItemRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrencyCode, @NonNull TextView txtDate,
      @NonNull TextView txtMemberName, @NonNull TextView txtPendingInfo) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.txtAmount = txtAmount;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtDate = txtDate;
    this.txtMemberName = txtMemberName;
    this.txtPendingInfo = txtPendingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this labeled block. For example, when txtDate and txtPendingInfo are both
    // absent, the search stops at the fourth lookup, so id is R.id.txtDate and the message names
    // txtDate.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCurrencyCode;
      TextView txtCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyCode == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMemberName;
      TextView txtMemberName = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.txtPendingInfo;
      TextView txtPendingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingInfo == null) {
        break missingId;
      }

      // Every child was found before this point, so all fields are non-null. The cast still
      // requires the root itself to be a LinearLayout.
      return new LayoutItemRewardBinding((LinearLayout) rootView, imgAvatar, txtAmount,
          txtCurrencyCode, txtDate, txtMemberName, txtPendingInfo);
    }
    // This line is reached only through a break, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent. Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
