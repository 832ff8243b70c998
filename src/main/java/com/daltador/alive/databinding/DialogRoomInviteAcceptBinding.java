/*
 * Exposes the views of the dialog_room_invite_accept layout: a FrameLayout root with a plain
 * TextView title and two ControlTextView children, viewAccept and viewRefuse. inflate produces the
 * view tree and defers to bind. bind resolves all three children by id and returns a binding only
 * when each one is found; otherwise it throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomInviteAcceptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as android.widget.TextView, unlike the ControlTextView fields, so only TextView members
   * are available through it.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ControlTextView viewAccept;

  @NonNull
  public final ControlTextView viewRefuse;

  private DialogRoomInviteAcceptBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle, @NonNull ControlTextView viewAccept,
      @NonNull ControlTextView viewRefuse) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewAccept = viewAccept;
    this.viewRefuse = viewRefuse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInviteAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInviteAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_invite_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInviteAcceptBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: in a layout lacking viewRefuse, the first two lookups succeed, id is then set to
    // R.id.viewRefuse, and the break reaches the throw with that id.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAccept;
      ControlTextView viewAccept = ViewBindings.findChildViewById(rootView, id);
      if (viewAccept == null) {
        break missingId;
      }

      id = R.id.viewRefuse;
      ControlTextView viewRefuse = ViewBindings.findChildViewById(rootView, id);
      if (viewRefuse == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogRoomInviteAcceptBinding((FrameLayout) rootView, tvTitle, viewAccept,
          viewRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
