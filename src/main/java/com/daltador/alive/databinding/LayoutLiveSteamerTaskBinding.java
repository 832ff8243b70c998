/*
 * Binds the four ControlTextView children of layout_live_steamer_task to final fields around a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind requires all four ids,
 * throws on the first absent one and otherwise creates the instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveSteamerTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvItemTitle1;

  @NonNull
  public final ControlTextView tvItemTitle2;

  @NonNull
  public final ControlTextView tvItemValue1;

  @NonNull
  public final ControlTextView tvItemValue2;

  private LayoutLiveSteamerTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvItemTitle1, @NonNull ControlTextView tvItemTitle2,
      @NonNull ControlTextView tvItemValue1, @NonNull ControlTextView tvItemValue2) {
    this.rootView = rootView;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemValue1 = tvItemValue1;
    this.tvItemValue2 = tvItemValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSteamerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSteamerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies LayoutParams; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_steamer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSteamerTaskBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error message names the view whose lookup actually
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, so if both tvItemTitle2 and tvItemValue1 are missing, the error
      // names tvItemTitle2.
      id = R.id.tvItemTitle1;
      ControlTextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle2;
      ControlTextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvItemValue1;
      ControlTextView tvItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue1 == null) {
        break missingId;
      }

      id = R.id.tvItemValue2;
      ControlTextView tvItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutLiveSteamerTaskBinding((LinearLayout) rootView, tvItemTitle1, tvItemTitle2,
          tvItemValue1, tvItemValue2);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
