/*
 * Gives typed access to the layout_pupupchatinputtext layout: a FrameLayout root with one nested
 * FrameLayout, contentFrameSmiles. With a single child to check, bind throws right away when it is
 * missing and needs no labeled block.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPupupchatinputtextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrameSmiles;

  private LayoutPupupchatinputtextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrameSmiles) {
    this.rootView = rootView;
    this.contentFrameSmiles = contentFrameSmiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching is done after inflation and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pupupchatinputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPupupchatinputtextBinding bind(@NonNull View rootView) {
    // The resource id here is content_frameSmiles, while the field is named contentFrameSmiles.
    // The error below reports the resource name, not the field name.
    int id = R.id.content_frameSmiles;
    FrameLayout contentFrameSmiles = ViewBindings.findChildViewById(rootView, id);
    if (contentFrameSmiles == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the child is found, so a wrong root type shows up
    // as ClassCastException.
    return new LayoutPupupchatinputtextBinding((FrameLayout) rootView, contentFrameSmiles);
  }
}
