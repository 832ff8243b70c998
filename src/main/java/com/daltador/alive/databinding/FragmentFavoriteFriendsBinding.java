/*
 * Binds the views of the fragment_favorite_friends layout, whose root is a LinearLayout, to typed
 * public fields. The inflate overloads create the tree and delegate to bind. bind looks up six
 * required children in a fixed order and builds the binding only when all of them exist. Otherwise
 * it throws a NullPointerException that names the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentFavoriteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as the app's AttractionsRecyclerView. If the view under this id is of another class,
   * bind fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final AttractionsRecyclerView friendsList;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlHeaderRoot;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentFavoriteFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull AttractionsRecyclerView friendsList,
      @NonNull LinearLayout pnlHeader, @NonNull FrameLayout pnlHeaderRoot,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.friendsList = friendsList;
    this.pnlHeader = pnlHeader;
    this.pnlHeaderRoot = pnlHeaderRoot;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root's layout_ attributes then have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. Attaching happens through addView
    // below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_favorite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the failing id. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.friendsList;
      AttractionsRecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHeaderRoot;
      FrameLayout pnlHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeaderRoot == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws.
      return new FragmentFavoriteFriendsBinding((LinearLayout) rootView, btnBack, btnSearch,
          friendsList, pnlHeader, pnlHeaderRoot, txtInfo);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/pnlHeaderRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
