/*
 * Gives typed access to five views of the dialog_live_admin layout under its LinearLayout root:
 * two ImageViews, a RecyclerView, a ControlTextView and a LinearLayout. The inflate overloads
 * create the tree and pass it to bind. bind checks ivBack, ivTip, recyclerView, tvAdmin and
 * viewEmpty in that order and only then calls the private constructor, so a binding never carries
 * a null view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAdmin;

  /**
   * viewEmpty is a required view too, and bind fails if the layout does not contain it.
   */
  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Only bind calls this, once all five views were found. The fields are final, so they keep these
   * views.
   */
  private DialogLiveAdminBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTip, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvAdmin, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTip = ivTip;
    this.recyclerView = recyclerView;
    this.tvAdmin = tvAdmin;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root, which
    // bind expects. A non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_live_admin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, and is reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAdminBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The walk is ordered: if recyclerView and viewEmpty are both missing, the break happens
      // here with id set to recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      ControlTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogLiveAdminBinding((LinearLayout) rootView, ivBack, ivTip, recyclerView,
          tvAdmin, viewEmpty);
    }
    // id still holds the failed lookup from the block, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
