/*
 * Gives typed access to the views of the rank layout: a tab strip, a back image and a ViewPager2
 * inside a LinearLayout root. inflate builds the tree and passes it to bind, which looks up each
 * child by ID in order and throws NullPointerException naming the first absent one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRankBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * tabs and viewpager are held as separate references, and nothing in this class connects them to
   * each other.
   */
  public final TabLayout tabs;

  public final ImageView viewBack;

  /**
   * viewRoot and the private rootView hold the same object, so the root is reachable both through
   * this public field and through getRoot.
   */
  public final LinearLayout viewRoot;

  public final ViewPager2 viewpager;

  private FragmentRankBinding(LinearLayout rootView, TabLayout tabs,
      ImageView viewBack, LinearLayout viewRoot,
      ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewRoot = viewRoot;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRankBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported in the exception.
    int id;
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

      // The root is taken by cast, not looked up, because findChildViewById searches only below
      // the root; it cannot be absent, so no check or break follows.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentRankBinding((LinearLayout) rootView, tabs, viewBack, viewRoot, viewpager);
    }
    // id is the last one assigned before the break, so here it names tabs, viewBack or viewpager,
    // whichever was found absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
