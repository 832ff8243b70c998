/*
 * Inflates the dialog_moment_gift layout, or wraps a tree already inflated from it, and exposes
 * fifteen child views by type plus the ConstraintLayout root. bind looks the fifteen children up
 * by id one after another and stops at the first that is missing, turning that id into a
 * NullPointerException message; only when all are found does it build the instance. The root is
 * reachable twice, through getRoot and through the viewRoot field, which are the same object.
 * Fields are final, so a binding never points at a different tree after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMomentGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final LinearLayout llTopup;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvRecharge;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmptyClose;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final LinearLayout viewNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private; only bind calls this, passing the root twice, once as rootView and once as viewRoot.
   */
  private DialogMomentGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivGiftBg, @NonNull LinearLayout llTopup,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvRecharge, @NonNull View vEmpty, @NonNull View vEmptyClose,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewDot,
      @NonNull LinearLayout viewNum, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGiftBg = ivGiftBg;
    this.llTopup = llTopup;
    this.tvAction = tvAction;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvRecharge = tvRecharge;
    this.vEmpty = vEmpty;
    this.vEmptyClose = vEmptyClose;
    this.viewContent = viewContent;
    this.viewDot = viewDot;
    this.viewNum = viewNum;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching, leaving the root's layout_ attributes
    // without LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the value returned is the
    // layout root itself and never parent.
    View root = inflater.inflate(R.layout.dialog_moment_gift, parent, false);
    // With attachToParent true a null parent fails at addView, so a parent must be supplied then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared; the first null sends control past the
    // return to the throw below.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftBg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.llTopup;
      LinearLayout llTopup = ViewBindings.findChildViewById(rootView, id);
      if (llTopup == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vEmptyClose;
      View vEmptyClose = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyClose == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewNum;
      LinearLayout viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is used directly here; no id lookup happens for viewRoot, so it cannot be the
      // cause of a missing-view error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, giving the same ConstraintLayout as
      // viewRoot; a root of another type throws ClassCastException at the earlier cast.
      return new DialogMomentGiftBinding((ConstraintLayout) rootView, ivAvatar, ivClose, ivGiftBg,
          llTopup, tvAction, tvGold, tvNickname, tvNum, tvRecharge, vEmpty, vEmptyClose,
          viewContent, viewDot, viewNum, viewPager, viewRoot);
    }
    // id still holds the last id assigned before the break, e.g. if tvGold is missing but all
    // earlier views exist, the message carries tvGold's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
