/*
 * Binds layout_relation_action: a RelativeLayout root exposed twice, as rootView and as
 * layoutRelation, plus an ImageView and a ProgressBar found below it. inflate builds the tree and
 * hands the root to bind, which searches for the two children and throws on the first one absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutRelationActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRelation;

  /**
   * Same object as the root, with no separate search behind it.
   */
  @NonNull
  public final RelativeLayout layoutRelation;

  @NonNull
  public final ProgressBar progressRelation;

  private LayoutRelationActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRelation, @NonNull RelativeLayout layoutRelation,
      @NonNull ProgressBar progressRelation) {
    this.rootView = rootView;
    this.btnRelation = btnRelation;
    this.layoutRelation = layoutRelation;
    this.progressRelation = progressRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_relation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRelation;
      ImageView btnRelation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRelation == null) {
        break missingId;
      }

      // Taken from the root, not looked up, and id is left as R.id.btnRelation. The next line
      // overwrites id before any further break, so a missing progressRelation is still reported by
      // its own name.
      RelativeLayout layoutRelation = (RelativeLayout) rootView;

      id = R.id.progressRelation;
      ProgressBar progressRelation = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressRelation == null) {
        break missingId;
      }

      // The earlier cast for layoutRelation already proved the root is a RelativeLayout, so this
      // one cannot fail.
      return new LayoutRelationActionBinding((RelativeLayout) rootView, btnRelation, layoutRelation,
          progressRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
