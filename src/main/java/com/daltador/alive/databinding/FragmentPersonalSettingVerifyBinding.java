/*
 * Gives typed references to nine child views of the fragment_personal_setting_verify layout under
 * a LinearLayout root: three ImageViews, two LinearLayouts, a ControlTextView and three VerifyItem
 * views. inflate creates the tree and passes it to bind. bind looks the ids up in a fixed order,
 * stops at the first one absent and throws with its resource name; otherwise it builds the binding
 * through the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.VerifyItem;

public final class FragmentPersonalSettingVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHoldingId;

  /**
   * llFont and llHoldingId are LinearLayouts found below the root; findChildViewById skips the
   * root itself, so neither can be rootView.
   */
  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llHoldingId;

  @NonNull
  public final ControlTextView tvPrefix;

  @NonNull
  public final VerifyItem viID;

  @NonNull
  public final VerifyItem viName;

  @NonNull
  public final VerifyItem viNationality;

  /**
   * bind has checked every argument against null before calling; the constructor only stores them.
   */
  private FragmentPersonalSettingVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFront, @NonNull ImageView ivHoldingId,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llHoldingId,
      @NonNull ControlTextView tvPrefix, @NonNull VerifyItem viID, @NonNull VerifyItem viName,
      @NonNull VerifyItem viNationality) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivHoldingId = ivHoldingId;
    this.llFont = llFont;
    this.llHoldingId = llHoldingId;
    this.tvPrefix = tvPrefix;
    this.viID = viID;
    this.viName = viName;
    this.viNationality = viNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout_ attributes from the XML give no
    // LayoutParams until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater stays false so the return value is the layout root; parent
    // only supplies its LayoutParams, and attaching happens next, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Trace: if the first five views resolve but tvPrefix is absent, id equals R.id.tvPrefix at
    // the break, so viID, viName and viNationality are never searched and the message names
    // tvPrefix.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivHoldingId;
      ImageView ivHoldingId = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldingId == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llHoldingId;
      LinearLayout llHoldingId = ViewBindings.findChildViewById(rootView, id);
      if (llHoldingId == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      ControlTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.viID;
      VerifyItem viID = ViewBindings.findChildViewById(rootView, id);
      if (viID == null) {
        break missingId;
      }

      id = R.id.viName;
      VerifyItem viName = ViewBindings.findChildViewById(rootView, id);
      if (viName == null) {
        break missingId;
      }

      id = R.id.viNationality;
      VerifyItem viNationality = ViewBindings.findChildViewById(rootView, id);
      if (viNationality == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all nine lookups
      // succeeded.
      return new FragmentPersonalSettingVerifyBinding((LinearLayout) rootView, ivBack, ivFront,
          ivHoldingId, llFont, llHoldingId, tvPrefix, viID, viName, viNationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
