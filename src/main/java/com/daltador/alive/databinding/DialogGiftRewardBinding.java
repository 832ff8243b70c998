/*
 * Wraps the dialog_gift_reward layout so callers reach its root ConstraintLayout and three
 * required children through typed fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and hand its root to bind, which resolves every child once and builds the
 * holder with final fields. bind can also be called directly on a view inflated elsewhere.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGiftRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ControlTextView viewDo;

  private DialogGiftRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewContent,
      @NonNull ControlTextView viewDo) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewContent = viewContent;
    this.viewDo = viewDo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without attaching; attaching is done separately so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_gift_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDo;
      ControlTextView viewDo = ViewBindings.findChildViewById(rootView, id);
      if (viewDo == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's ConstraintLayout root; any other root
      // type throws ClassCastException.
      return new DialogGiftRewardBinding((ConstraintLayout) rootView, tvText, viewContent, viewDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
