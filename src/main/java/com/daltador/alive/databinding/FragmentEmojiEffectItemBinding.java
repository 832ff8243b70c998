/*
 * Binds the emoji-effect item layout: a FrameLayout root and one RecyclerView found by id. The
 * root is exposed both as the root and as the container field. bind checks the list view and
 * builds the binding only if it is present; otherwise it throws with the list view's id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class FragmentEmojiEffectItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and once for the root, so no
   * lookup or null check is needed for it.
   */
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  private FragmentEmojiEffectItemBinding(FrameLayout rootView,
      FrameLayout container, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEmojiEffectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEmojiEffectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is this layout's root. Adding it to
    // the parent is done by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emoji_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmojiEffectItemBinding bind(View rootView) {
    // On a missing child view, jumps out with its id to report it.
    int id;
    missingId: {
      // Taken from the root itself, so it cannot be missing, and id stays unset until the first
      // real lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again here, and both casts fail with ClassCastException if
      // the root is another type.
      return new FragmentEmojiEffectItemBinding((FrameLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
