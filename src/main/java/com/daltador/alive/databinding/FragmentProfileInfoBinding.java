/*
 * Wraps the profile-info layout, whose root view is itself the only member exposed, so bind does
 * no child lookups. inflate creates the view from R.layout.fragment_profile_info and hands it to
 * bind, which casts the root and stores it twice.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollViewAtViewPager2;

public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollViewAtViewPager2 rootView;

  @NonNull
  public final NestedScrollViewAtViewPager2 nestedScrollView;

  private FragmentProfileInfoBinding(@NonNull NestedScrollViewAtViewPager2 rootView,
      @NonNull NestedScrollViewAtViewPager2 nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollViewAtViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // The check is needed because casting null does not throw, so without it a null root would
    // produce a binding with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the exposed view, so rootView and nestedScrollView are the same object. A
    // root of any other class throws a ClassCastException at this cast.
    NestedScrollViewAtViewPager2 nestedScrollView = (NestedScrollViewAtViewPager2) rootView;

    return new FragmentProfileInfoBinding((NestedScrollViewAtViewPager2) rootView, nestedScrollView
    );
  }
}
