/*
 * Wraps the layout_lucky_bag_list_empty layout, whose FrameLayout root must contain an
 * ImageWithTextView with id imgTxt5. inflate creates the views and calls bind, which finds that
 * child and returns the holder, or throws NullPointerException naming imgTxt5 when it is absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutLuckyBagListEmptyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * An app-specific ImageWithTextView found by id imgTxt5; if the view with that id is of another
   * type, bind throws ClassCastException instead.
   */
  @androidx.annotation.NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutLuckyBagListEmptyBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagListEmptyBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagListEmptyBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because an attaching inflate returns parent, while
    // bind needs this layout's root.
    android.view.View root = inflater.inflate(R.layout.layout_lucky_bag_list_empty, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagListEmptyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    missingId: {
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutLuckyBagListEmptyBinding((android.widget.FrameLayout) rootView, imgTxt5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
