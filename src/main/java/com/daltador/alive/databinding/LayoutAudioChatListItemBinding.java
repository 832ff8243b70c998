/*
 * Binds the layout_audio_chat_list_item layout, rooted in a LinearLayout, to seven typed child
 * fields: a FrameLayout, two CircleImageViews, two ImageViews, a TextView and a
 * SpecialNicknameView. Each inflate overload ends in bind. bind finds every child once by ID and
 * passes them all to the private constructor. The fields are final, so a binding keeps pointing at
 * the same views once built.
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

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAudioChatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final SpecialNicknameView tvNickname;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutAudioChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivSelf, @NonNull ImageView ivStop,
      @NonNull TextView tvIndex, @NonNull SpecialNicknameView tvNickname) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivSelf = ivSelf;
    this.ivStop = ivStop;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own root, which bind later casts to
    // LinearLayout. When attachToParent is true, the view is then added to parent as its last
    // child.
    View root = inflater.inflate(R.layout.layout_audio_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioChatListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // break missingId leaves this block early and skips the return. Control reaches the throw
    // below only when a lookup came back null.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      // ivCountry is cast to CircleImageView like ivAvatar. A child with this ID but of another
      // type fails with ClassCastException rather than the missing-view error.
      CircleImageView ivCountry = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new LayoutAudioChatListItemBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, ivSelf, ivStop, tvIndex, tvNickname);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
