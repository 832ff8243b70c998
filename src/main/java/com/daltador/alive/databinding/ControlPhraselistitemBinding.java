/*
 * Binds the control_phraselistitem layout, a FrameLayout root with a favorites ImageView and a
 * name text view. inflate builds the tree and passes it to bind. bind looks up both ids in order
 * and throws on the first one that is missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlPhraselistitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to FrameLayout, so another root type throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView imgFavorites;

  public final ControlTextView txtName;

  private ControlPhraselistitemBinding(FrameLayout rootView,
      ImageView imgFavorites, ControlTextView txtName) {
    this.rootView = rootView;
    this.imgFavorites = imgFavorites;
    this.txtName = txtName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  public static ControlPhraselistitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlPhraselistitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the FrameLayout itself, not the parent.
    View root = inflater.inflate(R.layout.control_phraselistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlPhraselistitemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming that view.
    missingId: {
      id = R.id.imgFavorites;
      ImageView imgFavorites = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavorites == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ControlPhraselistitemBinding((FrameLayout) rootView, imgFavorites, txtName);
    }
    // Example: if imgFavorites is missing, the block exits at the first check and txtName is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
