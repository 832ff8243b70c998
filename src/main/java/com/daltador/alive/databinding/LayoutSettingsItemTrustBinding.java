/*
 * Wraps the layout_settings_item_trust view tree in one object that holds typed references to its
 * RelativeLayout root and nine children. Both inflate overloads build the tree and hand its root
 * to bind, which looks up each child by id and builds the instance only when all are present.
 * Callers then read children through the public final fields, and nothing is looked up again
 * later.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutSettingsItemTrustBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnContextMenu;

  public final TextView btnProvide;

  public final ImageView btnSummaryDetails;

  public final ImageView imgVerifyState;

  public final FrameLayout pnlImgHeader;

  public final LinearLayout pnlValue;

  public final TextView txtHeader;

  /**
   * Points at the stub itself. After ViewStub.inflate the stub replaces itself in its parent and
   * detaches, so this reference stays on the detached stub and cannot be inflated a second time.
   */
  public final ViewStub viewStubBadge;

  public final ViewStub viewStubSummary;

  private LayoutSettingsItemTrustBinding(RelativeLayout rootView,
      ImageView btnContextMenu, TextView btnProvide,
      ImageView btnSummaryDetails, ImageView imgVerifyState,
      FrameLayout pnlImgHeader, LinearLayout pnlValue,
      TextView txtHeader, ViewStub viewStubBadge,
      ViewStub viewStubSummary) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnProvide = btnProvide;
    this.btnSummaryDetails = btnSummaryDetails;
    this.imgVerifyState = imgVerifyState;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlValue = pnlValue;
    this.txtHeader = txtHeader;
    this.viewStubBadge = viewStubBadge;
    this.viewStubSummary = viewStubSummary;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsItemTrustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsItemTrustBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, not parent; parent
    // only supplies LayoutParams, and the root is attached by hand below. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_settings_item_trust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  public static LayoutSettingsItemTrustBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed. For
      // example, if the first four children are found and pnlImgHeader is not, id equals
      // R.id.pnlImgHeader.
      id = R.id.btnContextMenu;
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnProvide;
      TextView btnProvide = ViewBindings.findChildViewById(rootView, id);
      if (btnProvide == null) {
        break missingId;
      }

      id = R.id.btnSummaryDetails;
      ImageView btnSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryDetails == null) {
        break missingId;
      }

      id = R.id.imgVerifyState;
      ImageView imgVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyState == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup. A root of another type that still holds
      // all children fails here with ClassCastException, not with the missing-id message.
      return new LayoutSettingsItemTrustBinding((RelativeLayout) rootView, btnContextMenu,
          btnProvide, btnSummaryDetails, imgVerifyState, pnlImgHeader, pnlValue, txtHeader,
          viewStubBadge, viewStubSummary);
    }
    // getResourceName turns the int into package:type/entry form, such as
    // <package>:id/pnlImgHeader, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
