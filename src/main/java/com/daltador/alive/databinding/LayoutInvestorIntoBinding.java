/*
 * Binds a FrameLayout row that shows an avatar, a nickname, a text line and two custom live views
 * for an icon and a level. The frame root also serves as the flContainer field. The other five
 * children are found by id in bind. The inflate overloads build the view tree and delegate to
 * bind, which returns a complete binding or throws naming the first absent child.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutInvestorIntoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view. bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutInvestorIntoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvNickname, @NonNull TextView tvText, @NonNull LiveIcoLayout viewIco,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvestorIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvestorIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does that only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_investor_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvestorIntoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before any id is looked up. A root of the wrong type therefore fails with a
      // ClassCastException and never reaches the missing-view path.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Lookups run in field order. If both tv_nickname and viewLevel are missing, only
      // tv_nickname is reported, because the first null ends the block.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The root is cast a second time for the rootView field. That cast cannot fail, because it
      // already succeeded when flContainer was set.
      return new LayoutInvestorIntoBinding((FrameLayout) rootView, flContainer, ivAvatar, tvNickname,
          tvText, viewIco, viewLevel);
    }
    // Builds the message from the resource name of the id left by the last lookup, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
