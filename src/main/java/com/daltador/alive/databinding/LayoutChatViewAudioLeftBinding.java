/*
 * Wraps the layout_chat_view_audio_left layout, whose root ConstraintLayout holds a FrameLayout,
 * an ImageView, a ControlTextView and the custom ChatViewBottom and ChatViewStatus views. It also
 * holds two included layouts, kept as a nested LayoutChatViewAvatarLeftBinding and a nested
 * LayoutChatMessageDatelineBinding. Both inflate methods end in bind, which looks up the seven
 * children in a fixed order and builds an instance only when all were found. A missing child ends
 * in a NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewAudioLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivAnimator;

  @NonNull
  public final ControlTextView tvDuring;

  /**
   * Unlike the plain view fields, viewAvatar and viewDateline hold nested bindings, and the inner
   * views of those included layouts are reached through them.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  private LayoutChatViewAudioLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivAnimator,
      @NonNull ControlTextView tvDuring, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivAnimator = ivAnimator;
    this.tvDuring = tvDuring;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return parent instead of the
    // layout root; parent is still passed so the root's layout params suit that container.
    View root = inflater.inflate(R.layout.layout_chat_view_audio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewAudioLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      // findChildViewById is generic, so its result is assigned straight to ControlTextView; a
      // view of another type under this id fails at this assignment with ClassCastException.
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // The found view goes to LayoutChatViewAvatarLeftBinding.bind, which runs its own ordered
      // lookups of ivAvatar, ivAvatarFrame and ivCountry; a failure there throws with that child's
      // id before viewBottom is checked.
      LayoutChatViewAvatarLeftBinding binding_viewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

      id = R.id.viewBottom;
      ChatViewBottom viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      View viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new LayoutChatViewAudioLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivAnimator, tvDuring, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // id still holds the last value assigned before the break, so getResourceName resolves the
    // missing child: for example, viewStatus when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
