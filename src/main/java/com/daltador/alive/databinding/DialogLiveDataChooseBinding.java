/*
 * Binds the dialog_live_data_choose layout, exposing its three child views as final fields with
 * the root. inflate creates the tree and passes it to bind, which returns a binding only when all
 * three children are found and otherwise throws a NullPointerException naming the first absent
 * one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.WheelView;

public final class DialogLiveDataChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvSure;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private; only bind constructs it, after the three lookups have passed their null checks.
   */
  private DialogLiveDataChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvSure,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveDataChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDataChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens through the addView that
    // follows.
    View root = inflater.inflate(R.layout.dialog_live_data_choose, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveDataChooseBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // Lookup order sets which view is reported: with tvCancel present and both tvSure and
    // wheelView absent, the block breaks at tvSure and that name reaches the message.
    missingId: {
      id = R.id.tvCancel;
      ControlTextView tvCancel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ControlTextView tvSure = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The view with this id must be a WheelView or a subclass, or this cast throws
      // ClassCastException.
      WheelView wheelView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Runs only when all three views were found; the root must itself be a LinearLayout.
      return new DialogLiveDataChooseBinding((LinearLayout) rootView, tvCancel, tvSure, wheelView);
    }
    // The id still holds the failed lookup's resource, so its name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
