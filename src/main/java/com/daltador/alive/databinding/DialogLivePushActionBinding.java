/*
 * Wraps the root LinearLayout of layout dialog_live_push_action with 24 typed child views: ten
 * ImageViews, one TextView, one ControlTextView and twelve LinearLayouts. Callers obtain it
 * through inflate, which builds the tree and then calls bind, or through bind on a tree they
 * inflated themselves. bind looks the ids up one by one in a fixed order and only constructs the
 * object once every one was found; the first absent id ends the search and is reported by name.
 * Fields are public and final, so callers read the views directly but cannot replace them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLivePushActionBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivBeautyUi;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPrime;

  @NonNull
  public final ImageView ivTaskUi;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final LinearLayout viewActive;

  @NonNull
  public final LinearLayout viewAdmin;

  @NonNull
  public final LinearLayout viewBeauty;

  @NonNull
  public final LinearLayout viewCamera;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewLuckyNum;

  @NonNull
  public final LinearLayout viewMute;

  @NonNull
  public final LinearLayout viewPrime;

  @NonNull
  public final LinearLayout viewStickers;

  @NonNull
  public final LinearLayout viewTask;

  @NonNull
  public final LinearLayout viewWelcome;

  private DialogLivePushActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActive,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivBeautyUi, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCharmExchange, @NonNull ImageView ivChatMessage,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrime, @NonNull ImageView ivTaskUi,
      @NonNull ImageView ivWelcome, @NonNull TextView tvChatNum, @NonNull ControlTextView tvMute,
      @NonNull LinearLayout viewActive, @NonNull LinearLayout viewAdmin,
      @NonNull LinearLayout viewBeauty, @NonNull LinearLayout viewCamera,
      @NonNull LinearLayout viewCharmExchange, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewLuckyNum, @NonNull LinearLayout viewMute,
      @NonNull LinearLayout viewPrime, @NonNull LinearLayout viewStickers,
      @NonNull LinearLayout viewTask, @NonNull LinearLayout viewWelcome) {
    this.rootView = rootView;
    this.ivActive = ivActive;
    this.ivAdmin = ivAdmin;
    this.ivBeautyUi = ivBeautyUi;
    this.ivCamera = ivCamera;
    this.ivCharmExchange = ivCharmExchange;
    this.ivChatMessage = ivChatMessage;
    this.ivMute = ivMute;
    this.ivPrime = ivPrime;
    this.ivTaskUi = ivTaskUi;
    this.ivWelcome = ivWelcome;
    this.tvChatNum = tvChatNum;
    this.tvMute = tvMute;
    this.viewActive = viewActive;
    this.viewAdmin = viewAdmin;
    this.viewBeauty = viewBeauty;
    this.viewCamera = viewCamera;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewLuckyNum = viewLuckyNum;
    this.viewMute = viewMute;
    this.viewPrime = viewPrime;
    this.viewStickers = viewStickers;
    this.viewTask = viewTask;
    this.viewWelcome = viewWelcome;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, only provides layout params,
    // and attaching happens below so that bind receives the layout's own root rather than the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.dialog_live_push_action, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Breaking out of this labelled block is the only way to reach the error path; the successful
    // path returns from inside it. Each step assigns id before its lookup, so after a break id is
    // exactly the first missing view in this order.
    missingId: {
      id = R.id.ivActive;
      // findChildViewById searches the views under rootView; a view with this id but another class
      // would throw ClassCastException at the cast rather than take the null branch.
      ImageView ivActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivAdmin;
      ImageView ivAdmin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivBeautyUi;
      ImageView ivBeautyUi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyUi == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCharmExchange;
      ImageView ivCharmExchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharmExchange == null) {
        break missingId;
      }

      id = R.id.ivChatMessage;
      ImageView ivChatMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPrime;
      ImageView ivPrime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrime == null) {
        break missingId;
      }

      id = R.id.ivTaskUi;
      ImageView ivTaskUi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskUi == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      ImageView ivWelcome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      // tvChatNum is cast to plain TextView while tvMute below needs ControlTextView; the layout's
      // widget types must match these casts.
      id = R.id.tvChatNum;
      TextView tvChatNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.viewActive;
      LinearLayout viewActive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewActive == null) {
        break missingId;
      }

      id = R.id.viewAdmin;
      LinearLayout viewAdmin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
        break missingId;
      }

      id = R.id.viewBeauty;
      LinearLayout viewBeauty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBeauty == null) {
        break missingId;
      }

      id = R.id.viewCamera;
      LinearLayout viewCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.viewCharmExchange;
      LinearLayout viewCharmExchange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCharmExchange == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewLuckyNum;
      LinearLayout viewLuckyNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNum == null) {
        break missingId;
      }

      id = R.id.viewMute;
      LinearLayout viewMute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.viewPrime;
      LinearLayout viewPrime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPrime == null) {
        break missingId;
      }

      id = R.id.viewStickers;
      LinearLayout viewStickers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewStickers == null) {
        break missingId;
      }

      id = R.id.viewTask;
      LinearLayout viewTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      id = R.id.viewWelcome;
      LinearLayout viewWelcome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWelcome == null) {
        break missingId;
      }

      // All 24 lookups passed, so every argument is non-null; rootView must itself be a
      // LinearLayout or this cast throws.
      return new DialogLivePushActionBinding((LinearLayout) rootView, ivActive, ivAdmin, ivBeautyUi,
          ivCamera, ivCharmExchange, ivChatMessage, ivMute, ivPrime, ivTaskUi, ivWelcome, tvChatNum,
          tvMute, viewActive, viewAdmin, viewBeauty, viewCamera, viewCharmExchange, viewChatMessage,
          viewLuckyNum, viewMute, viewPrime, viewStickers, viewTask, viewWelcome);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, for example ending in id/viewWelcome if that was the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a layout
    // missing any of the 24 views fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
