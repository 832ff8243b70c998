/*
 * Binds the fragment_party_center layout: a ConstraintLayout root holding a Button, a FrameLayout,
 * a TabLayout, a ViewPager2 and an included reload view. bind looks up the five children in field
 * order and builds the instance only after all are found. The reload child is wrapped in its own
 * LayoutListFailBinding, so callers reach its inner views through viewReload rather than through
 * this class. Either inflate overload ends in bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for the fragment_party_center layout. */
public final class FragmentPartyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterAudio;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds a nested binding over the included view, not the view itself; that binding's root is the
   * view found under R.id.viewReload.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentPartyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterAudio, @NonNull FrameLayout flTitleBar, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnEnterAudio = btnEnterAudio;
    this.flTitleBar = flTitleBar;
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
  public static FragmentPartyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so a true attachToParent needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_party_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnEnterAudio;
      Button btnEnterAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterAudio == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The nested binding is built before viewpager is checked, so if viewpager is absent this
      // binding is created and then dropped with the exception. Any exception thrown inside
      // LayoutListFailBinding.bind propagates from here.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPartyCenterBinding((ConstraintLayout) rootView, btnEnterAudio, flTitleBar,
          tabs, binding_viewReload, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
