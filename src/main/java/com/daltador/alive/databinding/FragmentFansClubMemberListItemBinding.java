/*
 * Holds typed references to the views of the fragment_fans_club_member_list_item layout, so
 * callers do not repeat id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id in a fixed order and calls the private constructor
 * only after all of them are found. If a child is missing, bind throws a NullPointerException that
 * names that id. Callers then use the public final fields, and getRoot returns the root view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class FragmentFansClubMemberListItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the incoming root to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that instances come only from bind, after every child view has been found non-null.
   */
  private FragmentFansClubMemberListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndex,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull LinearLayout llMyRank,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull TextView tvIndex, @NonNull TextView tvIntimacy, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llMyRank = llMyRank;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvIndex = tvIndex;
    this.tvIntimacy = tvIntimacy;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout parameters
    // for the root element, and that element's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added separately below. Passing attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fans_club_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansClubMemberListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Worked case: if ivIndex is found but liveFansCardLayout is not, id still holds
    // R.id.liveFansCardLayout when the break runs. The exception therefore names that view, and no
    // later id is checked.
    missingId: {
      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llMyRank;
      LinearLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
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

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root view fails
      // here with a ClassCastException.
      return new FragmentFansClubMemberListItemBinding((LinearLayout) rootView, ivIndex,
          liveFansCardLayout, llMyRank, recyclerView, refreshView, tvIndex, tvIntimacy, tvTip);
    }
    // getResourceName returns a package:type/entry string; for example, it ends in id/tvTip when
    // tvTip was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
