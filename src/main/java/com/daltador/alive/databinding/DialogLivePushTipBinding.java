/*
 * Wraps the root CardView of layout dialog_live_push_tip and its three ControlTextViews. inflate
 * produces the tree and hands it to bind. bind resolves the three ids in the order tvAction,
 * tvText, tvTitle and builds the object only if all are present; otherwise it throws naming the
 * first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLivePushTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private DialogLivePushTipBinding(@NonNull CardView rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePushTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePushTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the value passed to bind is the card itself,
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_push_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePushTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView has to be a CardView, or this cast throws ClassCastException.
      return new DialogLivePushTipBinding((CardView) rootView, tvAction, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
