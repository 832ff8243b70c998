/*
 * Binds a LinearLayout-rooted layout to its two text views, tvName and tvValue, for callers that
 * fill in a name and a value. inflate builds the layout and hands it to bind. bind finds both
 * views in order and throws with the first missing one's resource name, so a returned binding
 * always holds both.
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

public final class LayoutClubStreamersEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutClubStreamersEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout's root, while a non-null parent still
    // supplies its layout params. addView runs only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_club_streamers_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamersEarningsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    // tvName is checked before tvValue. If both are missing, id still holds R.id.tvName when the
    // block is left, so only that name is reported.
    missingId: {
      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutClubStreamersEarningsBinding((LinearLayout) rootView, tvName, tvValue);
    }
    // getResourceName throws Resources.NotFoundException rather than returning null for an ID it
    // does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
