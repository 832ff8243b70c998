/*
 * Wraps a medal-event item, a LinearLayout with three images and a description text. inflate
 * builds the view tree from the layout and delegates to bind. bind resolves ivBtm, ivBtmN, ivImage
 * and tvDes in that order and stops at the first one missing, throwing with its resource name. A
 * returned instance therefore holds all four views, and getRoot gives the LinearLayout to place in
 * a list or container.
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

public final class LayoutMedalEventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtm;

  @NonNull
  public final ImageView ivBtmN;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDes;

  /**
   * Private, so every instance comes from bind after all lookups have passed and the field
   * non-null contract holds.
   */
  private LayoutMedalEventItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtm,
      @NonNull ImageView ivBtmN, @NonNull ImageView ivImage, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivBtm = ivBtm;
    this.ivBtmN = ivBtmN;
    this.ivImage = ivImage;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent-fitting LayoutParams; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_medal_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared error path report the exact missing
      // view.
      id = R.id.ivBtm;
      ImageView ivBtm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtm == null) {
        break missingId;
      }

      id = R.id.ivBtmN;
      ImageView ivBtmN = ViewBindings.findChildViewById(rootView, id);
      if (ivBtmN == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast only here, after the four lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new LayoutMedalEventItemBinding((LinearLayout) rootView, ivBtm, ivBtmN, ivImage, tvDes);
    }
    // Example: with ivBtm and ivBtmN present but ivImage absent, id is R.id.ivImage when the block
    // breaks, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
