/*
 * Binds a secret-data cell whose root LinearLayout is also its only bound panel. inflate builds
 * the layout and passes it to bind, and bind performs no child lookups, so it cannot fail on a
 * missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutCellSecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout pnlSecretData;

  private LayoutCellSecretBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlSecretData) {
    this.rootView = rootView;
    this.pnlSecretData = pnlSecretData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cell_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellSecretBinding bind(@NonNull View rootView) {
    // Rejects a null argument explicitly, since the cast that follows would pass a null through
    // without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout pnlSecretData = (LinearLayout) rootView;

    return new LayoutCellSecretBinding((LinearLayout) rootView, pnlSecretData);
  }
}
