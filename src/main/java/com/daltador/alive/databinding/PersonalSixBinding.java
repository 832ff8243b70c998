/*
 * Wraps the personal_six layout, with five child views found by id under a LinearLayout root.
 * inflate always ends in bind. bind checks the ids in the order llJoined, llLocalTime,
 * tvJoinedTime, tvLocalTime, tvSixOccupation, and either returns a filled instance or throws
 * naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class PersonalSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as LinearLayout here, while PersonalThirdBinding holds a field of the same name as
   * FrameLayout; each binding casts to the type used in its own bind.
   */
  @NonNull
  public final LinearLayout llJoined;

  @NonNull
  public final LinearLayout llLocalTime;

  @NonNull
  public final ControlTextView tvJoinedTime;

  @NonNull
  public final ControlTextView tvLocalTime;

  @NonNull
  public final ControlTextView tvSixOccupation;

  private PersonalSixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJoined,
      @NonNull LinearLayout llLocalTime, @NonNull ControlTextView tvJoinedTime,
      @NonNull ControlTextView tvLocalTime, @NonNull ControlTextView tvSixOccupation) {
    this.rootView = rootView;
    this.llJoined = llJoined;
    this.llLocalTime = llLocalTime;
    this.tvJoinedTime = tvJoinedTime;
    this.tvLocalTime = tvLocalTime;
    this.tvSixOccupation = tvSixOccupation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the manual addView below keeps bind
    // working on the layout root and not on the parent.
    View root = inflater.inflate(R.layout.personal_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalSixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing view ends the block early, so later ids are never looked up; if both llLocalTime
    // and tvLocalTime are absent, only llLocalTime is reported.
    missingId: {
      id = R.id.llJoined;
      LinearLayout llJoined = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llJoined == null) {
        break missingId;
      }

      id = R.id.llLocalTime;
      LinearLayout llLocalTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocalTime == null) {
        break missingId;
      }

      id = R.id.tvJoinedTime;
      ControlTextView tvJoinedTime = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedTime == null) {
        break missingId;
      }

      id = R.id.tvLocalTime;
      ControlTextView tvLocalTime = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTime == null) {
        break missingId;
      }

      id = R.id.tvSixOccupation;
      ControlTextView tvSixOccupation = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSixOccupation == null) {
        break missingId;
      }

      return new PersonalSixBinding((LinearLayout) rootView, llJoined, llLocalTime, tvJoinedTime,
          tvLocalTime, tvSixOccupation);
    }
    // getResourceName gives the full name of the id left in the variable, and that name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
