/*
 * Binds layout_live_live_view_item, a ConstraintLayout root with a CardView, a FrameLayout
 * container, five ImageViews, two LinearLayouts, two ControlTextViews and a TXCloudVideoView from
 * the Tencent live video SDK. The inflate overloads create the tree and delegate to bind, which
 * resolves the twelve children one by one in declaration order. If each lookup succeeds, bind
 * passes them to the private constructor; otherwise it throws a NullPointerException naming the
 * first absent id. Callers then reach every view through the final public fields, which are set
 * once and never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutLiveLiveViewItemBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llPeopleCount;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  /**
   * A TXCloudVideoView from the Tencent SDK, looked up by id like the plain views; its type is
   * enforced by the cast in bind.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private, so the argument order must match the single call in bind; all twelve children and the
   * root are non-null there.
   */
  private LayoutLiveLiveViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLiveSpecialEffect,
      @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand, @NonNull LinearLayout llMic,
      @NonNull LinearLayout llPeopleCount, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvOnline, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLiveSpecialEffect = ivLiveSpecialEffect;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so layout params match it; the view is added to parent
    // separately below.
    View root = inflater.inflate(R.layout.layout_live_live_view_item, parent, false);
    // Attaching needs a non-null parent; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLiveViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each lookup reassigns id before searching, so when a break leaves the block id names exactly
    // the child that failed, and later children are not searched; e.g. a missing ivStand stops the
    // search before llMic.
    missingId: {
      id = R.id.cardRoot;
      // findChildViewById searches the root's descendants; the cast throws ClassCastException if a
      // view with this id has another type.
      CardView cardRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivLiveSpecialEffect;
      ImageView ivLiveSpecialEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSpecialEffect == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      id = R.id.llMic;
      LinearLayout llMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.llPeopleCount;
      LinearLayout llPeopleCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPeopleCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The video view is the last lookup, so it is reported missing only when the eleven views
      // before it were all found.
      id = R.id.videoView;
      TXCloudVideoView videoView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new LayoutLiveLiveViewItemBinding((ConstraintLayout) rootView, cardRoot, containerLabel,
          ivCover, ivLabel, ivLiveSpecialEffect, ivLuckyBag, ivStand, llMic, llPeopleCount, tvName,
          tvOnline, videoView);
    }
    // getResourceName expands the failing id into its full resource name, so the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
