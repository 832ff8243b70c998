/*
 * Holds typed references to the fragment_teen_setting layout: a LinearLayout root with a
 * PinEntryView, a TextView, two ControlTextViews and a nested LinearLayout. The inflate overloads
 * build the tree and hand the root to bind. bind checks the five ids in order, throwing on the
 * first missing one, and builds the binding only when all five resolve. Because bind is the
 * constructor's only caller, no public field of a returned binding is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public final class FragmentTeenSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed PinEntryView, so the view with this id must be that class or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTip1;

  @NonNull
  public final ControlTextView tvTip2;

  /**
   * A LinearLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout viewSupport;

  private FragmentTeenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PinEntryView etxtSmsCode, @NonNull TextView tvAction, @NonNull ControlTextView tvTip1,
      @NonNull ControlTextView tvTip2, @NonNull LinearLayout viewSupport) {
    this.rootView = rootView;
    this.etxtSmsCode = etxtSmsCode;
    this.tvAction = tvAction;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.viewSupport = viewSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentTeenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees the parent only for layout params; attachToParent true adds the root
   * afterwards and then needs a non-null parent.
   */
  @NonNull
  public static FragmentTeenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenSettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it naming the view that was
      // missing.
      id = R.id.etxtSmsCode;
      PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      ControlTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      ControlTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      LinearLayout viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another type throws ClassCastException here.
      return new FragmentTeenSettingBinding((LinearLayout) rootView, etxtSmsCode, tvAction, tvTip1,
          tvTip2, viewSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTip2 is the first view missing, the fourth break leaves id at R.id.tvTip2 and
    // viewSupport is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
