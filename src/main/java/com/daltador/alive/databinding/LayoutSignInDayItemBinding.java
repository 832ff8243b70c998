/*
 * Binds layout_sign_in_day_item: a FrameLayout, three ImageViews, a RecyclerView and a TextView
 * under a LinearLayout root. bind resolves the six ids in a fixed order and builds the binding
 * only when all of them are present. A missing one ends the lookups and throws a
 * NullPointerException naming that id's resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class LayoutSignInDayItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flDay;

  public final ImageView ivBox;

  public final ImageView ivCheckBox;

  public final ImageView ivSuperBox;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
   */
  public final RecyclerView rvData;

  public final TextView tvDay;

  private LayoutSignInDayItemBinding(LinearLayout rootView, FrameLayout flDay,
      ImageView ivBox, ImageView ivCheckBox, ImageView ivSuperBox,
      RecyclerView rvData, TextView tvDay) {
    this.rootView = rootView;
    this.flDay = flDay;
    this.ivBox = ivBox;
    this.ivCheckBox = ivCheckBox;
    this.ivSuperBox = ivSuperBox;
    this.rvData = rvData;
    this.tvDay = tvDay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSignInDayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSignInDayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the day item root for bind, while parent still supplies
    // its layout params. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_in_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignInDayItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run flDay, ivBox, ivCheckBox, ivSuperBox, rvData, tvDay. With the first three
    // present and ivSuperBox missing, the error names R.id.ivSuperBox, and rvData and tvDay are
    // not searched.
    missingId: {
      id = R.id.flDay;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivSuperBox;
      ImageView ivSuperBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperBox == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is getRoot's
      // return type.
      return new LayoutSignInDayItemBinding((LinearLayout) rootView, flDay, ivBox, ivCheckBox,
          ivSuperBox, rvData, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
