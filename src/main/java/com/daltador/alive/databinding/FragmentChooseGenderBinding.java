/*
 * Binds the gender-choice layout, R.layout.fragment_choose_gender, to five typed child views under
 * a ConstraintLayout root. Two of them are ImageWithTextView instances from the app's live view
 * package. inflate creates the tree and calls bind, which looks up each child by ID in order. It
 * returns a fully populated binding or throws, naming the first ID it could not find.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentChooseGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageWithTextView, so the layout's view with this ID must be of that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final ImageWithTextView imgTxtFemale;

  @NonNull
  public final ImageWithTextView imgTxtMale;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final LinearLayout viewGender;

  /**
   * Reached only from bind, and only after all five children were found.
   */
  private FragmentChooseGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithTextView imgTxtFemale, @NonNull ImageWithTextView imgTxtMale,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull LinearLayout viewGender) {
    this.rootView = rootView;
    this.imgTxtFemale = imgTxtFemale;
    this.imgTxtMale = imgTxtMale;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done below so the value bound
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_choose_gender, parent, false);
    // A null parent with this flag set would fail at addView, so callers setting it must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, with all five IDs beneath it.
   */
  @NonNull
  public static FragmentChooseGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgTxtFemale;
      ImageWithTextView imgTxtFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtFemale == null) {
        break missingId;
      }

      // Checked second. If imgTxtMale and viewGender are both missing, the error names imgTxtMale,
      // and viewGender is never looked up.
      id = R.id.imgTxtMale;
      ImageWithTextView imgTxtMale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtMale == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The root type is unchecked until this cast; any other type throws ClassCastException.
      return new FragmentChooseGenderBinding((ConstraintLayout) rootView, imgTxtFemale, imgTxtMale,
          tvAction, tvTitle, viewGender);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
