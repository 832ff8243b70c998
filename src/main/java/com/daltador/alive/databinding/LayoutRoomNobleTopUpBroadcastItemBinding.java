/*
 * Binds a frame layout whose single required child is one text view. inflate builds
 * R.layout.layout_room_noble_top_up_broadcast_item and passes the root to bind. bind casts the
 * root, finds tv_text, and either returns the binding or throws naming the missing ID. flContainer
 * is the root itself under a public name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomNobleTopUpBroadcastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ControlTextView tvText;

  private LayoutRoomNobleTopUpBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_noble_top_up_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomNobleTopUpBroadcastItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type throws ClassCastException even when
    // tv_text exists.
    FrameLayout flContainer = (FrameLayout) rootView;

    // On a missing child, break out and report its ID.
    int id;
    // With one lookup, the labeled block can only exit with id equal to R.id.tv_text.
    missingId: {
      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutRoomNobleTopUpBroadcastItemBinding((FrameLayout) rootView, flContainer,
          tvText);
    }
    // The message ends with the full resource name of tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
