/*
 * Binds the fragment_personal_data layout: a RelativeLayout root holding an AppBarLayout, two
 * ImageViews, a NestedScrollViewExtend, two RelativeLayouts and two ImageWithTextViews. bind
 * resolves the eight children in field order, throws on the first one absent, and only then
 * constructs the binding, so every field of an instance is set. inflate, with or without a parent,
 * returns through bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.personal_center.view.NestedScrollViewExtend;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the fragment_personal_data layout. */
public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed by the cast in bind; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * An app view class rather than the platform NestedScrollView, so the layout element under
   * R.id.nestedScrollView must be this class or a subclass for bind to succeed.
   */
  @NonNull
  public final NestedScrollViewExtend nestedScrollView;

  @NonNull
  public final RelativeLayout pnlHeader;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageWithTextView tvChat;

  @NonNull
  public final ImageWithTextView tvFollow;

  private FragmentPersonalDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull NestedScrollViewExtend nestedScrollView, @NonNull RelativeLayout pnlHeader,
      @NonNull RelativeLayout rlBottom, @NonNull ImageWithTextView tvChat,
      @NonNull ImageWithTextView tvFollow) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.nestedScrollView = nestedScrollView;
    this.pnlHeader = pnlHeader;
    this.rlBottom = rlBottom;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only informs layout params here. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This is the first id checked, so if appbar and tvFollow are both absent, the message names
      // appbar only.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollViewExtend nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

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

      // The argument order must follow the constructor. The two ImageViews, two RelativeLayouts
      // and two ImageWithTextViews would each still compile if swapped but bind the wrong views.
      return new FragmentPersonalDataBinding((RelativeLayout) rootView, appbar, ivBack, ivEdit,
          nestedScrollView, pnlHeader, rlBottom, tvChat, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout mismatch surfaces when the screen is built rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
