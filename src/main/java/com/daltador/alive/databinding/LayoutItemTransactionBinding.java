/*
 * Maps the layout_item_transaction layout to typed fields: a rounded avatar, a description panel
 * and five text views for amount, currency, date, description and member name. bind is the single
 * place where views are resolved. It walks seven IDs in a fixed order, returns a binding only if
 * all are present, and otherwise throws with the name of the first missing one. inflate creates
 * the tree, optionally attaches it to a parent, and then hands it to bind.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRoundedImageView imgAvatar;

  /**
   * Kept as the LinearLayout itself, separate from txtDescription, so the panel and the text can
   * be changed on their own.
   */
  @NonNull
  public final LinearLayout pnlDescription;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrencyCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMemberName;

  private LayoutItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MyRoundedImageView imgAvatar, @NonNull LinearLayout pnlDescription,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrencyCode, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtMemberName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.pnlDescription = pnlDescription;
    this.txtAmount = txtAmount;
    this.txtCurrencyCode = txtCurrencyCode;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtMemberName = txtMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either assigns a local or breaks to the throw below. If only txtMemberName is
    // missing, six lookups succeed and the seventh break leaves id equal to R.id.txtMemberName.
    missingId: {
      id = R.id.imgAvatar;
      // findChildViewById is generic in its return type, so assigning to MyRoundedImageView sets
      // the expected type. A view of another type under this ID would fail with a
      // ClassCastException, not return null.
      MyRoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      LinearLayout pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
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

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMemberName;
      TextView txtMemberName = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because all five TextView
      // parameters share one type and a swap would still compile.
      return new LayoutItemTransactionBinding((LinearLayout) rootView, imgAvatar, pnlDescription,
          txtAmount, txtCurrencyCode, txtDate, txtDescription, txtMemberName);
    }
    // Converts the int ID into a readable resource name so the error tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflater returns the inflated root, and the optional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.layout_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
