/*
 * Binds the two ControlTextView children of the layout_club_streamer_info_item layout, tvBegin and
 * tvDateline, to typed fields. The inflate overloads inflate the layout and pass the root to bind,
 * which finds both children by id. Only when both exist does bind build the immutable binding.
 * Otherwise it throws a NullPointerException naming the missing one.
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

public final class LayoutClubStreamerInfoItemBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvBegin;

  @NonNull
  public final ControlTextView tvDateline;

  private LayoutClubStreamerInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvBegin, @NonNull ControlTextView tvDateline) {
    this.rootView = rootView;
    this.tvBegin = tvBegin;
    this.tvDateline = tvDateline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is returned and attached by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_streamer_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tvBegin;
      ControlTextView tvBegin = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding is built.
      return new LayoutClubStreamerInfoItemBinding((LinearLayout) rootView, tvBegin, tvDateline);
    }
    // tvBegin is checked first, so if both children are missing only tvBegin's resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
