/*
 * Keeps typed references to the two TextViews of the layout_pk_guide layout under a LinearLayout
 * root. Inflating or binding an existing view both end in bind, which fails fast if either
 * TextView is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutPkGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNicknameFrom;

  @NonNull
  public final TextView tvNicknameTo;

  private LayoutPkGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNicknameFrom,
      @NonNull TextView tvNicknameTo) {
    this.rootView = rootView;
    this.tvNicknameFrom = tvNicknameFrom;
    this.tvNicknameTo = tvNicknameTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false here and is done by hand below, which needs a non-null parent when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_pk_guide, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tvNicknameFrom is searched first, so if both views are missing the exception names
    // tvNicknameFrom.
    missingId: {
      id = R.id.tvNicknameFrom;
      TextView tvNicknameFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFrom == null) {
        break missingId;
      }

      id = R.id.tvNicknameTo;
      TextView tvNicknameTo = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTo == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type, even
      // when both children were found.
      return new LayoutPkGuideBinding((LinearLayout) rootView, tvNicknameFrom, tvNicknameTo);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
