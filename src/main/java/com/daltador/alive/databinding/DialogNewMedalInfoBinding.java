/*
 * Binds the dialog_new_medal_info layout, whose root is a LinearLayout, and holds seven child
 * views as public final fields. Either inflate overload produces a root view and passes it to
 * bind. bind resolves each id in turn and builds the object only when all seven are found;
 * otherwise it throws and names the first id it could not find. Fields are set once in the
 * constructor and never change afterward, so one instance stays tied to one inflated view tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNewMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private DialogNewMedalInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull ImageView ivBack, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvIndicator, @NonNull ControlTextView tvName,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.rvIndicator = rvIndicator;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, leaving the caller to add getRoot to a
    // container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can size the root's layout params. Adding to it is
    // done by hand below and only on request. If attachToParent is true with a null parent,
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_new_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMedalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. The code after the
    // block can then build one message for any of the seven cases. For example, a layout missing
    // rvIndicator stops after rvData is found and reports R.id.rvIndicator.
    missingId: {
      id = R.id.flLeft;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all children
      // were found.
      return new DialogNewMedalInfoBinding((LinearLayout) rootView, flLeft, flRight, ivBack,
          rvData, rvIndicator, tvName, viewTop);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
