/*
 * Builds or wraps the dialog_verify_hint layout, whose FrameLayout root must contain six
 * ControlTextView children and one CheckBox. Either inflate method passes the new tree to bind,
 * which resolves all seven IDs before the private constructor stores them, so every public field
 * refers into the same tree that getRoot returns.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVerifyHintBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ControlTextView tvAction;

  public final ControlTextView tvEmail;

  public final ControlTextView tvIdCard;

  /**
   * Typed as CheckBox, not ControlTextView, so the layout must declare a CheckBox, or a subclass
   * of it, under this ID.
   */
  public final CheckBox tvNotHintAgain;

  public final ControlTextView tvPhone;

  public final ControlTextView tvText;

  public final ControlTextView tvTitle;

  private DialogVerifyHintBinding(FrameLayout rootView, ControlTextView tvAction,
      ControlTextView tvEmail, ControlTextView tvIdCard, CheckBox tvNotHintAgain,
      ControlTextView tvPhone, ControlTextView tvText, ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
    this.tvIdCard = tvIdCard;
    this.tvNotHintAgain = tvNotHintAgain;
    this.tvPhone = tvPhone;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogVerifyHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the parent may be null; it is then used only for layout params,
   * which a null parent leaves unset.
   */
  public static DialogVerifyHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVerifyHintBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The result type of findChildViewById is inferred from each assignment, so a view of the
      // wrong class under a matching ID fails with ClassCastException at that line rather than
      // reaching the missing-ID message.
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      ControlTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      ControlTextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvNotHintAgain;
      CheckBox tvNotHintAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHintAgain == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ControlTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new DialogVerifyHintBinding((FrameLayout) rootView, tvAction, tvEmail, tvIdCard,
          tvNotHintAgain, tvPhone, tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, when the layout and this class
    // disagree on an ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
