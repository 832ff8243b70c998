/*
 * Wraps the views of the dialog_room_pk_result layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child in a fixed order and passes them all to the private
 * constructor. A caller that already holds an inflated view can call bind directly. If any child
 * is absent, bind throws rather than returning a partly filled binding, so every public field of a
 * returned instance is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class DialogRoomPkResultBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, whose ConstraintLayout return type
   * spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three numbered slots, each made of frameUser, imgAva and tvNickname with suffix 1 to 3, sit
   * beside one unnumbered ivAvatar and tvNickname pair; bind looks up each of them by its own ID.
   */
  @NonNull
  public final FrameLayout frameUser1;

  @NonNull
  public final FrameLayout frameUser2;

  @NonNull
  public final FrameLayout frameUser3;

  @NonNull
  public final CircularImageView imgAva1;

  @NonNull
  public final CircularImageView imgAva2;

  @NonNull
  public final CircularImageView imgAva3;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final ControlTextView tvNickname3;

  private DialogRoomPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameUser1, @NonNull FrameLayout frameUser2,
      @NonNull FrameLayout frameUser3, @NonNull CircularImageView imgAva1,
      @NonNull CircularImageView imgAva2, @NonNull CircularImageView imgAva3,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3) {
    this.rootView = rootView;
    this.frameUser1 = frameUser1;
    this.frameUser2 = frameUser2;
    this.frameUser3 = frameUser3;
    this.imgAva1 = imgAva1;
    this.imgAva2 = imgAva2;
    this.imgAva3 = imgAva3;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while a non-null parent still supplies its layout params; bind needs that root.
    View root = inflater.inflate(R.layout.dialog_room_pk_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // this block, id holds exactly the first missing view. The order of the steps therefore
    // decides which ID is reported when several are absent.
    missingId: {
      id = R.id.frameUser1;
      FrameLayout frameUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser1 == null) {
        break missingId;
      }

      id = R.id.frameUser2;
      FrameLayout frameUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser2 == null) {
        break missingId;
      }

      id = R.id.frameUser3;
      FrameLayout frameUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameUser3 == null) {
        break missingId;
      }

      id = R.id.imgAva1;
      CircularImageView imgAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva1 == null) {
        break missingId;
      }

      id = R.id.imgAva2;
      CircularImageView imgAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva2 == null) {
        break missingId;
      }

      id = R.id.imgAva3;
      CircularImageView imgAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAva3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new DialogRoomPkResultBinding((ConstraintLayout) rootView, frameUser1, frameUser2,
          frameUser3, imgAva1, imgAva2, imgAva3, ivAvatar, tvNickname, tvNickname1, tvNickname2,
          tvNickname3);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.daltador.alive:id/imgAva2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
