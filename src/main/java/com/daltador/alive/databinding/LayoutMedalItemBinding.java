/*
 * Wraps a medal list item: a LinearLayout root with a medal image, an in-use image, and name and
 * new-badge text views. inflate delegates to bind. bind checks ivImage, ivIsUse, tvName and tvNew
 * in that order and throws with the first missing one's resource name. A returned binding
 * therefore exposes all four children as non-null final fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMedalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  private LayoutMedalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivIsUse, @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIsUse = ivIsUse;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets LayoutParams only; the addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so the error path can name the exact view that was
      // not found.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivIsUse;
      ImageView ivIsUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIsUse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root cast runs only after the four lookups pass; another root type yields
      // ClassCastException.
      return new LayoutMedalItemBinding((LinearLayout) rootView, ivImage, ivIsUse, tvName, tvNew);
    }
    // Example: with ivImage and ivIsUse present but tvName absent, id is R.id.tvName and its name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
