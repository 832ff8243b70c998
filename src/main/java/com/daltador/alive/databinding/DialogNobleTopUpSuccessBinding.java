/*
 * Binds the dialog_noble_top_up_success layout, a ConstraintLayout root with one ImageView and
 * five ControlTextViews. inflate creates the view tree and bind pulls out the six children by id.
 * bind refuses to build a binding unless every child is present, so fields are safe to use right
 * after construction. No state beyond these final view references is kept.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNobleTopUpSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; not otherwise reachable from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvNobleSend;

  @NonNull
  public final ControlTextView tvNobleText;

  @NonNull
  public final ControlTextView tvNobleTip;

  /**
   * Stores references only; bind has already done the null checks.
   */
  private DialogNobleTopUpSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoble, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvNobleSend,
      @NonNull ControlTextView tvNobleText, @NonNull ControlTextView tvNobleTip) {
    this.rootView = rootView;
    this.ivNoble = ivNoble;
    this.tvAction = tvAction;
    this.tvExpire = tvExpire;
    this.tvNobleSend = tvNobleSend;
    this.tvNobleText = tvNobleText;
    this.tvNobleTip = tvNobleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value the layout root. The optional addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_noble_top_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleTopUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go ivNoble, tvAction, tvExpire, tvNobleSend, tvNobleText, tvNobleTip. The first
    // null one breaks out with id set to it. For example, if only tvExpire is absent, the
    // exception names R.id.tvExpire after two successful lookups.
    missingId: {
      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvNobleSend;
      ControlTextView tvNobleSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleSend == null) {
        break missingId;
      }

      id = R.id.tvNobleText;
      ControlTextView tvNobleText = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleText == null) {
        break missingId;
      }

      id = R.id.tvNobleTip;
      ControlTextView tvNobleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogNobleTopUpSuccessBinding((ConstraintLayout) rootView, ivNoble, tvAction,
          tvExpire, tvNobleSend, tvNobleText, tvNobleTip);
    }
    // Only reached on a break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
