/*
 * Binds the layout_liang_anim_text view tree, rooted at a FrameLayout, to seven typed fields: a
 * circular avatar image, a second image, a LinearLayout body, three TextViews and a
 * LiveLevelLayout. Inflation and binding are split, so a caller can either inflate fresh views or
 * call bind on a tree it already has. Both routes end in the same checks and the same immutable
 * instance.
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
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiangAnimTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiang;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private LayoutLiangAnimTextBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLiang,
      @NonNull LinearLayout linearBody, @NonNull TextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvUid, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLiang = ivLiang;
    this.linearBody = linearBody;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvUid = tvUid;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiangAnimTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches to a container nor takes layout params from one, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiangAnimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_liang_anim_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiangAnimTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Resource ids mix snake_case and camelCase while the fields are all camelCase; each lookup
      // must use the layout's id exactly as declared.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLiang;
      ImageView ivLiang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiang == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind needs the layout's own root, not an ancestor or
      // another container holding these ids.
      return new LayoutLiangAnimTextBinding((FrameLayout) rootView, ivAvatar, ivLiang, linearBody,
          tvNickname, tvText, tvUid, viewLevel);
    }
    // If tv_nickname were the first missing view, id still holds R.id.tv_nickname here and the
    // thrown message names that resource; views checked after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
