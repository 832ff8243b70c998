/*
 * Binds the dialog_noble_need_tip layout, which has a LinearLayout root, two ImageViews and three
 * ControlTextViews. The inflate overloads create the root view and delegate to bind. bind checks
 * the five ids one after another and throws a NullPointerException naming the first one not found.
 * The private constructor only stores the views it is given, so building the binding always goes
 * through bind and its checks.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNobleNeedTipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the five child fields are public and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Every argument is one that bind has already found non-null.
   */
  private DialogNobleNeedTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ControlTextView tvAction, @NonNull ControlTextView tvText,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleNeedTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleNeedTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflate returns the layout root itself; attaching happens
    // separately below. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_noble_need_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleNeedTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is updated
    // before each lookup, so it names the culprit. For example, if ivClose, ivIcon and tvAction
    // are found but tvText is not, the message names R.id.tvText and tvTitle is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException if the root view is not a LinearLayout.
      return new DialogNobleNeedTipBinding((LinearLayout) rootView, ivClose, ivIcon, tvAction,
          tvText, tvTitle);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
