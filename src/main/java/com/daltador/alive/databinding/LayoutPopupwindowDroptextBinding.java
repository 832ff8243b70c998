/*
 * Wraps the inflated popup layout so callers get typed references to its views without repeated
 * lookups. inflate builds the view tree from the layout resource and hands it to bind. bind finds
 * the one required child and stores it with the root in final fields, or throws at once with the
 * missing ID's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPopupwindowDroptextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * This is the same object as rootView, because bind takes it by casting the root instead of
   * searching for it, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout linearlayout;

  private LayoutPopupwindowDroptextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout linearlayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.linearlayout = linearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters for the root without attaching it, and
    // attaching happens below only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popupwindow_droptext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowDroptextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      LinearLayout linearlayout = (LinearLayout) rootView;

      return new LayoutPopupwindowDroptextBinding((LinearLayout) rootView, framelayout,
          linearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
