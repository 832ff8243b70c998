/*
 * Binds the fragment_delete_account_sure layout, whose root is a RelativeLayout, to ten typed
 * references including an EditText, a TabLayout, a ViewPager2, several ControlTextView children
 * and a plain View. inflate builds the tree and passes its root to bind, which checks each id in
 * field order and builds the binding only when all ten are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDeleteAccountSureBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etVerifiedCodeOrEmail;

  public final FrameLayout flAreaCode;

  public final RelativeLayout rlInputVerify;

  public final TabLayout tabs;

  public final ControlTextView tvConfirmPwd;

  public final ControlTextView tvDeclare;

  public final ControlTextView tvGetVerify;

  public final ControlTextView tvMobile;

  /**
   * Declared as plain View, so any view type carrying this id is accepted by bind.
   */
  public final View viewLine;

  /**
   * A view with this id that is not a ViewPager2 makes the lookup in bind throw
   * ClassCastException.
   */
  public final ViewPager2 viewpager;

  /**
   * Private so that only bind, after all ten lookups succeed, can build an instance.
   */
  private FragmentDeleteAccountSureBinding(RelativeLayout rootView,
      EditText etVerifiedCodeOrEmail, FrameLayout flAreaCode, RelativeLayout rlInputVerify,
      TabLayout tabs, ControlTextView tvConfirmPwd, ControlTextView tvDeclare,
      ControlTextView tvGetVerify, ControlTextView tvMobile, View viewLine,
      ViewPager2 viewpager) {
    this.rootView = rootView;
    this.etVerifiedCodeOrEmail = etVerifiedCodeOrEmail;
    this.flAreaCode = flAreaCode;
    this.rlInputVerify = rlInputVerify;
    this.tabs = tabs;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvGetVerify = tvGetVerify;
    this.tvMobile = tvMobile;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is created detached and without container layout
   * params.
   */
  public static FragmentDeleteAccountSureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteAccountSureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind casts, not parent;
    // addView attaches it afterwards and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountSureBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the one that
    // failed; the block label shares its name with the later String without clashing.
    missingId: {
      id = R.id.etVerifiedCodeOrEmail;
      EditText etVerifiedCodeOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedCodeOrEmail == null) {
        break missingId;
      }

      id = R.id.flAreaCode;
      FrameLayout flAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (flAreaCode == null) {
        break missingId;
      }

      id = R.id.rlInputVerify;
      RelativeLayout rlInputVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlInputVerify == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      ControlTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentDeleteAccountSureBinding((RelativeLayout) rootView, etVerifiedCodeOrEmail,
          flAreaCode, rlInputVerify, tabs, tvConfirmPwd, tvDeclare, tvGetVerify, tvMobile, viewLine,
          viewpager);
    }
    // For example, if tabs and viewpager are both missing, tabs is checked first and is the only
    // one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
