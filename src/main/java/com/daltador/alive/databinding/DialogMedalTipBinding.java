/*
 * Binds dialog_medal_tip, whose LinearLayout root holds flClose, ivClose and llWearInfo. inflate
 * creates the tree and passes it to bind. bind finds the three views in that order and throws on
 * the first one absent, so every returned binding has all three set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogMedalTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWearInfo;

  private DialogMedalTipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivClose, @NonNull LinearLayout llWearInfo) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.llWearInfo = llWearInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; attachment happens below, so the inflated
    // root is what bind receives.
    View root = inflater.inflate(R.layout.dialog_medal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants for this id.
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llWearInfo;
      LinearLayout llWearInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWearInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root to be a LinearLayout; it runs only after the
      // three lookups pass.
      return new DialogMedalTipBinding((LinearLayout) rootView, flClose, ivClose, llWearInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
