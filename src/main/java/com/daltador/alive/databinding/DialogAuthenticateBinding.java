/*
 * Inflates the dialog_authenticate layout and binds seventeen child views of it to typed public
 * fields. inflate creates the tree and always routes through bind, which also serves a tree
 * inflated elsewhere. bind looks up each id below the root in a fixed order and builds the holder
 * only once every lookup has succeeded. The views mix platform widgets, a third-party
 * CircleImageView and the app's ControlTextView, and each type must match what the layout
 * declares.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAuthenticateBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; the cast comes after all seventeen
   * lookups, so a wrong root type is found only once every child id has been found.
   */
  private final FrameLayout rootView;

  /**
   * Declared as CircleImageView, so the lookup result is checked against that class, and a
   * different view at ivAvatar fails in bind with ClassCastException rather than null.
   */
  public final CircleImageView ivAvatar;

  public final ImageView ivCertification;

  public final ImageView ivClose;

  public final CircleImageView ivCountry;

  public final ImageView ivTip;

  public final ControlTextView tvFollow;

  public final ControlTextView tvNickname;

  public final ControlTextView tvPower1;

  public final ControlTextView tvPower2;

  public final ControlTextView tvPower3;

  public final ControlTextView tvVerifyText;

  public final ControlTextView verifyAccount;

  public final ControlTextView viewProfile;

  public final FrameLayout viewVerifyEmail;

  public final FrameLayout viewVerifyIdCard;

  public final FrameLayout viewVerifyPhone;

  public final FrameLayout viewVerifyVideo;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views; the
   * fields are set once and never change.
   */
  private DialogAuthenticateBinding(FrameLayout rootView, CircleImageView ivAvatar,
      ImageView ivCertification, ImageView ivClose, CircleImageView ivCountry, ImageView ivTip,
      ControlTextView tvFollow, ControlTextView tvNickname, ControlTextView tvPower1,
      ControlTextView tvPower2, ControlTextView tvPower3, ControlTextView tvVerifyText,
      ControlTextView verifyAccount, ControlTextView viewProfile, FrameLayout viewVerifyEmail,
      FrameLayout viewVerifyIdCard, FrameLayout viewVerifyPhone, FrameLayout viewVerifyVideo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCertification = ivCertification;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivTip = ivTip;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvPower1 = tvPower1;
    this.tvPower2 = tvPower2;
    this.tvPower3 = tvPower3;
    this.tvVerifyText = tvVerifyText;
    this.verifyAccount = verifyAccount;
    this.viewProfile = viewProfile;
    this.viewVerifyEmail = viewVerifyEmail;
    this.viewVerifyIdCard = viewVerifyIdCard;
    this.viewVerifyPhone = viewVerifyPhone;
    this.viewVerifyVideo = viewVerifyVideo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has nothing to resolve the root's layout_ attributes against,
   * and the view is returned unattached.
   */
  public static DialogAuthenticateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAuthenticateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_authenticate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAuthenticateBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      // Ids are checked in field order and the block is left at the first miss, so a layout
      // missing both ivTip and viewProfile reports only ivTip.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPower1;
      ControlTextView tvPower1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower1 == null) {
        break missingId;
      }

      id = R.id.tvPower2;
      ControlTextView tvPower2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower2 == null) {
        break missingId;
      }

      id = R.id.tvPower3;
      ControlTextView tvPower3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower3 == null) {
        break missingId;
      }

      id = R.id.tvVerifyText;
      ControlTextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyText == null) {
        break missingId;
      }

      id = R.id.verifyAccount;
      ControlTextView verifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccount == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      ControlTextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewVerifyEmail;
      FrameLayout viewVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyEmail == null) {
        break missingId;
      }

      id = R.id.viewVerifyIdCard;
      FrameLayout viewVerifyIdCard = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyIdCard == null) {
        break missingId;
      }

      id = R.id.viewVerifyPhone;
      FrameLayout viewVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyPhone == null) {
        break missingId;
      }

      id = R.id.viewVerifyVideo;
      FrameLayout viewVerifyVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyVideo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so every constructor argument is
      // non-null.
      return new DialogAuthenticateBinding((FrameLayout) rootView, ivAvatar, ivCertification,
          ivClose, ivCountry, ivTip, tvFollow, tvNickname, tvPower1, tvPower2, tvPower3,
          tvVerifyText, verifyAccount, viewProfile, viewVerifyEmail, viewVerifyIdCard,
          viewVerifyPhone, viewVerifyVideo);
    }
    // Only reached by a break, with id still set to the failed lookup; getResourceName gives its
    // full package:type/entry name, for example one ending in id/ivTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
