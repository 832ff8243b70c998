/*
 * Binds the red-envelopes history fragment layout to typed fields: two RecyclerViews, a
 * SwipeRefreshLayout and two ControlTextViews under a FrameLayout root. inflate creates the view
 * tree and always finishes through bind, which looks up each child in a fixed order and builds the
 * binding through the private constructor. Callers then reach the lists and refresh layout
 * directly through these final fields. If any required child is absent, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRedEnvelopesHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a FrameLayout, the type bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final RecyclerView recyclerViewSend;

  /**
   * Requires the view with id refreshView to be a SwipeRefreshLayout, as checked by the cast in
   * bind.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvReceive;

  @NonNull
  public final ControlTextView tvSend;

  private FragmentRedEnvelopesHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewReceive, @NonNull RecyclerView recyclerViewSend,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvReceive,
      @NonNull ControlTextView tvSend) {
    this.rootView = rootView;
    this.recyclerViewReceive = recyclerViewReceive;
    this.recyclerViewSend = recyclerViewSend;
    this.refreshView = refreshView;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the new root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the addView call below, so a true
    // attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_red_envelopes_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedEnvelopesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on the first null lookup, and id keeps that lookup's resource
    // id for the error built after the block.
    missingId: {
      id = R.id.recyclerViewReceive;
      RecyclerView recyclerViewReceive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      id = R.id.recyclerViewSend;
      RecyclerView recyclerViewSend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSend == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The cast throws ClassCastException if the view under this id is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      ControlTextView tvReceive = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast fails with
      // ClassCastException unless the root is a FrameLayout.
      return new FragmentRedEnvelopesHistoryBinding((FrameLayout) rootView, recyclerViewReceive,
          recyclerViewSend, refreshView, tvReceive, tvSend);
    }
    // For example, a layout lacking tvSend leaves id as R.id.tvSend, giving a message that ends
    // with the name id/tvSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
