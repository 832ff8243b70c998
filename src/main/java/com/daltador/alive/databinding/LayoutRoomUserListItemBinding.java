/*
 * Holds typed references to the views of one room user list row, built from the
 * layout_room_user_list_item layout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up eight child views by id, reuses the root itself as viewRoot, and passes
 * everything to the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. The fields are final and set once, so a binding keeps pointing at the same
 * views, and a missing child stops construction with an exception that names its id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is a reference into the tree returned by getRoot, so changing a field's view
 * changes the displayed row.
 */
public final class LayoutRoomUserListItemBinding implements ViewBinding {
  /**
   * This is the row's root view. It is kept private and exposed through getRoot, which returns it
   * typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull GenderView genderView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull SpecialNicknameView tvNickname,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull LinearLayout viewRoot) {
    // The constructor stores the references without checking them. It is private, and bind is its
    // only caller here, which passes it only views it has already null-checked.
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.genderView = genderView;
    this.imgTxtGold = imgTxtGold;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvNickname = tvNickname;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to turn into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot stays false
    // so the inflater returns the row itself, not the parent, for bind. A true attachToParent
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_room_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // this order. For example, if cardAvatar is found but genderView is not, the message reports
    // genderView and the later lookups never run.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The root is not looked up by id. It must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomUserListItemBinding((LinearLayout) rootView, cardAvatar, genderView,
          imgTxtGold, ivAvatar, ivAvatarFrame, tvNickname, viewIco, viewLevel, viewRoot);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
