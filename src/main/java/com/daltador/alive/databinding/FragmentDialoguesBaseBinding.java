/*
 * Binds the views of the fragment_dialogues_base layout, a RelativeLayout root holding a TabLayout
 * and a ViewPager among its children. inflate produces the tree and passes it to bind. bind finds
 * ten children by id, uses the root itself as pnlRoot, and constructs the binding only when all of
 * them are present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and non-null once the private constructor has run from bind.
 */
public final class FragmentDialoguesBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final ImageButton ibUnblockUser;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final FrameLayout pnlBlockUser;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtAboutBlock;

  @NonNull
  public final ControlTextView txtHeaderState;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind; the arguments are stored unchecked.
   */
  private FragmentDialoguesBaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOpenMenu, @NonNull ImageButton ibUnblockUser,
      @NonNull ImageView imgConfirmState, @NonNull FrameLayout pnlBlockUser,
      @NonNull LinearLayout pnlHeader, @NonNull RelativeLayout pnlRoot, @NonNull TabLayout tabs,
      @NonNull TextView txtAboutBlock, @NonNull ControlTextView txtHeaderState,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenMenu = btnOpenMenu;
    this.ibUnblockUser = ibUnblockUser;
    this.imgConfirmState = imgConfirmState;
    this.pnlBlockUser = pnlBlockUser;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.tabs = tabs;
    this.txtAboutBlock = txtAboutBlock;
    this.txtHeaderState = txtHeaderState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialoguesBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the returned view is the layout root that bind
   * expects. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentDialoguesBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialogues_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order; id is overwritten before each one, so a break leaves it naming
   * the first view that was not found, for example R.id.tabs when every view before tabs exists
   * but tabs does not.
   */
  @NonNull
  public static FragmentDialoguesBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      // The resource id uses the underscore form ib_unblock_user, while the field is camel case.
      id = R.id.ib_unblock_user;
      ImageButton ibUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (ibUnblockUser == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.pnlBlockUser;
      FrameLayout pnlBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (pnlBlockUser == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // No lookup: the root is cast to serve as pnlRoot, and id keeps R.id.pnlHeader. A root of
      // another type throws ClassCastException here.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtAboutBlock;
      TextView txtAboutBlock = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutBlock == null) {
        break missingId;
      }

      id = R.id.txtHeaderState;
      ControlTextView txtHeaderState = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderState == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the constructor's RelativeLayout parameter, a type already
      // proven by the cast for pnlRoot.
      return new FragmentDialoguesBaseBinding((RelativeLayout) rootView, btnBack, btnOpenMenu,
          ibUnblockUser, imgConfirmState, pnlBlockUser, pnlHeader, pnlRoot, tabs, txtAboutBlock,
          txtHeaderState, viewPager);
    }
    // Reached only through a break; the failing id is turned into its full resource name and
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
