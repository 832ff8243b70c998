/*
 * Holds typed references to the ConstraintLayout root and three children of the
 * layout_multi_pk_effect_gift layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind searches for each child ID, stops at the first miss, and only then calls the
 * private constructor, so every field of a returned instance is non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMultiPkEffectGiftBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an ID search. The
   * root must therefore be a ConstraintLayout, or bind throws ClassCastException before any lookup
   * runs.
   */
  public final ConstraintLayout flContainer;

  public final ImageView ivGiftToLabel;

  public final ControlTextView tvNickname;

  public final ControlTextView tvText;

  private LayoutMultiPkEffectGiftBinding(ConstraintLayout rootView,
      ConstraintLayout flContainer, ImageView ivGiftToLabel,
      ControlTextView tvNickname, ControlTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivGiftToLabel = ivGiftToLabel;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutMultiPkEffectGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMultiPkEffectGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, while the
    // parent still shapes the root's layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_multi_pk_effect_gift, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMultiPkEffectGiftBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    ConstraintLayout flContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivGiftToLabel;
      ImageView ivGiftToLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftToLabel == null) {
        break missingId;
      };
      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      };
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      };
      return new LayoutMultiPkEffectGiftBinding((ConstraintLayout) rootView, flContainer,
          ivGiftToLabel, tvNickname, tvText);
    }
    // For example, with only tvText absent the first two searches succeed, id ends as R.id.tvText,
    // and the message ends in id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
