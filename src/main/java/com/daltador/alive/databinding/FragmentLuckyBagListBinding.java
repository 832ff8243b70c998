/*
 * Resolves the views of the lucky bag list layout once into typed final fields, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child in a fixed order and either returns a fully filled instance or
 * throws, naming the first absent id. getRoot returns the FrameLayout that the layout's top
 * element must be.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.tencent.qgame.animplayer.AnimView;

public final class FragmentLuckyBagListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLuckyBagOpenLight;

  /**
   * layoutEmpty is a nested binding over an included layout rather than a raw view, so its
   * children are reached through that binding.
   */
  @NonNull
  public final LayoutTxtloadingBinding layoutEmpty;

  @NonNull
  public final AnimView showAnim;

  @NonNull
  public final ViewPager2 vp2Content;

  private FragmentLuckyBagListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivLuckyBagOpenLight, @NonNull LayoutTxtloadingBinding layoutEmpty,
      @NonNull AnimView showAnim, @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivLuckyBagOpenLight = ivLuckyBagOpenLight;
    this.layoutEmpty = layoutEmpty;
    this.showAnim = showAnim;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyBagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyBagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching
    // always happens in the next step; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lucky_bag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyBagListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // holds the id that failed; e.g. if iv_close is absent, the message names iv_close and the
    // later views are never looked up.
    missingId: {
      id = R.id.cl_content;
      // If the view found under this id is of another class, the cast throws ClassCastException
      // rather than taking the missing-id path.
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLuckyBagOpenLight;
      ImageView ivLuckyBagOpenLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBagOpenLight == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included layout's root is bound through its own binding class before the remaining
      // lookups continue.
      LayoutTxtloadingBinding binding_layoutEmpty = LayoutTxtloadingBinding.bind(layoutEmpty);

      id = R.id.showAnim;
      AnimView showAnim = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (showAnim == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new FragmentLuckyBagListBinding((FrameLayout) rootView, clContent, ivClose,
          ivLuckyBagOpenLight, binding_layoutEmpty, showAnim, vp2Content);
    }
    // getResourceName returns the full resource name of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
