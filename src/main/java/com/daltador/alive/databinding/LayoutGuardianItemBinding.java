/*
 * Binds layout_guardian_item, a LinearLayout row with an AvatarFrameView, an ImageView ivTag,
 * three ControlTextViews tvNickname, tvRank and tvValue, and a GuardianIcoView. inflate builds the
 * tree and passes it to bind, which resolves the six ids in field order and constructs the binding
 * only when all are found, so its public fields are never null.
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

public final class LayoutGuardianItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final GuardianIcoView viewGuardian;

  private LayoutGuardianItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivTag,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue, @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivTag = ivTag;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself; when attachToParent is true,
    // addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out with id left on that view, skipping the return; only a full
    // set of six views reaches the constructor.
    missingId: {
      id = R.id.avatarFrameView;
      // A view of another type under this id fails the cast with ClassCastException, not the
      // missing-view message.
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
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

      // tvRank is resolved between tvNickname and tvValue; if tvRank and tvValue are both absent,
      // the message names tvRank.
      id = R.id.tvRank;
      ControlTextView tvRank = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = (GuardianIcoView) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LayoutGuardianItemBinding((LinearLayout) rootView, avatarFrameView, ivTag,
          tvNickname, tvRank, tvValue, viewGuardian);
    }
    // For example, with only viewGuardian absent, id is R.id.viewGuardian and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
