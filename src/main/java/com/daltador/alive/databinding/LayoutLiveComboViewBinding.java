/*
 * Binds R.layout.layout_live_combo_view to typed fields: an image, a number label, a LinearLayout,
 * a nested FrameLayout and a CircleProgressBar, all under a FrameLayout root. inflate inflates the
 * layout and delegates to bind. bind finds each child by id in declaration order and throws
 * NullPointerException with the resource name of the first one not found. So a returned binding
 * has all five children set, each cast to the class its field declares.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.CircleProgressBar;

public final class LayoutLiveComboViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final LinearLayout viewComboAuto;

  /**
   * viewComboInside is a FrameLayout found below the root. It is never the root itself, because
   * findChildViewById does not match the view it searches from.
   */
  @NonNull
  public final FrameLayout viewComboInside;

  @NonNull
  public final CircleProgressBar viewCountDown;

  private LayoutLiveComboViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvNum, @NonNull LinearLayout viewComboAuto,
      @NonNull FrameLayout viewComboInside, @NonNull CircleProgressBar viewCountDown) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNum = tvNum;
    this.viewComboAuto = viewComboAuto;
    this.viewComboInside = viewComboInside;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveComboViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveComboViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root and not the parent.
    // The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_combo_view, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveComboViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // If only viewCountDown is missing, the first four lookups succeed, id ends as
    // R.id.viewCountDown, and the break lands on the throw with that name.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewComboAuto;
      LinearLayout viewComboAuto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewComboAuto == null) {
        break missingId;
      }

      id = R.id.viewComboInside;
      FrameLayout viewComboInside = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewComboInside == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      // The cast throws ClassCastException if the view with this id is not a CircleProgressBar.
      CircleProgressBar viewCountDown = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      return new LayoutLiveComboViewBinding((FrameLayout) rootView, ivImage, tvNum, viewComboAuto,
          viewComboInside, viewCountDown);
    }
    // getResourceName gives the package:type/name form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
