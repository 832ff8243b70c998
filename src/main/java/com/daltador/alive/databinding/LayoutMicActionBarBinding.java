/*
 * Binds the mic action bar layout, a FrameLayout with a back image, an action image, an additional
 * action image and a title text. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind resolves the four children by id in order and either returns the instance or
 * throws, naming the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMicActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivActionAddi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlTextView tvTitle;

  private LayoutMicActionBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivActionAddi, @NonNull ImageView ivBack, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivActionAddi = ivActionAddi;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses a null parent, so the bar comes back detached and its layout_
    // attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root matching layout params without adding
    // it. The addView below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_mic_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicActionBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is ivAction, ivActionAddi, ivBack, tvTitle. The first null ends the block
      // with that id recorded.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivActionAddi;
      ImageView ivActionAddi = ViewBindings.findChildViewById(rootView, id);
      if (ivActionAddi == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found. The root cast throws ClassCastException if the layout's top
      // view is not a FrameLayout.
      return new LayoutMicActionBarBinding((FrameLayout) rootView, ivAction, ivActionAddi, ivBack,
          tvTitle);
    }
    // If ivAction and ivActionAddi are found but ivBack is not, id holds the ivBack id, and the
    // message ends with a name of the form package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
