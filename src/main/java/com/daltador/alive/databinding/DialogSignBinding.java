/*
 * Gives typed access to the views of the dialog_sign layout, a LinearLayout root holding two
 * images, the rvSignData list and the tvCheckIn text. Both inflate overloads build the tree and
 * defer to bind. bind looks up ivClose, ivSignContent, rvSignData and tvCheckIn in that order and
 * throws at the first missing one, so a returned binding carries all four.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSignContent;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSignData;

  @NonNull
  public final TextView tvCheckIn;

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSignContent, @NonNull RecyclerView rvSignData,
      @NonNull TextView tvCheckIn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSignContent = ivSignContent;
    this.rvSignData = rvSignData;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it is used only for the root's layout params at this step; attaching
    // happens afterwards, through addView.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // With four lookups, a layout missing both rvSignData and tvCheckIn breaks at rvSignData, the
    // earlier of the two, and reports only that ID.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSignContent;
      ImageView ivSignContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSignContent == null) {
        break missingId;
      }

      id = R.id.rvSignData;
      RecyclerView rvSignData = ViewBindings.findChildViewById(rootView, id);
      if (rvSignData == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogSignBinding((LinearLayout) rootView, ivClose, ivSignContent, rvSignData,
          tvCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
