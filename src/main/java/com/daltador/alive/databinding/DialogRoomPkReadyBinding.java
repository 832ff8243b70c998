/*
 * Gives typed access to the seven views of the PK ready layout under a ConstraintLayout root: two
 * CircularImageView avatars, an ImageView, three ControlTextViews for the countdown and the two
 * nicknames, and an inner ConstraintLayout. The inflate overloads inflate dialog_room_pk_ready and
 * hand the root to bind. bind looks up every child in order and returns an instance only when all
 * are present; otherwise it throws with the first absent ID.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the avatars are shapeimageview CircularImageView, while the main and panel bindings bind
   * the same ivAvatarCustomer and ivAvatarMain IDs to CircleImageView. The class behind one ID
   * therefore differs per layout, and each binding must match its own layout.
   */
  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvCountdown;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  /**
   * viewContent is a ConstraintLayout below the root and separate from getRoot; the child lookup
   * skips the root, so this ID cannot be placed on the root view itself.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private DialogRoomPkReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvCountdown,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivImage = ivImage;
    this.tvCountdown = tvCountdown;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params; passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_room_pk_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkReadyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Example: with viewContent missing, six lookups succeed and id ends as R.id.viewContent. The
    // seventh returns null and control exits the block to the throw, whose message names
    // viewContent.
    missingId: {
      id = R.id.ivAvatarCustomer;
      CircularImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircularImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      ControlTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNicknameCustomer;
      ControlTextView tvNicknameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCustomer == null) {
        break missingId;
      }

      id = R.id.tvNicknameMain;
      ControlTextView tvNicknameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMain == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new DialogRoomPkReadyBinding((ConstraintLayout) rootView, ivAvatarCustomer,
          ivAvatarMain, ivImage, tvCountdown, tvNicknameCustomer, tvNicknameMain, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
