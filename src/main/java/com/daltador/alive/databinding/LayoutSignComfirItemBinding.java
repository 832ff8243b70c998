/*
 * Binds layout_sign_comfir_item: an icon ImageView, a count ControlTextView and a tag TextView
 * inside a FrameLayout root. Both inflate overloads pass the new root to bind, which resolves the
 * three ids in order. It returns a binding only if every one of them is present.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSignComfirItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivPropIcon;

  public final ControlTextView tvPropCount;

  public final TextView tvTag;

  private LayoutSignComfirItemBinding(FrameLayout rootView, ImageView ivPropIcon,
      ControlTextView tvPropCount, TextView tvTag) {
    this.rootView = rootView;
    this.ivPropIcon = ivPropIcon;
    this.tvPropCount = tvPropCount;
    this.tvTag = tvTag;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutSignComfirItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSignComfirItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the item root, not parent. Passing attachToParent as
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_sign_comfir_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignComfirItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPropIcon;
      ImageView ivPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon == null) {
        break missingId;
      }

      // This is reached only when ivPropIcon exists; a missing tvPropCount leaves id as
      // R.id.tvPropCount for the message below.
      id = R.id.tvPropCount;
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException; getRoot returns it
      // with that type.
      return new LayoutSignComfirItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount,
          tvTag);
    }
    // getResourceName turns the numeric id left by the failed lookup into a package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
