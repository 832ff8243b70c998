/*
 * Binds layout_gift_amount, a LinearLayout root with an info area, an image, three panels, an
 * AttractionsRecyclerView and four text views, giving typed access to all ten children. inflate
 * creates the tree, and bind resolves the children by id in field order. It stops at the first
 * missing one with a NullPointerException that names it. The fields are final and assigned only in
 * the private constructor, which bind calls after all ten lookups succeed, so no field is null on
 * a returned instance.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class LayoutGiftAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a RelativeLayout; a view with this id of another type fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnInfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout pnlAmount;

  @NonNull
  public final LinearLayout pnlBalance;

  @NonNull
  public final LinearLayout pnlLimit;

  @NonNull
  public final AttractionsRecyclerView rVGiftValues;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceCurrency;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtProgressMessage;

  private LayoutGiftAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnInfo, @NonNull ImageView img, @NonNull LinearLayout pnlAmount,
      @NonNull LinearLayout pnlBalance, @NonNull LinearLayout pnlLimit,
      @NonNull AttractionsRecyclerView rVGiftValues, @NonNull TextView txtBalance,
      @NonNull TextView txtBalanceCurrency, @NonNull TextView txtLimit,
      @NonNull TextView txtProgressMessage) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.img = img;
    this.pnlAmount = pnlAmount;
    this.pnlBalance = pnlBalance;
    this.pnlLimit = pnlLimit;
    this.rVGiftValues = rVGiftValues;
    this.txtBalance = txtBalance;
    this.txtBalanceCurrency = txtBalanceCurrency;
    this.txtLimit = txtLimit;
    this.txtProgressMessage = txtProgressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent adds the view afterwards and
    // fails on addView when the parent is null.
    View root = inflater.inflate(R.layout.layout_gift_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Ten lookups run in order from btnInfo through txtProgressMessage, each setting id first, so
    // if img and txtLimit are both absent the message names img, the earlier one.
    missingId: {
      id = R.id.btnInfo;
      RelativeLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pnlAmount;
      LinearLayout pnlAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlAmount == null) {
        break missingId;
      }

      id = R.id.pnlBalance;
      LinearLayout pnlBalance = ViewBindings.findChildViewById(rootView, id);
      if (pnlBalance == null) {
        break missingId;
      }

      id = R.id.pnlLimit;
      LinearLayout pnlLimit = ViewBindings.findChildViewById(rootView, id);
      if (pnlLimit == null) {
        break missingId;
      }

      id = R.id.rVGiftValues;
      // Found through the same id search as the plain widgets; its type is checked only by the
      // cast on assignment.
      AttractionsRecyclerView rVGiftValues = ViewBindings.findChildViewById(rootView, id);
      if (rVGiftValues == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBalanceCurrency;
      TextView txtBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txtProgressMessage;
      TextView txtProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressMessage == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; swapping two arguments of the same type,
      // such as txtBalance and txtLimit, would compile but bind the wrong views.
      return new LayoutGiftAmountBinding((LinearLayout) rootView, btnInfo, img, pnlAmount,
          pnlBalance, pnlLimit, rVGiftValues, txtBalance, txtBalanceCurrency, txtLimit,
          txtProgressMessage);
    }
    // Runs only after a break, reading the name from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
