/*
 * Wraps the referral-invite screen layout and gives typed, non-null access to its views. An
 * instance comes either from an inflate overload, which inflates R.layout.fragment_invite_referral
 * and passes the root to bind, or from calling bind on a view already inflated from that layout.
 * bind resolves every id in the same order as the fields and then either builds the object in one
 * constructor call or throws, naming the first id it could not find. The fields are final, so an
 * instance stays tied to the one view tree it was bound to.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;

public final class FragmentInviteReferralBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot; bind casts the given view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCode and btnGeneratedLink are typed RelativeLayout, so the layout elements with these ids
   * must be RelativeLayouts or subclasses; any other class fails when bind assigns the generic
   * lookup result.
   */
  @NonNull
  public final RelativeLayout btnCode;

  @NonNull
  public final RelativeLayout btnGeneratedLink;

  @NonNull
  public final TextView btnHowToShare;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout pnlAdditionalActions;

  @NonNull
  public final RelativeLayout pnlReferral;

  @NonNull
  public final ProgressBar progress;

  /**
   * Found by id under the root and distinct from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView tVAcceptedTitle;

  @NonNull
  public final TextView tVActivationTitle;

  @NonNull
  public final TextView tVCountAccepted;

  @NonNull
  public final TextView tVCountActivation;

  @NonNull
  public final TextView tVReferralCode;

  @NonNull
  public final TextView tVReferralLink;

  @NonNull
  public final TextView txtReferralCodeTitle;

  @NonNull
  public final TextView txtReferralName;

  @NonNull
  public final TextView txtTapInfoCode;

  @NonNull
  public final TextView txtTapInfoLink;

  @NonNull
  public final TextView txtYourReward;

  @NonNull
  public final TextView xtxReferralTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null; the constructor itself only stores them.
   */
  private FragmentInviteReferralBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCode,
      @NonNull RelativeLayout btnGeneratedLink, @NonNull TextView btnHowToShare,
      @NonNull TextView btnShare, @NonNull ImageView imgReward,
      @NonNull LinearLayout pnlAdditionalActions, @NonNull RelativeLayout pnlReferral,
      @NonNull ProgressBar progress, @NonNull NestedScrollView rootScroll,
      @NonNull TextView tVAcceptedTitle, @NonNull TextView tVActivationTitle,
      @NonNull TextView tVCountAccepted, @NonNull TextView tVCountActivation,
      @NonNull TextView tVReferralCode, @NonNull TextView tVReferralLink,
      @NonNull TextView txtReferralCodeTitle, @NonNull TextView txtReferralName,
      @NonNull TextView txtTapInfoCode, @NonNull TextView txtTapInfoLink,
      @NonNull TextView txtYourReward, @NonNull TextView xtxReferralTitle) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnGeneratedLink = btnGeneratedLink;
    this.btnHowToShare = btnHowToShare;
    this.btnShare = btnShare;
    this.imgReward = imgReward;
    this.pnlAdditionalActions = pnlAdditionalActions;
    this.pnlReferral = pnlReferral;
    this.progress = progress;
    this.rootScroll = rootScroll;
    this.tVAcceptedTitle = tVAcceptedTitle;
    this.tVActivationTitle = tVActivationTitle;
    this.tVCountAccepted = tVCountAccepted;
    this.tVCountActivation = tVCountActivation;
    this.tVReferralCode = tVReferralCode;
    this.tVReferralLink = tVReferralLink;
    this.txtReferralCodeTitle = txtReferralCodeTitle;
    this.txtReferralName = txtReferralName;
    this.txtTapInfoCode = txtTapInfoCode;
    this.txtTapInfoLink = txtTapInfoLink;
    this.txtYourReward = txtYourReward;
    this.xtxReferralTitle = xtxReferralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind must cast; a given parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_invite_referral, parent, false);
    // Attaching happens here instead, through addView on parent, so a caller passing true must
    // also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteReferralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Ids are checked in the order of the constructor parameters; when several are absent, only
      // the first in this order is reported.
      id = R.id.btnCode;
      RelativeLayout btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnGeneratedLink;
      RelativeLayout btnGeneratedLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratedLink == null) {
        break missingId;
      }

      id = R.id.btnHowToShare;
      TextView btnHowToShare = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToShare == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgReward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.pnlAdditionalActions;
      LinearLayout pnlAdditionalActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdditionalActions == null) {
        break missingId;
      }

      id = R.id.pnlReferral;
      RelativeLayout pnlReferral = ViewBindings.findChildViewById(rootView, id);
      if (pnlReferral == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.tVAcceptedTitle;
      TextView tVAcceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVAcceptedTitle == null) {
        break missingId;
      }

      id = R.id.tVActivationTitle;
      TextView tVActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVActivationTitle == null) {
        break missingId;
      }

      id = R.id.tVCountAccepted;
      TextView tVCountAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tVCountAccepted == null) {
        break missingId;
      }

      id = R.id.tVCountActivation;
      TextView tVCountActivation = ViewBindings.findChildViewById(rootView, id);
      if (tVCountActivation == null) {
        break missingId;
      }

      id = R.id.tVReferralCode;
      TextView tVReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tVReferralCode == null) {
        break missingId;
      }

      id = R.id.tVReferralLink;
      TextView tVReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tVReferralLink == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeTitle;
      TextView txtReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeTitle == null) {
        break missingId;
      }

      id = R.id.txtReferralName;
      TextView txtReferralName = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralName == null) {
        break missingId;
      }

      id = R.id.txtTapInfoCode;
      TextView txtTapInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTapInfoCode == null) {
        break missingId;
      }

      id = R.id.txtTapInfoLink;
      TextView txtTapInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (txtTapInfoLink == null) {
        break missingId;
      }

      id = R.id.txtYourReward;
      TextView txtYourReward = ViewBindings.findChildViewById(rootView, id);
      if (txtYourReward == null) {
        break missingId;
      }

      id = R.id.xtxReferralTitle;
      TextView xtxReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (xtxReferralTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast assumes the layout's top element is a
      // LinearLayout, so another root class fails here even with every id present.
      return new FragmentInviteReferralBinding((LinearLayout) rootView, btnCode, btnGeneratedLink,
          btnHowToShare, btnShare, imgReward, pnlAdditionalActions, pnlReferral, progress,
          rootScroll, tVAcceptedTitle, tVActivationTitle, tVCountAccepted, tVCountActivation,
          tVReferralCode, tVReferralLink, txtReferralCodeTitle, txtReferralName, txtTapInfoCode,
          txtTapInfoLink, txtYourReward, xtxReferralTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into a name of the form
    // package:id/entry. For example, with btnCode and btnGeneratedLink found but btnHowToShare
    // absent, id still holds R.id.btnHowToShare and the message ends in id/btnHowToShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
