/*
 * Holds typed references to the five ControlTextView children of the layout_club_streamer_get_item
 * layout. Callers get an instance from inflate, which inflates the layout and calls bind, or
 * directly from bind on an already inflated view. bind looks the children up in a fixed order and
 * passes them with the cast root to the private constructor. Any child not found makes bind throw
 * a NullPointerException carrying that child's resource name.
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

public final class LayoutClubStreamerGetItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five text fields share one type but are distinct children; bind ensures each is non-null
   * before construction.
   */
  @NonNull
  public final ControlTextView tvAgentStatus;

  @NonNull
  public final ControlTextView tvAmount;

  @NonNull
  public final ControlTextView tvCostCharm;

  @NonNull
  public final ControlTextView tvStatus;

  @NonNull
  public final ControlTextView tvTime;

  private LayoutClubStreamerGetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvAgentStatus, @NonNull ControlTextView tvAmount,
      @NonNull ControlTextView tvCostCharm, @NonNull ControlTextView tvStatus,
      @NonNull ControlTextView tvTime) {
    this.rootView = rootView;
    this.tvAgentStatus = tvAgentStatus;
    this.tvAmount = tvAmount;
    this.tvCostCharm = tvCostCharm;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root rather than the parent; attaching by
    // hand below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_club_streamer_get_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerGetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tvAgentStatus;
      ControlTextView tvAgentStatus = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgentStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      ControlTextView tvAmount = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCostCharm;
      ControlTextView tvCostCharm = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostCharm == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ControlTextView tvStatus = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups return a view.
      return new LayoutClubStreamerGetItemBinding((LinearLayout) rootView, tvAgentStatus, tvAmount,
          tvCostCharm, tvStatus, tvTime);
    }
    // id is the first id whose lookup failed, because each break happens right after its own
    // assignment; if both tvStatus and tvTime were missing, only tvStatus is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
