/*
 * Binds the fragment_privacy layout, a LinearLayout root with three CheckBoxes, two ImageViews and
 * a ControlTextView. inflate builds the view tree and passes its root to bind. bind finds the six
 * children in declaration order and builds an immutable holder; the first id not found ends
 * binding with a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Holds references only; it reads or writes no checkbox state itself.
 */
public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDisturb;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final CheckBox cbOnline;

  @NonNull
  public final ImageView ivVipNeedDisturb;

  @NonNull
  public final ImageView ivVipNeedOnline;

  @NonNull
  public final ControlTextView tvAbout;

  /**
   * Private so that bind, which guarantees every argument is non-null, is the only way to build an
   * instance.
   */
  private FragmentPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDisturb,
      @NonNull CheckBox cbLocation, @NonNull CheckBox cbOnline,
      @NonNull ImageView ivVipNeedDisturb, @NonNull ImageView ivVipNeedOnline,
      @NonNull ControlTextView tvAbout) {
    this.rootView = rootView;
    this.cbDisturb = cbDisturb;
    this.cbLocation = cbLocation;
    this.cbOnline = cbOnline;
    this.ivVipNeedDisturb = ivVipNeedDisturb;
    this.ivVipNeedOnline = ivVipNeedOnline;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id first lets the break below report this exact view. The three CheckBoxes are
      // checked before the two ImageViews and tvAbout.
      id = R.id.cbDisturb;
      CheckBox cbDisturb = ViewBindings.findChildViewById(rootView, id);
      if (cbDisturb == null) {
        break missingId;
      }

      id = R.id.cbLocation;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.cbOnline;
      CheckBox cbOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbOnline == null) {
        break missingId;
      }

      id = R.id.ivVipNeedDisturb;
      ImageView ivVipNeedDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNeedDisturb == null) {
        break missingId;
      }

      id = R.id.ivVipNeedOnline;
      ImageView ivVipNeedOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNeedOnline == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      ControlTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // The root here is a LinearLayout, unlike the RelativeLayout roots of the preview bindings;
      // any other root type fails this cast.
      return new FragmentPrivacyBinding((LinearLayout) rootView, cbDisturb, cbLocation, cbOnline,
          ivVipNeedDisturb, ivVipNeedOnline, tvAbout);
    }
    // Example: with every view present except ivVipNeedOnline, bind stops at that lookup, skips
    // tvAbout, and the message carries ivVipNeedOnline's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
