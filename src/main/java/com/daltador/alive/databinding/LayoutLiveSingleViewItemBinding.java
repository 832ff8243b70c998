/*
 * Exposes the views of the inflated layout_live_single_view_item tree as final fields, so callers
 * look each one up only once. Both inflate methods build the tree and pass it to bind. bind looks
 * up every child by id and throws on the first required view that is absent. Only when all of them
 * are found does it call the private constructor. The three @Nullable views are looked up without
 * any check, so they stay null when the inflated layout lacks them.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveSingleViewItemBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLiveSpecialEffect;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivStand;

  /**
   * Null when the inflated layout has no llAnchorInfo view, and the same holds for tvAnchorInfo
   * and tvNR, so callers must check these three before use.
   */
  @Nullable
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  @Nullable
  public final ControlTextView tvAnchorInfo;

  @Nullable
  public final ControlTextView tvNR;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  private LayoutLiveSingleViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLiveSpecialEffect,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand, @Nullable LinearLayout llAnchorInfo,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llPeopleCount,
      @Nullable ControlTextView tvAnchorInfo, @Nullable ControlTextView tvNR,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLiveSpecialEffect = ivLiveSpecialEffect;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llAnchorInfo = llAnchorInfo;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvAnchorInfo = tvAnchorInfo;
    this.tvNR = tvNR;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSingleViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSingleViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree; a non-null parent only supplies LayoutParams, and
    // attaching is done by hand below, so bind always sees the inflated root itself.
    View root = inflater.inflate(R.layout.layout_live_single_view_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSingleViewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was missing.
    int id;
    // A null from any required lookup breaks out of this labeled block, skips the constructor and
    // falls through to the throw below.
    missingId: {
      id = R.id.cardRoot;
      // The result type is inferred from the variable, so a view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLiveSpecialEffect;
      ImageView ivLiveSpecialEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSpecialEffect == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout llAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.llAnchorInfo);

      // id is reassigned only for required views; the optional llAnchorInfo lookup above leaves it
      // alone, so that view can never be named in the error.
      id = R.id.llMic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.llPeopleCount;
      LinearLayout llPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCount == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      ControlTextView tvAnchorInfo = ViewBindings.findChildViewById(rootView, R.id.tvAnchorInfo);
      // Like tvAnchorInfo, no null check follows, so both may reach the constructor as null.
      ControlTextView tvNR = ViewBindings.findChildViewById(rootView, R.id.tvNR);

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Reached only after all eleven required lookups succeed; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutLiveSingleViewItemBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, ivCover, ivLabel, ivLiveSpecialEffect, ivLuckyBag, ivStand, llAnchorInfo,
          llMic, llPeopleCount, tvAnchorInfo, tvNR, tvName, tvOnline);
    }
    // Example: if ivCover is absent, id was last set to R.id.ivCover, so the message ends with
    // that id's full name in package:type/entry form; only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
