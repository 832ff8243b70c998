/*
 * Binds the dialog_room_user_info layout through 27 public view fields of mixed types, including
 * custom views, an SVGA player view and several image and text views. inflate creates the layout
 * detached and passes the root to bind. bind looks up 26 of the fields one by one in the order
 * they are declared and takes viewMainRoot from the root itself. It constructs the binding only
 * after every lookup has succeeded, and any missing child stops the sequence with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomUserInfoBinding implements ViewBinding {
  /**
   * rootView and viewMainRoot refer to the same FrameLayout, because bind passes the root for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final SpecialNicknameView tvName;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LinearLayout viewInvite;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout viewMainRoot;

  @NonNull
  public final LinearLayout viewMic;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes only
   * views it has already checked for null.
   */
  private DialogRoomUserInfoBinding(@NonNull FrameLayout rootView, @NonNull GenderView genderView,
      @NonNull ImageView ivAction, @NonNull ImageView ivAt, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCertification,
      @NonNull ImageView ivChat, @NonNull ImageView ivCountry, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGift, @NonNull ImageView ivInvite, @NonNull ImageView ivMute,
      @NonNull ImageView ivReport, @NonNull ImageView ivVip, @NonNull LinearLayout linearBottom,
      @NonNull SVGAImageView svgaWing, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvInvite, @NonNull ControlTextView tvMute,
      @NonNull SpecialNicknameView tvName, @NonNull LiveIcoLayout viewIco,
      @NonNull LinearLayout viewInvite, @NonNull LiveLevelLayout viewLevel, @NonNull View viewLine,
      @NonNull FrameLayout viewMainRoot, @NonNull LinearLayout viewMic,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAction = ivAction;
    this.ivAt = ivAt;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCertification = ivCertification;
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivInvite = ivInvite;
    this.ivMute = ivMute;
    this.ivReport = ivReport;
    this.ivVip = ivVip;
    this.linearBottom = linearBottom;
    this.svgaWing = svgaWing;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.viewIco = viewIco;
    this.viewInvite = viewInvite;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewMainRoot = viewMainRoot;
    this.viewMic = viewMic;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root, not parent; attaching,
    // when requested, happens on the next lines through addView.
    View root = inflater.inflate(R.layout.dialog_room_user_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID is stored in id, so a break leaves id naming the first absent
    // view. For example, if viewMic is missing, every lookup through view_line succeeds, the root
    // cast passes, and the message names viewMic.
    missingId: {
      id = R.id.genderView;
      // The generic lookup returns whatever view carries the ID, so assigning it to GenderView
      // throws ClassCastException if the layout declares a different type there.
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      // Five fields (ivAvatar, linearBottom, tvId, tvName, viewLine) are found through snake_case
      // IDs, while the other lookups use IDs spelled like their fields. An ID renamed in the
      // layout must be matched in the R.id reference here.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SpecialNicknameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewInvite;
      LinearLayout viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view type under view_line passes this assignment.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root view itself is the viewMainRoot element of the layout.
      FrameLayout viewMainRoot = (FrameLayout) rootView;

      id = R.id.viewMic;
      LinearLayout viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // viewMainRoot is not looked up because the lookup searches only beneath rootView. If
      // rootView is not a FrameLayout, the earlier viewMainRoot cast throws ClassCastException
      // before viewMic is ever checked.
      return new DialogRoomUserInfoBinding((FrameLayout) rootView, genderView, ivAction, ivAt,
          ivAvatar, ivAvatarFrame, ivCertification, ivChat, ivCountry, ivFollow, ivGift, ivInvite,
          ivMute, ivReport, ivVip, linearBottom, svgaWing, tvId, tvInvite, tvMute, tvName, viewIco,
          viewInvite, viewLevel, viewLine, viewMainRoot, viewMic, viewRoot);
    }
    // Reached only through break missingId. id is then the first absent view, e.g.
    // "com.daltador.alive:id/tv_name" when tv_name is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
