/*
 * Keeps typed references to the eight child views of the layout_pk_invite_list layout under a
 * LinearLayout root. The children mix plain platform widgets, a CircleImageView, ControlTextViews
 * and the app's DanView and GenderView. Both inflate methods funnel into bind, which resolves the
 * children one by one and builds the instance only when none are missing. That makes each field
 * final and non-null from construction on.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPkInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ControlTextView tvInvite;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final DanView viewDan;

  @NonNull
  public final GenderView viewGender;

  /**
   * Private, so instances exist only through bind, after every argument has been checked for null.
   */
  private LayoutPkInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull TextView textView2, @NonNull ControlTextView tvInvite,
      @NonNull ControlTextView tvNickname, @NonNull DanView viewDan,
      @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.textView2 = textView2;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.viewDan = viewDan;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false in this call; parent, when given, only lets the inflater create
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.layout_pk_invite_list, parent, false);
    if (attachToRoot) {
      // A null parent with attachToRoot true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkInviteListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of lookups: cardAvatar, ivAvatar, ivCountry, textView2, tvInvite, tvNickname,
      // viewDan, viewGender; the first missing one ends the search.
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewDan;
      DanView viewDan = ViewBindings.findChildViewById(rootView, id);
      if (viewDan == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutPkInviteListBinding((LinearLayout) rootView, cardAvatar, ivAvatar, ivCountry,
          textView2, tvInvite, tvNickname, viewDan, viewGender);
    }
    // For example, if everything up to tvNickname is found but viewDan is missing, id is
    // R.id.viewDan, so the message names viewDan and viewGender is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
