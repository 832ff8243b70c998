/*
 * Binds the fragment_noble_center layout to a holder with a LinearLayout root, a TabLayout, a back
 * ImageView, a ViewPager2 and a top FrameLayout. Both inflate overloads lead to bind, which finds
 * each child by id in turn. bind then either constructs the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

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
import com.google.android.material.tabs.TabLayout;

public final class FragmentNobleCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * The constructor is only reached from bind once every child is known to be non-null.
   */
  private FragmentNobleCenterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ImageView viewBack, @NonNull ViewPager2 viewPager, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNobleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. The attachToParent flag triggers a manual
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_noble_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNobleCenterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    // The id is updated before each lookup, so after a break it identifies the failed lookup. If
    // tabs and viewBack both exist but viewPager does not, viewPager is named.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new FragmentNobleCenterBinding((LinearLayout) rootView, tabs, viewBack, viewPager,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
