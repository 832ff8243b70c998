/*
 * Binds the fragment_my_visitor layout to typed references for its root ConstraintLayout and five
 * child views. Both inflate overloads build the view hierarchy and then pass it to bind, and
 * callers can also give bind a view that is already inflated. bind looks up each child in a fixed
 * order. It either builds the holder through the private constructor or throws, so a returned
 * instance never holds a null view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentMyVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLock;

  @NonNull
  public final RecyclerView recyclerViewVisitor;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvUnlock;

  @NonNull
  public final LinearLayout viewLock;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each final
   * field is set once and is never null.
   */
  private FragmentMyVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewLock, @NonNull RecyclerView recyclerViewVisitor,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvUnlock,
      @NonNull LinearLayout viewLock) {
    this.rootView = rootView;
    this.recyclerViewLock = recyclerViewLock;
    this.recyclerViewVisitor = recyclerViewVisitor;
    this.refreshView = refreshView;
    this.tvUnlock = tvUnlock;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here, and
    // any attaching happens on the next step. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisitorBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. For example, if recyclerViewLock is present and recyclerViewVisitor is absent,
    // the message names recyclerViewVisitor.
    missingId: {
      id = R.id.recyclerViewLock;
      RecyclerView recyclerViewLock = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLock == null) {
        break missingId;
      }

      id = R.id.recyclerViewVisitor;
      RecyclerView recyclerViewVisitor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVisitor == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      ControlTextView tvUnlock = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayout viewLock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentMyVisitorBinding((ConstraintLayout) rootView, recyclerViewLock,
          recyclerViewVisitor, refreshView, tvUnlock, viewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
