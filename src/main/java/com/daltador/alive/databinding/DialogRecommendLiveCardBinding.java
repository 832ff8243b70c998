/*
 * Binds the twelve named children of the dialog_recommend_live_card layout, under a
 * ConstraintLayout root, to typed non-null fields: the card, a label container, a live frame, five
 * images, three texts and a bottom view. inflate builds the view tree and delegates to bind. bind
 * checks the ids one after another and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Callers use getRoot as the content to display and reach
 * each child through its field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

/**
 * Every field is final and assigned once from bind's results, so none can be null once an instance
 * exists.
 */
public final class DialogRecommendLiveCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout containerLabel;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickName;

  /**
   * Typed as plain View, so any widget carrying the vBottom id satisfies the lookup. A typed field
   * such as tvInfo would instead fail with a ClassCastException at assignment if the layout used
   * another widget type.
   */
  @NonNull
  public final View vBottom;

  private DialogRecommendLiveCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull LinearLayout containerLabel,
      @NonNull FrameLayout flLive, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivGender, @NonNull ImageView ivLive, @NonNull ImageView ivLiveTag,
      @NonNull TextView tvEnter, @NonNull TextView tvInfo, @NonNull TextView tvNickName,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.flLive = flLive;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivLive = ivLive;
    this.ivLiveTag = ivLiveTag;
    this.tvEnter = tvEnter;
    this.tvInfo = tvInfo;
    this.tvNickName = tvNickName;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the add is done separately, so bind runs on the same
    // root in both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recommend_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendLiveCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. If
      // cardRoot and vBottom both fail, only cardRoot is named.
      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      LinearLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.flLive;
      FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
      if (flLive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivLiveTag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogRecommendLiveCardBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, flLive, ivClose, ivCover, ivGender, ivLive, ivLiveTag, tvEnter, tvInfo,
          tvNickName, vBottom);
    }
    // Converts the numeric id left in id to its resource name, so the message shows the layout's
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
