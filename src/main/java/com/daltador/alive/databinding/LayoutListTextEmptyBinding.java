/*
 * Exposes the layout_list_text_empty view tree as a FrameLayout root plus one ImageWithTextView
 * named imgTxt. Callers inflate it through either overload, both of which pass the new tree to
 * bind, or call bind directly on an existing tree.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutListTextEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt;

  private LayoutListTextEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTextEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTextEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_text_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTextEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other single-child list layouts here, which use imgTxt5, this one looks up
      // R.id.imgTxt; a tree carrying only imgTxt5 fails here.
      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      // The cast succeeds only if the bound view is the layout's FrameLayout root.
      return new LayoutListTextEmptyBinding((FrameLayout) rootView, imgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
