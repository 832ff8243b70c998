/*
 * Wraps a task row laid out in a LinearLayout, exposing two ImageViews and four ControlTextViews
 * as final fields. inflate creates the view tree and passes its root to bind, and bind may also be
 * used alone on an existing root. bind resolves the six children in order and stops at the first
 * one not found, throwing a NullPointerException with that child's resource name, so a returned
 * binding has no null fields.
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

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvReward;

  @NonNull
  public final ControlTextView tvText;

  private LayoutTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivReward, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvReward,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivReward = ivReward;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the add below does it, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is ivImage, ivReward, tvAction, tvName, tvReward, tvText; since id is
    // assigned first each time, a break leaves id on the earliest absent view.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivReward;
      // A null result here, or at any later lookup, jumps past the constructor to the error path,
      // and the views already found are discarded.
      ImageView ivReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      // The ControlTextView casts throw ClassCastException if an element with these ids is a
      // different view type.
      ControlTextView tvReward = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a different type fails with
      // ClassCastException.
      return new LayoutTaskItemBinding((LinearLayout) rootView, ivImage, ivReward, tvAction, tvName,
          tvReward, tvText);
    }
    // The resource name turns the numeric id into a readable package-qualified entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
