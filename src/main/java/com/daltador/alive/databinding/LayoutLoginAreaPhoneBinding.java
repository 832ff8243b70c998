/*
 * Binds a RelativeLayout-rooted phone entry layout to an EditText, two ImageViews, a
 * ControlTextView, a plain View and rlAreaCode. Both inflate overloads build the tree and delegate
 * to bind. bind resolves the children in field order and throws a NullPointerException naming the
 * first ID it cannot find. rlAreaCode is not looked up: bind assigns it the root, so rlAreaCode
 * and getRoot return the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLoginAreaPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * Holds the root view itself, as set in bind.
   */
  @NonNull
  public final RelativeLayout rlAreaCode;

  @NonNull
  public final ControlTextView tvAreaCode;

  /**
   * Typed only as View, so bind does no cast on it.
   */
  @NonNull
  public final View view;

  private LayoutLoginAreaPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputPhone, @NonNull ImageView ivArea, @NonNull ImageView ivDownArrow,
      @NonNull RelativeLayout rlAreaCode, @NonNull ControlTextView tvAreaCode, @NonNull View view) {
    this.rootView = rootView;
    this.etInputPhone = etInputPhone;
    this.ivArea = ivArea;
    this.ivDownArrow = ivDownArrow;
    this.rlAreaCode = rlAreaCode;
    this.tvAreaCode = tvAreaCode;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_login_area_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAreaPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.etInputPhone;
      EditText etInputPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      // Taken from rootView rather than a lookup, so it cannot be null and needs no check; id is
      // left unchanged here.
      RelativeLayout rlAreaCode = (RelativeLayout) rootView;

      id = R.id.tvAreaCode;
      ControlTextView tvAreaCode = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // This is the last lookup. If both tvAreaCode and view were missing, only tvAreaCode would
      // be named, because the block breaks at the first null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutLoginAreaPhoneBinding((RelativeLayout) rootView, etInputPhone, ivArea,
          ivDownArrow, rlAreaCode, tvAreaCode, view);
    }
    // id holds the ID of the failed lookup, turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
