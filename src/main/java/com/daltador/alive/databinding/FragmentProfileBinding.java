/*
 * Binds the fragment_profile layout, whose CoordinatorLayout root includes an app bar, a
 * collapsing toolbar, a header, tabs, a ViewPager2 and three ImageWithTextView items. inflate
 * builds the tree, and bind resolves thirteen children by id in a fixed order, then hands them all
 * to the private constructor. Binding never returns a partial object: the first id not found stops
 * it with a NullPointerException that names that id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the other fields are its descendants, found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageWithTextView tvChat;

  @NonNull
  public final ImageWithTextView tvFollow;

  @NonNull
  public final ImageWithTextView tvRoom;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fourteen parameters in a fixed order, which bind's return statement must follow. The three
   * ImageWithTextView and two ImageView parameters could be swapped without a compile error.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivEdit,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ImageWithTextView tvChat, @NonNull ImageWithTextView tvFollow,
      @NonNull ImageWithTextView tvRoom, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewBottom,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivEdit = ivEdit;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvRoom = tvRoom;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned root is always the layout root. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The resource id is collapsing_toolbar_layout while the field is collapsingToolbarLayout;
      // renaming the id in the layout requires changing this lookup.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view with this id were not an ImageWithTextView,
      // the assignment would throw a ClassCastException rather than return null.
      id = R.id.tvChat;
      ImageWithTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ImageWithTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      ImageWithTextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Last lookup, so a missing viewPager is only reported when all twelve earlier views were
      // found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires rootView to be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbarLayout, ivEdit, pnlHeader, tabs, toolbar, tvChat, tvFollow, tvRoom,
          tvTitle, viewBack, viewBottom, viewPager);
    }
    // Example: if tabs is missing, the appbar, collapsing_toolbar_layout, ivEdit and pnlHeader
    // lookups succeed, id holds R.id.tabs, and the thrown message ends with the full resource name
    // of tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
