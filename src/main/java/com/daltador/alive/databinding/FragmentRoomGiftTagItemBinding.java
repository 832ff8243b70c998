/*
 * Binds the fragment_room_gift_tag_item layout, whose root is a NestedScrollableHost holding a
 * LinearLayout and a ViewPager2. The root also serves as the container field, taken by cast rather
 * than by lookup. Only the two children go through id lookups. inflate creates the tree and
 * delegates to bind, which throws NullPointerException naming the first missing child.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;

public final class FragmentRoomGiftTagItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * Refers to the same object as rootView; it is public, whereas rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRoomGiftTagItemBinding(@NonNull NestedScrollableHost rootView,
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
  public static FragmentRoomGiftTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately, so bind receives the
    // NestedScrollableHost root itself.
    View root = inflater.inflate(R.layout.fragment_room_gift_tag_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be reported missing. A
      // root of any other class throws ClassCastException here, before any child is searched.
      NestedScrollableHost container = (NestedScrollableHost) rootView;

      // containerDot is checked before viewPager, so if both are absent the message names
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

      // The root is passed twice, once as rootView and once already cast as container, which is
      // why the two fields are always the same object.
      return new FragmentRoomGiftTagItemBinding((NestedScrollableHost) rootView, container,
          containerDot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
