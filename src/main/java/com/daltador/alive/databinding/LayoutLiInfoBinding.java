/*
 * Binds layout_li_info, a LinearLayout holding one ControlTextView found under R.id.txtInfo. bind
 * looks up that view and throws if it is absent. The inflate overloads build the tree and delegate
 * to bind, so each binding references one tree's views.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txtInfo;

  /**
   * Private, so bind's check for txtInfo cannot be skipped.
   */
  private LayoutLiInfoBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView txtInfo) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so the error message, when thrown, always names txtInfo.
    missingId: {
      id = R.id.txtInfo;
      ControlTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutLiInfoBinding((LinearLayout) rootView, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent. The caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.layout_li_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
