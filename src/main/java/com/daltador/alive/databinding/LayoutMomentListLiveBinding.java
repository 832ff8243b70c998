/*
 * Binds the layout_moment_list_live hierarchy, a ConstraintLayout root, to fourteen typed view
 * fields: plain ImageViews, FrameLayouts, ControlTextViews, a SpecialNicknameView, a CardView, a
 * LinearLayout and a TXCloudVideoView among them. inflate creates the views and bind resolves the
 * thirteen children by id in declaration order, so a binding exists only when all are present.
 * viewRoot is not a child but the root itself, held alongside the private rootView that getRoot
 * returns.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentListLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same object as viewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Never searched for by id: bind assigns the cast root here, so viewRoot and rootView are the
   * same outermost ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewTip;

  /**
   * Private, so in the shown code instances come only from bind, after each child argument has
   * been checked for null.
   */
  private LayoutMomentListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull FrameLayout giftContainer,
      @NonNull ImageView ivArrow, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivVideoCover, @NonNull ControlTextView tvFollow,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvTitle,
      @NonNull CardView videoContainer, @NonNull TXCloudVideoView videoView,
      @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.giftContainer = giftContainer;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivVideoCover = ivVideoCover;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewRoot = viewRoot;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_moment_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentListLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Thirteen children are checked one after another and the first null breaks out with id naming
    // that view. For example, if only videoView and viewTip are absent, the checks from cardAvatar
    // through videoContainer pass, the break happens at videoView, and viewTip is never looked up.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      FrameLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Because findChildViewById is generic, view types such as CircularImageView,
      // CircleImageView, SpecialNicknameView and TXCloudVideoView are enforced by the cast at each
      // assignment; a view of another class under the same id throws ClassCastException rather
      // than breaking out.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      CardView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Taken between the videoView and viewTip checks but depends on no lookup; a root that is
      // not a ConstraintLayout throws ClassCastException here even when every earlier child was
      // found.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // ImageViews, two FrameLayouts, two ControlTextViews), so a swap would still compile and
      // bind the wrong views to those fields.
      return new LayoutMomentListLiveBinding((ConstraintLayout) rootView, cardAvatar, giftContainer,
          ivArrow, ivAvatar, ivAvatarFrame, ivCountry, ivVideoCover, tvFollow, tvNickname, tvTitle,
          videoContainer, videoView, viewRoot, viewTip);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the exception names
    // the entry that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
