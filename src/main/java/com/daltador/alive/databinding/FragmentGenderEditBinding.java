/*
 * Binds the gender edit screen. inflate loads R.layout.fragment_gender_edit under a
 * ConstraintLayout root, and bind resolves four required children into public final fields:
 * imgTxtFemale, tvAction, tvTip and viewGender. Callers reach the tree through getRoot and these
 * fields, and the class keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentGenderEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtFemale;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewGender;

  private FragmentGenderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithTextView imgTxtFemale, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTip, @NonNull LinearLayout viewGender) {
    this.rootView = rootView;
    this.imgTxtFemale = imgTxtFemale;
    this.tvAction = tvAction;
    this.tvTip = tvTip;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater size the root with the parent's layout params
   * without attaching it. The explicit addView then attaches the root only when asked, so a true
   * flag needs a non-null parent.
   */
  @NonNull
  public static FragmentGenderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gender_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each one writes id before its null check, so the break leaves
   * id on the first missing view. For example, if imgTxtFemale is found but tvAction is not, the
   * message names tvAction, and tvTip and viewGender are never looked up. The root is cast to
   * ConstraintLayout only after all four are found.
   */
  @NonNull
  public static FragmentGenderEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTxtFemale;
      ImageWithTextView imgTxtFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtFemale == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewGender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      return new FragmentGenderEditBinding((ConstraintLayout) rootView, imgTxtFemale, tvAction,
          tvTip, viewGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
