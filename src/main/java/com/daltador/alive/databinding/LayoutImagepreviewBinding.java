/*
 * Binds an image-preview screen with a RelativeLayout root. It holds a zoomable image control, a
 * text view for the zoom value and a ViewStub for an in-progress indicator. The inflate overloads
 * produce the view tree and pass it to bind. bind finds these three children by id in a fixed
 * order and throws naming the first one absent, so a returned binding always has all three fields
 * set.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlZoomImageView;

public final class LayoutImagepreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlZoomImageView img;

  @NonNull
  public final TextView txtZoomValue;

  /**
   * Refers to the stub object found at bind time. Because the field is final, inflating the stub
   * later leaves it pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private LayoutImagepreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlZoomImageView img, @NonNull TextView txtZoomValue,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.img = img;
    this.txtZoomValue = txtZoomValue;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only when the layout is built, and attachment happens below on request. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_imagepreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagepreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The stub is looked up like any other child. If the stub has already been inflated before
      // bind runs, its id may no longer be found, and bind throws here.
      id = R.id.img;
      ControlZoomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtZoomValue;
      TextView txtZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (txtZoomValue == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new LayoutImagepreviewBinding((RelativeLayout) rootView, img, txtZoomValue,
          viewStubProgressInProcess);
    }
    // Reached only when one of the lookups breaks out, so id names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
