/*
 * Binds the dialog_live_multi_pk_accept layout. Both inflate overloads produce a view tree and
 * pass it to bind, which finds eight views under a LinearLayout root in a fixed order. bind then
 * either builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields mix platform, app and third-party view types (GenderView, CircleImageView,
 * ControlTextView), and bind checks each found view against the type declared here.
 */
public final class DialogLiveMultiPkAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvAgree;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Reachable only from bind, which supplies all eight views after their null checks, so none of
   * the fields is ever null.
   */
  private DialogLiveMultiPkAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView genderView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvAgree,
      @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRefuse, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvAgree = tvAgree;
    this.tvCredits = tvCredits;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMultiPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the view is added by an explicit
   * addView call rather than by the inflater.
   */
  @NonNull
  public static DialogLiveMultiPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_multi_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMultiPkAcceptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order fixes which id is reported when several are absent. If both tvAgree and tvTitle
    // are missing, the search breaks at tvAgree, the fourth lookup, and tvTitle is never checked.
    missingId: {
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // A view with this id of any type other than CircleImageView raises ClassCastException on
      // assignment rather than giving a null result.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ControlTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a LinearLayout fails here with
      // ClassCastException even though all eight children were found.
      return new DialogLiveMultiPkAcceptBinding((LinearLayout) rootView, genderView, ivAvatar,
          ivCountry, tvAgree, tvCredits, tvNickname, tvRefuse, tvTitle);
    }
    // getResourceName maps the id held at the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
