/*
 * Binds a ConstraintLayout-rooted layout with an image, two ControlTextView labels, a RatingBar
 * and a LinearLayout, plus a second reference to the root itself. bind searches for the five
 * children under the root and takes the root field by cast rather than by lookup. It builds the
 * binding only after every lookup succeeds.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutDanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDan;

  @NonNull
  public final ControlTextView tvDan;

  @NonNull
  public final ControlTextView tvStarNum;

  @NonNull
  public final RatingBar viewRating;

  /**
   * Same object as rootView, which is also the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewStar;

  private LayoutDanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDan,
      @NonNull ControlTextView tvDan, @NonNull ControlTextView tvStarNum,
      @NonNull RatingBar viewRating, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewStar) {
    this.rootView = rootView;
    this.ivDan = ivDan;
    this.tvDan = tvDan;
    this.tvStarNum = tvStarNum;
    this.viewRating = viewRating;
    this.viewRoot = viewRoot;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads end here; the one-argument form passes a null parent and false, so
    // its root is left detached.
    View root = inflater.inflate(R.layout.layout_dan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivDan;
      ImageView ivDan = ViewBindings.findChildViewById(rootView, id);
      if (ivDan == null) {
        break missingId;
      }

      id = R.id.tvDan;
      ControlTextView tvDan = ViewBindings.findChildViewById(rootView, id);
      if (tvDan == null) {
        break missingId;
      }

      id = R.id.tvStarNum;
      ControlTextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // No lookup or null check is made here: the child lookup searches only below the root, so
      // the root's own view is obtained by casting it directly.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewStar;
      // viewStar is still checked after viewRoot, and a missing viewStar reports its own id,
      // because the viewRoot step changes no id.
      LinearLayout viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as viewRoot, so both fields
      // refer to the same ConstraintLayout.
      return new LayoutDanBinding((ConstraintLayout) rootView, ivDan, tvDan, tvStarNum, viewRating,
          viewRoot, viewStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
