/*
 * Binds the layout_chat_view_emoji_type2_left layout: six required children, with the avatar and
 * dateline wrapped as their own nested bindings. The inflate overloads inflate the layout and
 * delegate to bind, which checks each child in turn and builds the instance only when every one is
 * present. The private constructor is reached only from bind, so each public field is non-null
 * once the binding exists. Unlike the call-pair bindings, it holds an image view, ivImage, in
 * place of ivStatus and tvText.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewEmojiType2LeftBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  /**
   * Nested avatar binding for the left side, built in bind from the child with id viewAvatar.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Only bind calls this, and only after each child has been found.
   */
  private LayoutChatViewEmojiType2LeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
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
  public static LayoutChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.layout_chat_view_emoji_type2_left, parent, false);
    // With this flag set, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view raises a NullPointerException with its resource name, e.g. "Missing required
   * view with ID: com.daltador.alive:id/ivImage". A non-ConstraintLayout root fails the cast.
   */
  @NonNull
  public static LayoutChatViewEmojiType2LeftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every break leaves id on the lookup that failed; if ivImage is missing, id is R.id.ivImage
    // and viewAvatar and the rest are skipped.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // Found as a View, then given to the left avatar binding's bind to build the nested binding.
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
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

      // The root is cast only after all six children are found, so a missing child is reported
      // before a wrong root type.
      return new LayoutChatViewEmojiType2LeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, binding_viewAvatar, viewBottom, binding_viewDateline, viewStatus);
    }
    // Runs only after a break; getResourceName turns the int id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
