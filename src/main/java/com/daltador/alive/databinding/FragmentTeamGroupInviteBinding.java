/*
 * Holds typed references to the fragment_team_group_invite layout: a LinearLayout root with an
 * EditText, two separate RecyclerViews, a SwipeRefreshLayout and a ControlTextView. inflate
 * produces the view tree and bind resolves the five children by id, stopping at the first missing
 * one with an exception. Only a fully resolved set of views reaches the private constructor, so
 * each public field of a binding is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTeamGroupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  /**
   * A different view from recyclerViewSearch; the two are looked up by separate ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvInviteText;

  /**
   * Called only from bind, after each of the five lookups returned a view.
   */
  private FragmentTeamGroupInviteBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvInviteText) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshView = refreshView;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned unattached.
   */
  @NonNull
  public static FragmentTeamGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater size the root for that parent; attaching
   * happens afterwards and only if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentTeamGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamGroupInviteBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one so it names the view a
      // break refers to.
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      ControlTextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException on
      // this cast.
      return new FragmentTeamGroupInviteBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewSearch, refreshView, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only refreshView is missing, the break after its lookup leaves id at
    // R.id.refreshView and tvInviteText is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
