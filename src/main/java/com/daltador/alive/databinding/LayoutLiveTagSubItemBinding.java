/*
 * Binds a FrameLayout root and three required children of layout_live_tag_sub_item: ivCountry,
 * tvText and the inner LinearLayout viewRoot. inflate creates the tree and passes it to bind. bind
 * verifies each id in turn and throws on the first one missing.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveTagSubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvText;

  /**
   * A child found by id, not the root; getRoot returns the outer FrameLayout instead.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutLiveTagSubItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTagSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTagSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for LayoutParams; attaching with a null
    // parent throws below.
    View root = inflater.inflate(R.layout.layout_live_tag_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTagSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Checked last, so if viewRoot and an earlier view are both missing, the earlier one is
      // reported.
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new LayoutLiveTagSubItemBinding((FrameLayout) rootView, ivCountry, tvText, viewRoot);
    }
    // Example: with tvText missing, id holds R.id.tvText and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
