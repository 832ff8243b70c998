/*
 * Binds layout_guardian_ico, a ConstraintLayout with two ControlTextViews, tvLevel and tvText, and
 * an ImageView viewBg; bind resolves these three ids in that order and builds the binding only if
 * all are present, otherwise it throws naming the first missing one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutGuardianIcoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ImageView viewBg;

  private LayoutGuardianIcoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvLevel, @NonNull ControlTextView tvText, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvText = tvText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianIcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianIcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the return is the ConstraintLayout itself; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_guardian_ico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianIcoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // If tvLevel is found but tvText is not, the block breaks with id set to R.id.tvText and
    // viewBg is never looked up.
    missingId: {
      id = R.id.tvLevel;
      ControlTextView tvLevel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is bound as an ImageView, so the layout must declare it as ImageView or a subclass.
      ImageView viewBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutGuardianIcoBinding((ConstraintLayout) rootView, tvLevel, tvText, viewBg);
    }
    // getResourceName turns id into a readable resource name so the message identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
