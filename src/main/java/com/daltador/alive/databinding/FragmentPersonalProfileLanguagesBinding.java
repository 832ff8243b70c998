/*
 * Gives typed references to the two required children of the fragment_personal_profile_languages
 * layout, whose root must be a LinearLayout. inflate builds the tree and passes its root to bind.
 * bind looks up pnlValues and then tvHint, and creates an instance through the private constructor
 * only when both exist.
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

public final class FragmentPersonalProfileLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ControlTextView tvHint;

  private FragmentPersonalProfileLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ControlTextView tvHint) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalProfileLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, so bind gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_personal_profile_languages, parent, false);
    // When attachToParent is true, parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalProfileLanguagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so the exception can name it.
    int id;
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      // Runs only when pnlValues was found. If both views are missing, pnlValues is the one named
      // in the error.
      id = R.id.tvHint;
      ControlTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPersonalProfileLanguagesBinding((LinearLayout) rootView, pnlValues, tvHint);
    }
    // This point is reached only through a break. id still holds the ID of the lookup that
    // returned null, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
