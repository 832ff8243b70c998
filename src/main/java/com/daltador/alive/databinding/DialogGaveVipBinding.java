/*
 * Turns layout dialog_gave_vip into typed view references. inflate produces the tree and bind
 * collects five children from it: a list, three ControlTextView fields and a top LinearLayout.
 * These become final fields next to the ConstraintLayout root. Because ControlTextView is a custom
 * class, the layout must declare those three views with that exact class. bind stops at the first
 * child it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Instances exist only through bind, which checks each of the five children for null before
 * calling the private constructor.
 */
public final class DialogGaveVipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ControlTextView tvDays;

  public final ControlTextView tvNickname;

  public final ControlTextView tvPurchase;

  public final LinearLayout viewTop;

  private DialogGaveVipBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, ControlTextView tvDays,
      ControlTextView tvNickname, ControlTextView tvPurchase,
      LinearLayout viewTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDays = tvDays;
    this.tvNickname = tvNickname;
    this.tvPurchase = tvPurchase;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGaveVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether addView runs; the inflate call itself never attaches, so
   * the view is added exactly once.
   */
  public static DialogGaveVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gave_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGaveVipBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDays;
      // findChildViewById is generic, so the result is assigned as ControlTextView without a cast;
      // a view of another class under this ID would fail at runtime instead.
      ControlTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogGaveVipBinding((ConstraintLayout) rootView, recyclerView, tvDays, tvNickname,
          tvPurchase, viewTop);
    }
    // If, say, tvDays and tvNickname exist but tvPurchase does not, id was last set to
    // R.id.tvPurchase and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
