/*
 * Gives typed access to the cover image, label image, text and upload frame of a user video list
 * item, whose top element is a CardView. Callers reach bind either through inflate or with their
 * own inflated view. bind finds all four children once by ID and either returns a binding or
 * throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserVideoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final FrameLayout viewUpload;

  private LayoutUserVideoListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvText,
      @NonNull FrameLayout viewUpload) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.tvText = tvText;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView rather than the inflater. That requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups go cover, label, text, upload, with id set first each time. If ivLabel is
    // missing, the exception names ivLabel and the last two are skipped.
    missingId: {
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

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      // viewUpload is a FrameLayout inside the card, separate from the CardView root.
      FrameLayout viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      // Any root that is not a CardView throws ClassCastException at this cast.
      return new LayoutUserVideoListItemBinding((CardView) rootView, ivCover, ivLabel, tvText,
          viewUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
