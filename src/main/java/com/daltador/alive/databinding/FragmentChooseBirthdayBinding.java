/*
 * Binds the birthday-choice layout, R.layout.fragment_choose_birthday, whose root is a
 * ConstraintLayout, to six typed child views. inflate creates the tree and bind looks up each
 * child by ID in a fixed order. It returns a binding only when all six are found; otherwise it
 * throws, naming the first absent ID. Every public field of a returned binding therefore refers to
 * a real view in that tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentChooseBirthdayBinding implements ViewBinding {
  /**
   * Private root, returned as a ConstraintLayout by getRoot so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final LinearLayout viewBirthDate;

  @NonNull
  public final LinearLayout viewChooseBirthday;

  /**
   * Not callable outside this class; bind supplies all seven views after its null checks.
   */
  private FragmentChooseBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ControlTextView tvAction, @NonNull TextView tvBirthday,
      @NonNull ControlTextView tvTitle, @NonNull LinearLayout viewBirthDate,
      @NonNull LinearLayout viewChooseBirthday) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAction = tvAction;
    this.tvBirthday = tvBirthday;
    this.tvTitle = tvTitle;
    this.viewBirthDate = viewBirthDate;
    this.viewChooseBirthday = viewChooseBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the value bound below is the layout root and
    // never the parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_choose_birthday, parent, false);
    // The parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and all six IDs must lie beneath it.
   */
  @NonNull
  public static FragmentChooseBirthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // tvBirthday is a plain TextView, while tvAction and tvTitle are ControlTextView. Each
      // lookup's declared type must match the view in the layout for the assignment to hold.
      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If viewBirthDate and viewChooseBirthday are both absent,
      // the message names viewBirthDate, the fifth of six checked.
      id = R.id.viewBirthDate;
      LinearLayout viewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthDate == null) {
        break missingId;
      }

      id = R.id.viewChooseBirthday;
      LinearLayout viewChooseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseBirthday == null) {
        break missingId;
      }

      // Cast without a prior check; a root of another type throws ClassCastException here.
      return new FragmentChooseBirthdayBinding((ConstraintLayout) rootView, ivBack, tvAction,
          tvBirthday, tvTitle, viewBirthDate, viewChooseBirthday);
    }
    // Runs only after a break, with id left at the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
