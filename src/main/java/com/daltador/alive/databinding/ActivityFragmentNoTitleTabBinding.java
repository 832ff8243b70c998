/*
 * Binds the activity_fragment_no_title_tab layout, which holds only a pnlContent FrameLayout
 * inside a LinearLayout root. Inflate builds the tree and bind returns a holder once that single
 * child is found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivityFragmentNoTitleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  private ActivityFragmentNoTitleTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_fragment_no_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentNoTitleTabBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so when the block is left early, id is always R.id.pnlContent.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityFragmentNoTitleTabBinding((LinearLayout) rootView, pnlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
