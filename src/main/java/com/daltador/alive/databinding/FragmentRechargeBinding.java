/*
 * Gives typed access to the views of the fragment_recharge layout, whose root is a LinearLayout.
 * The inflate overloads inflate that layout and pass the root to bind. bind finds twelve required
 * children by id and passes them, with the root, to the private constructor. Several fields use
 * app-specific view classes, ImageWithTextView and ControlTextView, so the layout must declare
 * exactly those classes for the matching ids.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

/**
 * Holds references only; it sets no listeners, adapters or text. All of that falls to whoever
 * holds the binding.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgTxtGold and imgTxtGooglePay are typed as ImageWithTextView, not a platform widget.
   */
  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ImageWithTextView imgTxtGooglePay;

  @NonNull
  public final ImageView ivGooglePaySelect;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * The field is named recyclerView, but bind finds it under the resource id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvAgreement, tvGold, viewRecharge and viewRight are all ControlTextView. Their order in the
   * constructor and in the return statement must line up.
   */
  @NonNull
  public final ControlTextView tvAgreement;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final FrameLayout viewBanner;

  @NonNull
  public final FrameLayout viewGooglePay;

  @NonNull
  public final ControlTextView viewRecharge;

  @NonNull
  public final ControlTextView viewRight;

  /**
   * Private, so that only bind constructs it. It trusts bind to have checked every argument for
   * null.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ImageWithTextView imgTxtGooglePay,
      @NonNull ImageView ivGooglePaySelect, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAgreement,
      @NonNull ControlTextView tvGold, @NonNull ImageView viewBack, @NonNull FrameLayout viewBanner,
      @NonNull FrameLayout viewGooglePay, @NonNull ControlTextView viewRecharge,
      @NonNull ControlTextView viewRight) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.imgTxtGooglePay = imgTxtGooglePay;
    this.ivGooglePaySelect = ivGooglePaySelect;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvGold = tvGold;
    this.viewBack = viewBack;
    this.viewBanner = viewBanner;
    this.viewGooglePay = viewGooglePay;
    this.viewRecharge = viewRecharge;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes produce no layout params, and the view is
   * left unattached.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself. When requested, attachment is
    // done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a found view
   * or the root has the wrong class.
   */
  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing fails with its resource name.
    int id;
    // A failed lookup breaks out of this block, leaving id on the id that failed, and skips the
    // return.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      id = R.id.ivGooglePaySelect;
      ImageView ivGooglePaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePaySelect == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The id uses the underscore spelling recycler_view, unlike the camelCase ids around it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ControlTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      FrameLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewGooglePay;
      FrameLayout viewGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (viewGooglePay == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      ControlTextView viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ControlTextView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is then cast to LinearLayout.
      return new FragmentRechargeBinding((LinearLayout) rootView, imgTxtGold, imgTxtGooglePay,
          ivGooglePaySelect, pnlHeader, recyclerView, tvAgreement, tvGold, viewBack, viewBanner,
          viewGooglePay, viewRecharge, viewRight);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
