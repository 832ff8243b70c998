/*
 * Binds the layout_searchphrase layout: a RelativeLayout root with cancel and search images and a
 * ControlSearchCompleteTextView field named txt. The inflate overloads inflate the tree and hand
 * its root to bind. bind looks up the three children by id and passes them to the private
 * constructor. The first missing child ends bind with NullPointerException naming its id.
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
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

public final class LayoutSearchphraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ControlSearchCompleteTextView txt;

  private LayoutSearchphraseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgSearch,
      @NonNull ControlSearchCompleteTextView txt) {
    // The constructor stores what bind found. bind is its only caller, so every argument has
    // already been null-checked.
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchphraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the RelativeLayout itself. Attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_searchphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchphraseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run imgCancel, imgSearch, txt. For example, if imgCancel and imgSearch exist but txt
    // does not, id holds txt at the break, and the message names txt.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlSearchCompleteTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root itself is not looked up. It must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LayoutSearchphraseBinding((RelativeLayout) rootView, imgCancel, imgSearch, txt);
    }
    // Only a break leads here. The int id is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
