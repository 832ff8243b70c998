/*
 * Binds the moment list layout, whose ConstraintLayout root holds a Button, a header LinearLayout,
 * a TabLayout, a ViewPager2 and an included layout. bind finds each child by id; for the included
 * layout it finds the view under viewReload and builds a nested LayoutListFailBinding from it, so
 * that field holds a binding rather than a plain view. A missing id stops binding and is reported
 * in a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateMoment;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the nested binding, so callers reach the included layout's views through this field
   * rather than by their own lookups.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMomentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateMoment, @NonNull LinearLayout pnlHeader, @NonNull TabLayout tabs,
      @NonNull LayoutListFailBinding viewReload, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCreateMoment = btnCreateMoment;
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
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the root's layout params; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnCreateMoment;
      Button btnCreateMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMoment == null) {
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
      // Taken as a plain View because its concrete class comes from the included layout; the next
      // step wraps it.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The nested binding is built before the viewpager lookup; if viewpager is then missing,
      // this binding is dropped along with the exception.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMomentListBinding((ConstraintLayout) rootView, btnCreateMoment, pnlHeader,
          tabs, binding_viewReload, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
