/*
 * Gives typed access to a layout whose NestedScrollableHost root is also exposed as container,
 * holding a LinearLayout named containerDot and a ViewPager2. Both inflate overloads produce the
 * root and hand it to bind, which checks the two children in a fixed order. It returns a binding
 * only when both are found and otherwise throws with the resource name of the first one it could
 * not find.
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
import com.daltador.alive.ui.view.live.NestedScrollableHost;

public final class FragmentLiveGiftTagItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLiveGiftTagItemBinding(@NonNull NestedScrollableHost rootView,
      @NonNull NestedScrollableHost container, @NonNull LinearLayout containerDot,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.containerDot = containerDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and addView attaches the root, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_gift_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than a missing-view error.
      NestedScrollableHost container = (NestedScrollableHost) rootView;

      // containerDot is checked before viewPager, so if both are missing the message names
      // containerDot.
      id = R.id.containerDot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLiveGiftTagItemBinding((NestedScrollableHost) rootView, container,
          containerDot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
