/*
 * Wraps the fragment_country_edit layout in typed view references: inflate builds the tree and
 * passes its root to bind, which finds five required children by id and stores them with the root.
 * A missing child aborts with a NullPointerException naming its resource, so a returned object
 * always has every field set.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentCountryEditBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of another type fails with
   * ClassCastException after all lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivCountry;

  public final ControlTextView tvAction;

  public final TextView tvCountry;

  public final ControlTextView tvTip;

  public final LinearLayout viewAvatar;

  private FragmentCountryEditBinding(ConstraintLayout rootView, ImageView ivCountry,
      ControlTextView tvAction, TextView tvCountry, ControlTextView tvTip,
      LinearLayout viewAvatar) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvAction = tvAction;
    this.tvCountry = tvCountry;
    this.tvTip = tvTip;
    this.viewAvatar = viewAvatar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCountryEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCountryEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // layout root that bind needs; attaching is done by hand, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_country_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null wins: if tvAction and tvTip are both absent,
   * only tvAction is reported.
   */
  public static FragmentCountryEditBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      return new FragmentCountryEditBinding((ConstraintLayout) rootView, ivCountry, tvAction,
          tvCountry, tvTip, viewAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
