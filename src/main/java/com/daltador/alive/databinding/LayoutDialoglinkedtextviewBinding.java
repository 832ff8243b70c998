/*
 * Wraps the layout_dialoglinkedtextview layout, whose root is itself a TextView with no children
 * to look up. inflate creates it and bind only checks and casts the root, so the holder's sole
 * content is what getRoot returns.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutDialoglinkedtextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutDialoglinkedtextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialoglinkedtextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialoglinkedtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialoglinkedtextview, parent, false);
    // True with a null parent fails here, because addView is called on parent after a detached
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialoglinkedtextviewBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself; a null rootView throws here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException on this cast.
    return new LayoutDialoglinkedtextviewBinding((TextView) rootView);
  }
}
