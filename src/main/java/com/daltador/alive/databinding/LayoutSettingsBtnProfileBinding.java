/*
 * Binds layout_settings_btn_profile: a LinearLayout row with three panels, a LiveIcoLayout icon, a
 * badge ViewStub and three text children. Each text child is wrapped in a nested binding: two use
 * ControlSettingsTxtheaderBinding and one uses ControlSettingsTxtvalueBinding. Both inflate
 * overloads hand the new root to bind. bind looks up eight ids in the order the fields are
 * declared and throws a NullPointerException naming the first one that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

public final class LayoutSettingsBtnProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlImgNext;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValueParent;

  /**
   * txtUserId and txtUserName share the ControlSettingsTxtheaderBinding type but wrap two
   * different child views.
   */
  @NonNull
  public final ControlSettingsTxtheaderBinding txtUserId;

  /**
   * Unlike the two header fields, this one is a ControlSettingsTxtvalueBinding.
   */
  @NonNull
  public final ControlSettingsTxtvalueBinding txtUserIdValue;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtUserName;

  @NonNull
  public final LiveIcoLayout viewIco;

  /**
   * Once inflated, the stub leaves the view tree, so this field keeps the stub, not the inflated
   * badge.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutSettingsBtnProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlImgNext, @NonNull LinearLayout pnlValue,
      @NonNull LinearLayout pnlValueParent,
      @NonNull ControlSettingsTxtheaderBinding txtUserId,
      @NonNull ControlSettingsTxtvalueBinding txtUserIdValue,
      @NonNull ControlSettingsTxtheaderBinding txtUserName, @NonNull LiveIcoLayout viewIco,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.pnlImgNext = pnlImgNext;
    this.pnlValue = pnlValue;
    this.pnlValueParent = pnlValueParent;
    this.txtUserId = txtUserId;
    this.txtUserIdValue = txtUserIdValue;
    this.txtUserName = txtUserName;
    this.viewIco = viewIco;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view joins it only through the addView below.
    View root = inflater.inflate(R.layout.layout_settings_btn_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // The checks run pnlImgNext, pnlValue, pnlValueParent, txtUserId, txtUserIdValue, txtUserName,
    // viewIco, then viewStubBadge; if viewIco and viewStubBadge are both absent, the message names
    // viewIco.
    missingId: {
      id = R.id.pnlImgNext;
      FrameLayout pnlImgNext = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgNext == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.pnlValueParent;
      LinearLayout pnlValueParent = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueParent == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      // Looked up as a plain View; the nested bind decides what type it must be.
      View txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }
      // Each nested bind runs straight after its lookup, so an error inside it comes out before
      // later ids are checked.
      ControlSettingsTxtheaderBinding txtUserId_binding = ControlSettingsTxtheaderBinding.bind(txtUserId);

      id = R.id.txtUserIdValue;
      View txtUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIdValue == null) {
        break missingId;
      }
      // The same pattern with a different nested binding type; a child that does not suit
      // ControlSettingsTxtvalueBinding fails inside its bind.
      ControlSettingsTxtvalueBinding txtUserIdValue_binding = ControlSettingsTxtvalueBinding.bind(txtUserIdValue);

      id = R.id.txtUserName;
      View txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }
      ControlSettingsTxtheaderBinding txtUserName_binding = ControlSettingsTxtheaderBinding.bind(txtUserName);

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new LayoutSettingsBtnProfileBinding((LinearLayout) rootView, pnlImgNext, pnlValue,
          pnlValueParent, txtUserId_binding, txtUserIdValue_binding, txtUserName_binding, viewIco,
          viewStubBadge);
    }
    // Only a break reaches here; id still holds the lookup that failed, and getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
