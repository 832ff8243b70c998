/*
 * Gives typed access to the views of the dialog_sign_in_award layout, a LinearLayout root with six
 * children: the ivTopBg image, a RecyclerView, the tvDaily and tvDailyTip controls, the
 * viewCheckIn button and the viewClose image. Both inflate overloads build the tree and call bind,
 * which finds the six IDs in that order and throws naming the first one it cannot find. The
 * private constructor is reached only once all six are present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSignInAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvDaily;

  @NonNull
  public final ControlTextView tvDailyTip;

  /**
   * Typed as Button; bind assigns the found view to this type, so the layout must declare
   * viewCheckIn as a Button or a subclass of it.
   */
  @NonNull
  public final Button viewCheckIn;

  @NonNull
  public final ImageView viewClose;

  private DialogSignInAwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvDaily,
      @NonNull ControlTextView tvDailyTip, @NonNull Button viewCheckIn,
      @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.tvDaily = tvDaily;
    this.tvDailyTip = tvDailyTip;
    this.viewCheckIn = viewCheckIn;
    this.viewClose = viewClose;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only shapes its layout params. Attaching
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInAwardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      ControlTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvDailyTip;
      ControlTextView tvDailyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTip == null) {
        break missingId;
      }

      id = R.id.viewCheckIn;
      // The generic lookup casts to Button at this assignment, so a view with this ID of another
      // class throws ClassCastException rather than breaking out.
      Button viewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckIn == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogSignInAwardBinding((LinearLayout) rootView, ivTopBg, recyclerView, tvDaily,
          tvDailyTip, viewCheckIn, viewClose);
    }
    // The first null lookup decides the message: with only viewClose absent, all five earlier
    // lookups pass and the exception names viewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
