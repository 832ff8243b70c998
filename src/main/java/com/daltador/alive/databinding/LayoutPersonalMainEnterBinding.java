/*
 * Binds layout_personal_main_enter, a LinearLayout root holding an icon, a red-point image and a
 * ControlTextView name, to final fields. The root appears twice, as the private rootView returned
 * by getRoot and as the public llEnter field. bind looks up the three children by id, reuses the
 * root for llEnter, and throws naming the first absent child.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutPersonalMainEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Same object as getRoot(); set in bind without a lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final ControlTextView tvName;

  private LayoutPersonalMainEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedPoint, @NonNull LinearLayout llEnter,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.llEnter = llEnter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_main_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding bind(@NonNull View rootView) {
    int id;
    // Only the ivIcon, ivRedPoint and tvName lookups can trigger the break.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tvName is checked.
      LinearLayout llEnter = (LinearLayout) rootView;

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPersonalMainEnterBinding((LinearLayout) rootView, ivIcon, ivRedPoint,
          llEnter, tvName);
    }
    // id still holds the identifier from the failed step, and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
