/*
 * Binds the team-member row layout to typed fields: a LinearLayout root holding an avatar frame,
 * avatar and country images, three ControlTextViews, a GenderView and an action image. inflate
 * reads the layout and hands its root to bind. bind looks up the eight children in turn and calls
 * the private constructor only when all of them are found; otherwise it throws, naming the first
 * absent view. Fields are final, so each binding stays tied to the one view tree it was bound
 * from.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTeamMembersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUserIdentity;

  @NonNull
  public final ControlTextView tvUserOnline;

  @NonNull
  public final GenderView viewGender;

  /**
   * Returned by getRoot as the top of the bound tree; stored only after the cast in bind succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private LayoutTeamMembersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull ImageView ivAction,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserIdentity,
      @NonNull ControlTextView tvUserOnline, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserOnline = tvUserOnline;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when asked, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamMembersBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking. For example, if cardAvatar through tvNickname are found and tvUserIdentity is
    // missing, id equals R.id.tvUserIdentity. Lookups stop at the first miss, so only one missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      ControlTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserOnline;
      ControlTextView tvUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOnline == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutTeamMembersBinding((LinearLayout) rootView, cardAvatar, ivAction, ivAvatar,
          ivCountry, tvNickname, tvUserIdentity, tvUserOnline, viewGender);
    }
    // id holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
