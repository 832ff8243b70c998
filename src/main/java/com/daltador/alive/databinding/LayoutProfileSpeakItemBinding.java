/*
 * Binds the profile speak item layout, a LinearLayout holding a ControlTextView and a RatingBar.
 * inflate builds the tree from layout_profile_speak_item and hands it to bind. bind requires both
 * children, checked in order, and returns a binding whose final fields never change.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutProfileSpeakItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvSpeaking;

  /**
   * The RatingBar is stored as found, and this class neither reads nor sets its rating.
   */
  @NonNull
  public final RatingBar viewRating;

  private LayoutProfileSpeakItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvSpeaking, @NonNull RatingBar viewRating) {
    this.rootView = rootView;
    this.tvSpeaking = tvSpeaking;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent give the root its layout
    // parameters, and the flag below decides attachment, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_profile_speak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSpeakItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvSpeaking;
      ControlTextView tvSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaking == null) {
        break missingId;
      }

      // This lookup runs only once tvSpeaking is found, so when both are absent the exception
      // names the tvSpeaking ID.
      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children resolve, so a wrong root type
      // surfaces here as ClassCastException.
      return new LayoutProfileSpeakItemBinding((LinearLayout) rootView, tvSpeaking, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
