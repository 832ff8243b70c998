/*
 * Gives typed access to the views of the layout_live_recommend_adapter_item layout, which has a
 * ConstraintLayout root and ten required children. Callers either inflate, which builds the view
 * tree and then calls bind, or call bind directly on a tree that already exists. bind resolves the
 * children in the order the fields are declared and only then calls the private constructor, so a
 * returned binding never has a null field. The binding stores view references and holds no other
 * state.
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

public final class LayoutLiveRecommendAdapterItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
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
   * Called only from bind, once all ten children have been found.
   */
  private LayoutLiveRecommendAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot, @NonNull FrameLayout containerLabel, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ImageView ivLuckyBag, @NonNull ImageView ivStand,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llPeopleCount,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.ivLuckyBag = ivLuckyBag;
    this.ivStand = ivStand;
    this.llMic = llMic;
    this.llPeopleCount = llPeopleCount;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the item root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing false lets the inflater give the root layout params from
    // that parent without adding it. The flag below decides whether it is added.
    View root = inflater.inflate(R.layout.layout_live_recommend_adapter_item, parent, false);
    // A true flag requires a non-null parent, otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRecommendAdapterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id changes before each of the ten lookups, so on a break it still holds the ID that failed.
    missingId: {
      id = R.id.cardRoot;
      // findChildViewById returns a generic type, so a child whose real class differs from the
      // declared one throws ClassCastException at this assignment, not a missing-view error.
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

      // Casting the root throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new LayoutLiveRecommendAdapterItemBinding((ConstraintLayout) rootView, cardRoot,
          containerLabel, ivCover, ivLabel, ivLuckyBag, ivStand, llMic, llPeopleCount, tvName,
          tvOnline);
    }
    // For example, if only tvOnline is absent, the nine earlier lookups succeed, id is left at
    // R.id.tvOnline, and the message ends with id/tvOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
