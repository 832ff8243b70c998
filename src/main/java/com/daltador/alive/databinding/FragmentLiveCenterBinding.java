/*
 * Binds a live centre layout, whose root is a ConstraintLayout, to typed references for eleven
 * child views. Inflating always passes the new root to bind. bind checks each ID in field order,
 * then hands the private constructor either all of the views or nothing. One child, viewReload, is
 * an included layout: bind wraps the view it finds in its own LayoutListFailBinding, so callers
 * reach that layout's children through a nested binding instead of a plain View.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.FirstTopUpNewView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterLivePush;

  @NonNull
  public final FirstTopUpNewView btnNewGuyGift;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final FrameLayout ivSign;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a nested binding, not a view. Its root is the view found under R.id.viewReload.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private FragmentLiveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterLivePush, @NonNull FirstTopUpNewView btnNewGuyGift,
      @NonNull FrameLayout flTitleBar, @NonNull ImageView ivRank, @NonNull ImageView ivRedPoint,
      @NonNull FrameLayout ivSign, @NonNull LinearLayout llSearch, @NonNull LinearLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull LayoutListFailBinding viewReload,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnEnterLivePush = btnEnterLivePush;
    this.btnNewGuyGift = btnNewGuyGift;
    this.flTitleBar = flTitleBar;
    this.ivRank = ivRank;
    this.ivRedPoint = ivRedPoint;
    this.ivSign = ivSign;
    this.llSearch = llSearch;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. A requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break jumps straight to the resource-name lookup and throw, carrying the ID of the view
    // that was not found.
    missingId: {
      id = R.id.btnEnterLivePush;
      Button btnEnterLivePush = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLivePush == null) {
        break missingId;
      }

      id = R.id.btnNewGuyGift;
      FirstTopUpNewView btnNewGuyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGuyGift == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ivSign;
      FrameLayout ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutListFailBinding.bind always receives an existing
      // view. It happens before the viewpager lookup.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentLiveCenterBinding((ConstraintLayout) rootView, btnEnterLivePush,
          btnNewGuyGift, flTitleBar, ivRank, ivRedPoint, ivSign, llSearch, pnlHeader, tabs,
          binding_viewReload, viewpager);
    }
    // For example, a missing tabs view leaves id as R.id.tabs. The exception message then names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
