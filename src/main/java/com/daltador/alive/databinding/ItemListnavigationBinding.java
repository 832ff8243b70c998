/*
 * Binds the item_listnavigation layout, a RelativeLayout root holding an ImageView, an inner
 * RelativeLayout and a view called viewDot. inflate creates the tree and passes it to bind. bind
 * looks up the three children in order and throws, naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ItemListnavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final RelativeLayout pnlBtnRoot;

  /**
   * Declared as plain View, so any view type with this id satisfies the binding.
   */
  @NonNull
  public final View viewDot;

  private ItemListnavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAva,
      @NonNull RelativeLayout pnlBtnRoot, @NonNull View viewDot) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.pnlBtnRoot = pnlBtnRoot;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListnavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListnavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment happens through addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_listnavigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListnavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookup order imgAva, pnlBtnRoot, viewDot decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.pnlBtnRoot;
      RelativeLayout pnlBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlBtnRoot == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ItemListnavigationBinding((RelativeLayout) rootView, imgAva, pnlBtnRoot, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
