/*
 * Wraps a medal-info item whose LinearLayout root holds a background image, an icon, a ProgressBar
 * and two ControlTextView labels, one for the description and one for progress text. inflate
 * creates the tree and passes it to bind. bind resolves the five children in order and stops at
 * the first one missing, throwing with its resource name. The progress bar and its label are
 * separate fields, so any code that updates the bar must set tvProgressBar as well if both are
 * meant to agree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMedalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView tvDes;

  @NonNull
  public final ControlTextView tvProgressBar;

  private LayoutMedalInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailBg, @NonNull ImageView ivIcon, @NonNull ProgressBar progress,
      @NonNull ControlTextView tvDes, @NonNull ControlTextView tvProgressBar) {
    this.rootView = rootView;
    this.ivDetailBg = ivDetailBg;
    this.ivIcon = ivIcon;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the inflater derive LayoutParams from parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_medal_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDetailBg;
      ImageView ivDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The lookup is typed to ProgressBar; if the view found under this ID is of another type,
      // the assignment fails with a ClassCastException, not the missing-view error.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDes;
      // tvDes and tvProgressBar are typed as ControlTextView, so the layout must declare that
      // class for these IDs, or binding fails on the cast.
      ControlTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      ControlTextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      // Every lookup has passed by here, so the binding holds five non-null children; only the
      // root cast can still throw.
      return new LayoutMedalInfoItemBinding((LinearLayout) rootView, ivDetailBg, ivIcon, progress,
          tvDes, tvProgressBar);
    }
    // Example: if only tvProgressBar is absent, the first four lookups pass, id is
    // R.id.tvProgressBar, and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
