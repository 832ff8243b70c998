/*
 * Binds the red-envelopes chat item layout, a FrameLayout root with a required ControlTextView.
 * bind finds txtText below the root and reuses the root itself as viewRoot, so getRoot and
 * viewRoot return the same view.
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

public final class LayoutRoomChatRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView txtText;

  /**
   * This is never a separate view: bind stores the root here.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutRoomChatRedEnvelopesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView txtText, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.txtText = txtText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the parent only shapes layout params. Attaching waits for
    // the addView below, which fails if the parent is null.
    View root = inflater.inflate(R.layout.layout_room_chat_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatRedEnvelopesItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up resource so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given and cannot find the root, so the root is cast
      // directly. A non-FrameLayout root throws ClassCastException.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new LayoutRoomChatRedEnvelopesItemBinding((FrameLayout) rootView, txtText, viewRoot);
    }
    // Only a missing txtText leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
