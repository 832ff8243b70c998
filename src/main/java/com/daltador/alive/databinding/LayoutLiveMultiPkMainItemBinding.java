/*
 * Holds typed references to the views of layout_live_multi_pk_main_item, whose root is a
 * ConstraintLayout with ten required descendants. Both inflate overloads end in bind, and callers
 * may also call bind directly with a view they already have. bind looks each child up by ID in a
 * fixed order and calls the private constructor only when every lookup succeeds. The root is
 * stored twice, as rootView for getRoot and as the public viewRoot, so both give the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveMultiPkMainItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object that it also stores in viewRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivAdd;

  public final ImageView ivLabel;

  public final ImageView ivResult;

  public final ControlTextView tvNickname;

  public final ControlTextView tvValue;

  public final ControlTextView tvWinContinuation;

  public final FrameLayout videoContainer;

  public final View viewAction;

  public final ConstraintLayout viewRoot;

  public final LinearLayout viewValueContainer;

  public final LinearLayout viewWinContinuation;

  /**
   * Called only from bind after all ten lookups have returned a view, so every argument is
   * non-null.
   */
  private LayoutLiveMultiPkMainItemBinding(ConstraintLayout rootView, ImageView ivAdd,
      ImageView ivLabel, ImageView ivResult, ControlTextView tvNickname, ControlTextView tvValue,
      ControlTextView tvWinContinuation, FrameLayout videoContainer, View viewAction,
      ConstraintLayout viewRoot, LinearLayout viewValueContainer,
      LinearLayout viewWinContinuation) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLabel = ivLabel;
    this.ivResult = ivResult;
    this.tvNickname = tvNickname;
    this.tvValue = tvValue;
    this.tvWinContinuation = tvWinContinuation;
    this.videoContainer = videoContainer;
    this.viewAction = viewAction;
    this.viewRoot = viewRoot;
    this.viewValueContainer = viewValueContainer;
    this.viewWinContinuation = viewWinContinuation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the root's layout
    // attributes are not applied and the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies LayoutParams for
    // the root, and attaching is left to the addView below so it happens once.
    View root = inflater.inflate(R.layout.layout_live_multi_pk_main_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkMainItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds exactly the ID that was not
      // found; e.g. with tvValue absent, the message names tvValue and the five lookups after it
      // never run.
      id = R.id.ivAdd;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // ID but another class fails with ClassCastException instead of the missing-ID error.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWinContinuation;
      ControlTextView tvWinContinuation = ViewBindings.findChildViewById(rootView, id);
      if (tvWinContinuation == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // viewRoot is the root itself, cast rather than looked up, so no missing-ID check covers it;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the last two
      // lookups.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewValueContainer;
      LinearLayout viewValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewValueContainer == null) {
        break missingId;
      }

      id = R.id.viewWinContinuation;
      LinearLayout viewWinContinuation = ViewBindings.findChildViewById(rootView, id);
      if (viewWinContinuation == null) {
        break missingId;
      }

      return new LayoutLiveMultiPkMainItemBinding((ConstraintLayout) rootView, ivAdd, ivLabel,
          ivResult, tvNickname, tvValue, tvWinContinuation, videoContainer, viewAction, viewRoot,
          viewValueContainer, viewWinContinuation);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
