/*
 * Binds one reward slot from the starter_rewards_bundle_item layout: a LinearLayout root with a
 * check image, a progress bar, a title text and a RelativeLayout. The same bind is used both for
 * standalone inflation and for slots found inside a larger layout, which passes each slot's root
 * here. Lookups search only under the given root, so several slots with identical inner IDs each
 * bind to their own views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class StarterRewardsBundleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, it is non-null once construction succeeds, because bind returns only
   * after all four lookups have succeeded.
   */
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout viewCheck;

  private StarterRewardsBundleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ProgressBar progress, @NonNull TextView txtTitle,
      @NonNull RelativeLayout viewCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.progress = progress;
    this.txtTitle = txtTitle;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarterRewardsBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarterRewardsBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens only through the explicit addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.starter_rewards_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarterRewardsBundleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      RelativeLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The cast requires the slot's root to be a LinearLayout; a root of another type throws
      // ClassCastException after all children have been found.
      return new StarterRewardsBundleItemBinding((LinearLayout) rootView, imgCheck, progress,
          txtTitle, viewCheck);
    }
    // The message names an inner ID such as imgCheck; a caller binding a slot sees this message,
    // not the slot's own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
