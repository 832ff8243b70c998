/*
 * Gives typed access to the views of the layout_heat_rank_item_head layout: eighteen child views
 * plus a LinearLayout root, all set once in the private constructor. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind is also the way in for a view that was
 * inflated elsewhere. bind looks the children up by id in a fixed order, then either returns the
 * holder or throws naming the first id it could not find, so a holder never carries a missing
 * view.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class LayoutHeatRankItemHeadBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a LinearLayout so
   * callers need no cast.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivAvatar1;

  @NonNull public final ImageView ivAvatar2;

  @NonNull public final ImageView ivAvatar3;

  @NonNull public final ControlTextView tvNickname1;

  @NonNull public final ControlTextView tvNickname2;

  @NonNull public final ControlTextView tvNickname3;

  @NonNull public final ControlTextView tvValue11;

  @NonNull public final ControlTextView tvValue12;

  @NonNull public final ControlTextView tvValue21;

  @NonNull public final ControlTextView tvValue22;

  @NonNull public final ControlTextView tvValue31;

  @NonNull public final ControlTextView tvValue32;

  @NonNull public final FrameLayout viewItem1;

  @NonNull public final FrameLayout viewItem2;

  @NonNull public final FrameLayout viewItem3;

  @NonNull public final LiveLevelLayout viewLevel1;

  @NonNull public final LiveLevelLayout viewLevel2;

  @NonNull public final LiveLevelLayout viewLevel3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the parameter order follows the order of bind's lookups.
   */
  private LayoutHeatRankItemHeadBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2,
      @NonNull ImageView ivAvatar3,
      @NonNull ControlTextView tvNickname1,
      @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3,
      @NonNull ControlTextView tvValue11,
      @NonNull ControlTextView tvValue12,
      @NonNull ControlTextView tvValue21,
      @NonNull ControlTextView tvValue22,
      @NonNull ControlTextView tvValue31,
      @NonNull ControlTextView tvValue32,
      @NonNull FrameLayout viewItem1,
      @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3,
      @NonNull LiveLevelLayout viewLevel1,
      @NonNull LiveLevelLayout viewLevel2,
      @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue31 = tvValue31;
    this.tvValue32 = tvValue32;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller adds it to a view tree later if needed.
   */
  @NonNull
  public static LayoutHeatRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeatRankItemHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the root's layout
    // params from parent, while the adding is left to the step below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.layout_heat_rank_item_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the exception is thrown while
    // the root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout and costs one id search per view; the search skips
   * rootView itself and looks only among its descendants.
   */
  @NonNull
  public static LayoutHeatRankItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup fails and the block is left, id
      // still names that view. For example, with tvNickname2 absent, id ends as R.id.tvNickname2
      // and the lookups after it are never made.
      id = R.id.ivAvatar1;
      // The cast assumes the view under this id is an ImageView; a view of another type with the
      // same id throws ClassCastException here instead of the missing-view error.
      ImageView ivAvatar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvValue11;
      ControlTextView tvValue11 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tvValue12;
      ControlTextView tvValue12 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tvValue21;
      ControlTextView tvValue21 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tvValue22;
      ControlTextView tvValue22 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tvValue31;
      ControlTextView tvValue31 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue31 == null) {
        break missingId;
      }

      id = R.id.tvValue32;
      ControlTextView tvValue32 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue32 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      id = R.id.viewLevel2;
      LiveLevelLayout viewLevel2 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2 == null) {
        break missingId;
      }

      id = R.id.viewLevel3;
      LiveLevelLayout viewLevel3 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new LayoutHeatRankItemHeadBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, tvNickname1, tvNickname2, tvNickname3, tvValue11, tvValue12, tvValue21,
          tvValue22, tvValue31, tvValue32, viewItem1, viewItem2, viewItem3, viewLevel1, viewLevel2,
          viewLevel3);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // shows the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of this method and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
