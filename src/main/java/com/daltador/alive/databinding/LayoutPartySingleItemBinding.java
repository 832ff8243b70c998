/*
 * Binds layout_party_single_item, a ConstraintLayout root holding an avatar frame view, a
 * CardView, a label container with its image, a stand image, three ControlTextView fields and one
 * plain TextView. inflate builds the hierarchy, and bind resolves all nine children in one pass.
 * The result gives callers typed, non-null references, so code filling an item can set images and
 * text without repeated lookups. Any absent child makes bind throw rather than return a partly
 * filled binding.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutPartySingleItemBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AvatarFrameView, so the view under this id in the layout must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout containerLabel;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivStand;

  /**
   * tvName, tvOnline and tvTitle are ControlTextView while tvTypeTitle is a plain TextView, and
   * bind requests each with exactly that type.
   */
  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Arguments follow the field order; bind supplies them only after all nine lookups succeed.
   */
  private LayoutPartySingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull CardView cardRoot,
      @NonNull FrameLayout containerLabel, @NonNull ImageView ivLabel, @NonNull ImageView ivStand,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvTitle, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.cardRoot = cardRoot;
    this.containerLabel = containerLabel;
    this.ivLabel = ivLabel;
    this.ivStand = ivStand;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout parameters even though attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_party_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartySingleItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, avatarFrameView first and tvTypeTitle last; if ivLabel
    // is missing, the three views before it have been found but are discarded, and the message
    // names ivLabel.
    missingId: {
      id = R.id.avatarFrameView;
      // The result of findChildViewById is cast to the declared type at this assignment, so a view
      // of another class under this id throws ClassCastException rather than breaking out.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.containerLabel;
      FrameLayout containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivStand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; only this cast and the lookups above can stop
      // the binding.
      return new LayoutPartySingleItemBinding((ConstraintLayout) rootView, avatarFrameView, cardRoot,
          containerLabel, ivLabel, ivStand, tvName, tvOnline, tvTitle, tvTypeTitle);
    }
    // Only a failed lookup reaches this point, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
