/*
 * Inflates or wraps the moment gift layout: a LinearLayout with three circular images and a
 * gift-count text. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then call bind. bind finds the four children in a fixed order and builds the binding
 * only when all are present, otherwise it throws naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutMomentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three image fields are separate views with separate ids. All three must exist in the
   * layout even if a caller fills fewer of them.
   */
  @NonNull
  public final CircularImageView ivImage1;

  @NonNull
  public final CircularImageView ivImage2;

  @NonNull
  public final CircularImageView ivImage3;

  @NonNull
  public final ControlTextView tvGiftNum;

  private LayoutMomentGiftBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivImage1, @NonNull CircularImageView ivImage2,
      @NonNull CircularImageView ivImage3, @NonNull ControlTextView tvGiftNum) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind always receives the LinearLayout root. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_moment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is ivImage1, ivImage2, ivImage3, then tvGiftNum. A layout lacking ivImage2 and
    // tvGiftNum reports ivImage2.
    missingId: {
      id = R.id.ivImage1;
      CircularImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      CircularImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      CircularImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new LayoutMomentGiftBinding((LinearLayout) rootView, ivImage1, ivImage2, ivImage3,
          tvGiftNum);
    }
    // id still holds the failed lookup's id, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
