/*
 * Turns layout dialog_fans_club_record into typed view references. Either inflate call builds the
 * tree and passes its root to bind, or a caller runs bind on a tree it inflated itself. bind finds
 * the three required children and keeps them in final fields. getRoot returns the LinearLayout
 * that bind cast the root to.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogFansClubRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshView;

  /**
   * Private, so every instance comes out of bind, which has already null-checked all three
   * children; the public fields can therefore be used without null checks.
   */
  private DialogFansClubRecordBinding(LinearLayout rootView, ImageView ivBack,
      RecyclerView recyclerView, SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFansClubRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFansClubRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fans_club_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFansClubRecordBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new DialogFansClubRecordBinding((LinearLayout) rootView, ivBack, recyclerView,
          refreshView);
    }
    // id still holds the last ID tried, so if ivBack exists but recyclerView does not, the message
    // names the recyclerView resource in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
