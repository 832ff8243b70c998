/*
 * Binds the dialog_emoji_effect layout to typed fields: a FrameLayout root, which also serves as
 * container, plus a LinearLayout and a ViewPager2 found beneath it. Callers either inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree they already hold. bind
 * checks each required child before calling the private constructor, so every instance holds
 * non-null views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;

public final class DialogEmojiEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of looking it
   * up, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogEmojiEffectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout containerDot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.containerDot = containerDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmojiEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the
    // addView below does the attaching. A true attachToParent with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_emoji_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiEffectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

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

      return new DialogEmojiEffectBinding((FrameLayout) rootView, container, containerDot,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
