/*
 * Wraps the fragment_room_family_list layout: a LinearLayout root with a material TabLayout, a
 * ViewPager2 and a nested reload layout bound through LayoutListFailBinding. inflate only builds
 * the tree and passes it to bind. bind resolves tabs, viewReload and viewpager in that order and
 * throws a NullPointerException naming the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomFamilyListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final LayoutListFailBinding viewReload;

  public final ViewPager2 viewpager;

  private FragmentRoomFamilyListBinding(LinearLayout rootView, TabLayout tabs,
      LayoutListFailBinding viewReload, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRoomFamilyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoomFamilyListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRoomFamilyListBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewReload;
      // Found as a plain View because it is the root of an included layout, and then wrapped
      // below.
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      // The nested bind runs before viewpager is looked up, so anything that fails inside it
      // surfaces before viewpager is checked.
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and another root type throws
      // ClassCastException.
      return new FragmentRoomFamilyListBinding((LinearLayout) rootView, tabs, binding_viewReload,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
