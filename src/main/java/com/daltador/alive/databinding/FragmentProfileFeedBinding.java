/*
 * Maps the profile-feed layout to typed fields with a CoordinatorLayout at its root. inflate
 * creates the views from R.layout.fragment_profile_feed and passes the root to bind. bind finds
 * six required children in a fixed order and builds the binding only if all six are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentProfileFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  /**
   * The constructor is private, so bind is the only path to an instance and the place where every
   * field is checked.
   */
  private FragmentProfileFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivChange,
      @NonNull AttractionsRecyclerView list, @NonNull LinearLayout pnlHeader,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivChange = ivChange;
    this.list = list;
    this.pnlHeader = pnlHeader;
    this.swipeContainer = swipeContainer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent supplies LayoutParams while attaching is done
    // separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.list;
      // The view found under list must be an AttractionsRecyclerView or a subclass of it. A plain
      // RecyclerView with this id would throw a ClassCastException here.
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type is detected after all six child
      // lookups have passed.
      return new FragmentProfileFeedBinding((CoordinatorLayout) rootView, btnBack, ivChange, list,
          pnlHeader, swipeContainer, txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If txtInfo is missing, for instance, the other five lookups succeed and the message ends
    // with com.daltador.alive:id/txtInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
