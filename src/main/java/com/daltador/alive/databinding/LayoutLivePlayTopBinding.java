/*
 * Binds a layout whose root is a ConstraintLayout, exposing eight required child views and the
 * root again as viewStubTop. Both inflate overloads produce the view tree and defer to bind. bind
 * looks up the children in a fixed order, stops at the first absent one and throws a
 * NullPointerException with its resource name; the binding is built only when every lookup
 * succeeds. The fields are final, so a binding stays tied to the views it was built from.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLivePlayTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FrameLayout flFans;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvFansLevel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * Not a separate child: bind stores the root here, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout viewStubTop;

  /**
   * Private; bind calls it only after all eight lookups return non-null views.
   */
  private LayoutLivePlayTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FrameLayout flFans,
      @NonNull ImageView ivFans, @NonNull ImageView ivFollow, @NonNull LinearLayout llAnchor,
      @NonNull TextView tvFansLevel, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvUid, @NonNull ConstraintLayout viewStubTop) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flFans = flFans;
    this.ivFans = ivFans;
    this.ivFollow = ivFollow;
    this.llAnchor = llAnchor;
    this.tvFansLevel = tvFansLevel;
    this.tvNickname = tvNickname;
    this.tvUid = tvUid;
    this.viewStubTop = viewStubTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_live_play_top, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayTopBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.flFans;
      FrameLayout flFans = ViewBindings.findChildViewById(rootView, id);
      if (flFans == null) {
        break missingId;
      }

      id = R.id.ivFans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.llAnchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.tvFansLevel;
      TextView tvFansLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root itself, since findChildViewById looks only at views below rootView.
      ConstraintLayout viewStubTop = (ConstraintLayout) rootView;

      return new LayoutLivePlayTopBinding((ConstraintLayout) rootView, avatarFrameView, flFans,
          ivFans, ivFollow, llAnchor, tvFansLevel, tvNickname, tvUid, viewStubTop);
    }
    // id still holds the lookup that broke out. For example, if llAnchor is missing, the four
    // earlier views were found, tvFansLevel onward are never searched, and the message names
    // llAnchor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
