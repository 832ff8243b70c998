/*
 * Binds the controller_bottom_list layout, a RelativeLayout root holding the Button btnCancel, the
 * TextView txtTitle, two RelativeLayout panels and an AttractionsRecyclerView. inflate creates the
 * tree and delegates to bind, which checks the five children in field order and throws on the
 * first one absent. The finished binding holds only final references, so it reflects one inflated
 * tree for its whole life.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControllerBottomListBinding implements ViewBinding {
  /**
   * getRoot returns this as RelativeLayout rather than View, so callers get RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AttractionsRecyclerView listData;

  @NonNull
  public final RelativeLayout pnlButton;

  @NonNull
  public final RelativeLayout pnlData;

  @NonNull
  public final TextView txtTitle;

  private ControllerBottomListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull AttractionsRecyclerView listData, @NonNull RelativeLayout pnlButton,
      @NonNull RelativeLayout pnlData, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listData = listData;
    this.pnlButton = pnlButton;
    this.pnlData = pnlData;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still applies its layout parameters, and the returned view
    // is the new RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.controller_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBottomListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.listData;
      // listData must be an AttractionsRecyclerView itself, not just any view with that id, or
      // this cast throws ClassCastException.
      AttractionsRecyclerView listData = (AttractionsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlButton;
      RelativeLayout pnlButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlButton == null) {
        break missingId;
      }

      id = R.id.pnlData;
      RelativeLayout pnlData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ControllerBottomListBinding((RelativeLayout) rootView, btnCancel, listData,
          pnlButton, pnlData, txtTitle);
    }
    // If both pnlData and txtTitle are missing, only pnlData is reported, because the break leaves
    // id at R.id.pnlData and txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
