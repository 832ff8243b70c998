/*
 * Turns layout dialog_gift_notification into typed view references. inflate creates the tree and
 * passes its root to bind. bind collects three checkboxes, two images and three LinearLayout rows
 * in a fixed order. These become final fields next to the LinearLayout root. A missing child stops
 * bind with an exception naming that child's ID, so a returned binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGiftNotificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbLuckAnim;

  public final CheckBox cbPrizeSound;

  public final CheckBox cbPrizeVibration;

  public final ImageView ivBack;

  public final ImageView ivTip;

  public final LinearLayout viewLuckAnim;

  public final LinearLayout viewPrizeSound;

  public final LinearLayout viewPrizeVibration;

  /**
   * Private, so every binding passes through bind's null checks on all eight children.
   */
  private DialogGiftNotificationBinding(LinearLayout rootView,
      CheckBox cbLuckAnim, CheckBox cbPrizeSound,
      CheckBox cbPrizeVibration, ImageView ivBack, ImageView ivTip,
      LinearLayout viewLuckAnim, LinearLayout viewPrizeSound,
      LinearLayout viewPrizeVibration) {
    this.rootView = rootView;
    this.cbLuckAnim = cbLuckAnim;
    this.cbPrizeSound = cbPrizeSound;
    this.cbPrizeVibration = cbPrizeVibration;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.viewLuckAnim = viewLuckAnim;
    this.viewPrizeSound = viewPrizeSound;
    this.viewPrizeVibration = viewPrizeVibration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGiftNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGiftNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root; attaching is then
    // done only by the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGiftNotificationBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checkboxes are looked up first, so when several views are missing the error names the
      // earliest of them in this sequence, e.g. cbPrizeSound before ivTip.
      id = R.id.cbLuckAnim;
      CheckBox cbLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (cbLuckAnim == null) {
        break missingId;
      }

      id = R.id.cbPrizeSound;
      CheckBox cbPrizeSound = ViewBindings.findChildViewById(rootView, id);
      if (cbPrizeSound == null) {
        break missingId;
      }

      id = R.id.cbPrizeVibration;
      CheckBox cbPrizeVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbPrizeVibration == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.viewLuckAnim;
      LinearLayout viewLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckAnim == null) {
        break missingId;
      }

      id = R.id.viewPrizeSound;
      LinearLayout viewPrizeSound = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeSound == null) {
        break missingId;
      }

      id = R.id.viewPrizeVibration;
      LinearLayout viewPrizeVibration = ViewBindings.findChildViewById(rootView, id);
      if (viewPrizeVibration == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeeded; a root other than LinearLayout throws
      // ClassCastException here.
      return new DialogGiftNotificationBinding((LinearLayout) rootView, cbLuckAnim, cbPrizeSound,
          cbPrizeVibration, ivBack, ivTip, viewLuckAnim, viewPrizeSound, viewPrizeVibration);
    }
    // id holds the ID from the lookup that failed, turned into its resource name; for example,
    // with only viewPrizeVibration absent the message names viewPrizeVibration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
