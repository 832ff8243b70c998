/*
 * Wraps the root ConstraintLayout of layout dialog_live_play_leave together with four typed child
 * views. inflate builds the view tree and passes its root to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves every id before the private constructor runs, so a
 * returned object never holds a null field. The first id that cannot be found stops the lookup
 * with an exception naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class DialogLivePlayLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ControlTextView tvBtnFollow;

  @NonNull
  public final ControlTextView tvBtnLeave;

  @NonNull
  public final ControlTextView tvLeaveTip;

  /**
   * Private and only reached from bind once all four lookups have succeeded; each field is final
   * and assigned once here.
   */
  private DialogLivePlayLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ControlTextView tvBtnFollow,
      @NonNull ControlTextView tvBtnLeave, @NonNull ControlTextView tvLeaveTip) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.tvBtnFollow = tvBtnFollow;
    this.tvBtnLeave = tvBtnLeave;
    this.tvLeaveTip = tvLeaveTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlayLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlayLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent only supply layout params; attaching is left to the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_live_play_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlayLeaveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in field order and each sets id first. With only tvBtnLeave absent, the two
    // earlier views are found, the break happens with id equal to R.id.tvBtnLeave, and the message
    // names that view.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.tvBtnFollow;
      ControlTextView tvBtnFollow = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFollow == null) {
        break missingId;
      }

      id = R.id.tvBtnLeave;
      ControlTextView tvBtnLeave = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveTip;
      ControlTextView tvLeaveTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTip == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type throws ClassCastException here.
      return new DialogLivePlayLeaveBinding((ConstraintLayout) rootView, avatarFrameView,
          tvBtnFollow, tvBtnLeave, tvLeaveTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
