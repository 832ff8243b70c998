/*
 * Gives typed access to the views of the dialog_room_pk_result_draw layout, which holds two
 * matching groups, Main and Customer, each made of a LinearLayout container, a circular avatar and
 * a nickname text. inflate creates the layout unattached and passes its root to bind. bind looks
 * up all six children in order and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkResultDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameUserCustomer;

  @NonNull
  public final LinearLayout frameUserMain;

  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  private DialogRoomPkResultDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameUserCustomer, @NonNull LinearLayout frameUserMain,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain) {
    this.rootView = rootView;
    this.frameUserCustomer = frameUserCustomer;
    this.frameUserMain = frameUserMain;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned View is its own root and not parent; a
    // non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_room_pk_result_draw, parent, false);
    // A true flag with a null parent fails here, since parent is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkResultDrawBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found.
    // For example, if only tvNicknameMain is missing, the five earlier lookups pass and the
    // message names tvNicknameMain.
    missingId: {
      id = R.id.frameUserCustomer;
      LinearLayout frameUserCustomer = ViewBindings.findChildViewById(rootView, id);
      if (frameUserCustomer == null) {
        break missingId;
      }

      id = R.id.frameUserMain;
      LinearLayout frameUserMain = ViewBindings.findChildViewById(rootView, id);
      if (frameUserMain == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogRoomPkResultDrawBinding((ConstraintLayout) rootView, frameUserCustomer,
          frameUserMain, ivAvatarCustomer, ivAvatarMain, tvNicknameCustomer, tvNicknameMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
