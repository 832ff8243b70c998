/*
 * Binds the layout_chat_view_gift_left layout and holds typed references to its ten required
 * children, including two image views, two text views and a LinearLayout named viewGift. The
 * avatar and dateline children are wrapped as nested bindings, like the other chat message
 * bindings. Inflating goes through either inflate overload into bind, which resolves each child in
 * a fixed order and stops at the first one missing. Only bind calls the private constructor, so
 * once an instance exists every public field is non-null and stays on the same view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutChatViewGiftLeftBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImageBig;

  @NonNull
  public final ImageView ivImageSmall;

  /**
   * Declared as ControlTextView, while tvPlay below is a plain TextView; the lookups cast to these
   * types, so the layout must use them.
   */
  @NonNull
  public final ControlTextView tvGiftNum;

  @NonNull
  public final TextView tvPlay;

  /**
   * Nested binding for the left avatar sub-layout, not the avatar view itself.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * Nested binding for the dateline sub-layout, made from the child with id viewDateline.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  /**
   * Declared as LinearLayout, so the view with this id in the layout has to be one.
   */
  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Private, so the ten arguments always come from bind after each has passed its null check.
   */
  private LayoutChatViewGiftLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImageBig,
      @NonNull ImageView ivImageSmall, @NonNull ControlTextView tvGiftNum,
      @NonNull TextView tvPlay, @NonNull LayoutChatViewAvatarLeftBinding viewAvatar,
      @NonNull ChatViewBottom viewBottom, @NonNull LayoutChatMessageDatelineBinding viewDateline,
      @NonNull LinearLayout viewGift, @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImageBig = ivImageBig;
    this.ivImageSmall = ivImageSmall;
    this.tvGiftNum = tvGiftNum;
    this.tvPlay = tvPlay;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewGift = viewGift;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewGiftLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewGiftLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater does not add the root; the explicit addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.layout_chat_view_gift_left, parent, false);
    // Asking for attachment with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing view ends in a NullPointerException naming it, e.g. "Missing required view with
   * ID: com.daltador.alive:id/tvGiftNum". A root that is not a ConstraintLayout fails the cast
   * instead.
   */
  @NonNull
  public static LayoutChatViewGiftLeftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup assigns id first, so a break leaves id on the failing child; if tvGiftNum and
    // viewGift are both absent, id is R.id.tvGiftNum because tvGiftNum is looked up first.
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImageBig;
      ImageView ivImageBig = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBig == null) {
        break missingId;
      }

      id = R.id.ivImageSmall;
      ImageView ivImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSmall == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // Found as a View and handed to the left avatar binding's bind to build the nested binding.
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
      // Must be found before its nested dateline binding can be made from it.
      View viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewGift;
      // Looked up after the dateline, so a missing viewGift is reported only when all earlier
      // children exist.
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found, so a missing child is reported
      // before a wrong root type.
      return new LayoutChatViewGiftLeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImageBig, ivImageSmall, tvGiftNum, tvPlay, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewGift, viewStatus);
    }
    // Reached only through a break; getResourceName gives the full name of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
