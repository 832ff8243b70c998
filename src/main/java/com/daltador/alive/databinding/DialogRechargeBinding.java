/*
 * Binds the dialog_recharge layout, rooted at a LinearLayout, to typed fields for eight child
 * views. They are a pnlHeader frame, a close image, a gold text, a list, and a viewGooglePay frame
 * with its imgTxtGooglePay and ivGooglePaySelect views, plus a recharge control. inflate builds
 * the tree and passes its root to bind. bind resolves each id in order and builds the binding only
 * if all are present, otherwise it throws with the resource name of the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Top element of the layout; getRoot returns it, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageWithTextView imgTxtGooglePay;

  public final ImageView ivGooglePaySelect;

  public final FrameLayout pnlHeader;

  /**
   * The only field whose name differs from its id: bind finds it under R.id.recycler_view.
   */
  public final RecyclerView recyclerView;

  public final ControlTextView tvGold;

  /**
   * Despite the shared prefix, viewClose is an ImageView, viewGooglePay a FrameLayout and
   * viewRecharge a ControlTextView, and the casts in bind follow these types.
   */
  public final ImageView viewClose;

  public final FrameLayout viewGooglePay;

  public final ControlTextView viewRecharge;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private DialogRechargeBinding(LinearLayout rootView, ImageWithTextView imgTxtGooglePay,
      ImageView ivGooglePaySelect, FrameLayout pnlHeader, RecyclerView recyclerView,
      ControlTextView tvGold, ImageView viewClose, FrameLayout viewGooglePay,
      ControlTextView viewRecharge) {
    this.rootView = rootView;
    this.imgTxtGooglePay = imgTxtGooglePay;
    this.ivGooglePaySelect = ivGooglePaySelect;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.viewClose = viewClose;
    this.viewGooglePay = viewGooglePay;
    this.viewRecharge = viewRecharge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static DialogRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The Google Pay views come first. A layout missing both them and the list reports
      // imgTxtGooglePay.
      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      id = R.id.ivGooglePaySelect;
      ImageView ivGooglePaySelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePaySelect == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // Example: if the list in the layout carries no such id, this lookup returns null, and the
      // message names recycler_view rather than the field name recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewGooglePay;
      FrameLayout viewGooglePay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGooglePay == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      ControlTextView viewRecharge = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; the layout's top element must be a LinearLayout
      // for this cast.
      return new DialogRechargeBinding((LinearLayout) rootView, imgTxtGooglePay, ivGooglePaySelect,
          pnlHeader, recyclerView, tvGold, viewClose, viewGooglePay, viewRecharge);
    }
    // id still holds the constant of the lookup that failed, so this resolves that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
