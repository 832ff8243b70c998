/*
 * Binds the control_range layout, whose FrameLayout root holds two NumberPicker views and two
 * Button views, to typed fields. inflate produces the root and passes it to bind. bind looks up
 * the four children by id and builds the binding only if all are found.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.daltador.alive.R;

public final class ControlRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NumberPicker numFrom;

  @NonNull
  public final NumberPicker numTo;

  /**
   * Private, so instances come only from bind, with all four views already non-null.
   */
  private ControlRangeBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull NumberPicker numFrom, @NonNull NumberPicker numTo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.numFrom = numFrom;
    this.numTo = numTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only after inflation, which used parent solely for layout parameters.
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ControlRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups run btnCancel, btnOk, numFrom, numTo. If numFrom and numTo are both missing, id is
    // left at R.id.numFrom and that name is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.numFrom;
      NumberPicker numFrom = ViewBindings.findChildViewById(rootView, id);
      if (numFrom == null) {
        break missingId;
      }

      id = R.id.numTo;
      NumberPicker numTo = ViewBindings.findChildViewById(rootView, id);
      if (numTo == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the view passed in has a different
      // root type, even when all four children exist.
      return new ControlRangeBinding((FrameLayout) rootView, btnCancel, btnOk, numFrom, numTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
