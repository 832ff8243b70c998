/*
 * Binds the red toolbar layout: a ConstraintLayout root holding two ImageView buttons and a
 * LinearLayout header panel. The inflate overloads read layout_toolbar_red and pass its root to
 * bind. bind resolves the three children in a fixed order before calling the private constructor,
 * and throws with the first missing id otherwise. Its fields and checks match
 * LayoutToolbarBinding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class LayoutToolbarRedBinding implements ViewBinding {
  /**
   * The binding's top view, returned by getRoot and set only after bind's cast succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdditionalAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  private LayoutToolbarRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdditionalAction, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader) {
    this.rootView = rootView;
    this.btnAdditionalAction = btnAdditionalAction;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects btnAdditionalAction, btnBack and pnlHeader in this layout; if the layout drops
    // any of them, bind throws.
    View root = inflater.inflate(R.layout.layout_toolbar_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarRedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Each lookup sets id first, so a break reports the view being sought. For example, if only
    // btnAdditionalAction is present, the error names btnBack and pnlHeader is never checked.
    missingId: {
      id = R.id.btnAdditionalAction;
      ImageView btnAdditionalAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdditionalAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new LayoutToolbarRedBinding((ConstraintLayout) rootView, btnAdditionalAction, btnBack,
          pnlHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
