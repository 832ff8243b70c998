/*
 * Binds the start mode preview layout to typed fields: a tab strip and a ViewPager2 inside a
 * LinearLayout root. bind casts the root first, then requires the two children by id, and the
 * inflate overloads produce the tree it receives. This class only finds the tabs and the pager; it
 * does not link them to each other.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStartModePreviewBinding implements ViewBinding {
  /**
   * Holds the same object as rootView, giving public access to the root under a second name.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStartModePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlContainer, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartModePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartModePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_start_mode_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartModePreviewBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout rlContainer = (LinearLayout) rootView;

    // A missing view leaves the block with its id, which is then reported.
    int id;
    // Because the root was cast before this block, a root that is not a LinearLayout fails with a
    // ClassCastException before any child is looked up; a missing tabs view is reported ahead of a
    // missing viewPager.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both fields end up referring to the one root view.
      return new FragmentStartModePreviewBinding((LinearLayout) rootView, rlContainer, tabs,
          viewPager);
    }
    // Runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
