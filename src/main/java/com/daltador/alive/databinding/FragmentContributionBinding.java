/*
 * Gives typed access to the header, tab strip and pager of the fragment_contribution layout,
 * rooted at a LinearLayout. inflate builds the view tree and passes its root to bind. bind looks
 * up six children in field order, throws naming the first id it cannot find, and otherwise hands
 * the root and children to the private constructor. The holder keeps only final references, each
 * set once in the constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTabContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  /**
   * Typed as ImageWithTextView, so the layout element must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final ImageWithTextView viewOverAll;

  /**
   * Named viewpager in lower case to match R.id.viewpager, whereas the contact list and convert
   * coin bindings use viewPager.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private FragmentContributionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headTabContainer, @NonNull FrameLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull ImageView viewBack,
      @NonNull ImageWithTextView viewOverAll, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.headTabContainer = headTabContainer;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewOverAll = viewOverAll;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    // Lookups run headTabContainer, pnlHeader, tabs, viewBack, viewOverAll, then viewpager. For
    // example, if pnlHeader and viewpager are both absent, id is R.id.pnlHeader when the break
    // fires and the message names only pnlHeader.
    missingId: {
      id = R.id.headTabContainer;
      LinearLayout headTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (headTabContainer == null) {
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

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewOverAll;
      ImageWithTextView viewOverAll = ViewBindings.findChildViewById(rootView, id);
      if (viewOverAll == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind receives a root of another
      // type.
      return new FragmentContributionBinding((LinearLayout) rootView, headTabContainer, pnlHeader,
          tabs, viewBack, viewOverAll, viewpager);
    }
    // id holds the lookup that returned null, and getResourceName converts it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
