/*
 * Binds layout_guardian_first_item, a LinearLayout row with an AvatarFrameView, two ImageViews,
 * two ControlTextViews, a GuardianIcoView and a plain View named viewAction. inflate builds the
 * tree and delegates to bind, which resolves the seven child ids in field order and constructs the
 * binding only when none is missing; otherwise it throws naming the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

public final class LayoutGuardianFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvValue;

  /**
   * Typed as View rather than a subclass, so the layout may declare it as any widget without
   * breaking the lookup.
   */
  @NonNull
  public final View viewAction;

  @NonNull
  public final GuardianIcoView viewGuardian;

  private LayoutGuardianFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivFrame,
      @NonNull ImageView ivTag, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvValue, @NonNull View viewAction,
      @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivFrame = ivFrame;
    this.ivTag = ivTag;
    this.tvNickname = tvNickname;
    this.tvValue = tvValue;
    this.viewAction = viewAction;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root; with attachToParent true the
    // caller must supply a parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_guardian_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianFirstItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Seven lookups run in order: avatarFrameView, ivFrame, ivTag, tvNickname, tvValue,
    // viewAction, viewGuardian; the first null breaks out, so if ivTag and tvValue are both absent
    // only ivTag is reported.
    missingId: {
      id = R.id.avatarFrameView;
      // The cast expects the id on an AvatarFrameView; a different widget type fails here with
      // ClassCastException instead of the missing-view message.
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewAction;
      // No cast is needed for viewAction since findChildViewById already returns View.
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = (GuardianIcoView) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      // Reached only after all seven children were found, so every public field of the new binding
      // is non-null.
      return new LayoutGuardianFirstItemBinding((LinearLayout) rootView, avatarFrameView, ivFrame,
          ivTag, tvNickname, tvValue, viewAction, viewGuardian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
