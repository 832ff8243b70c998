/*
 * Holds the views of a tab item laid out in a RelativeLayout: a badge image, a selectable bar, and
 * a text label. Callers use inflate to create the view tree, or bind on a view they already have,
 * and then read the three children through the final fields instead of searching for them. bind
 * looks the children up in a fixed order and throws on the first one missing, so a returned
 * binding always has every field set.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutTabitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final View selectableBar;

  @NonNull
  public final TextView txt;

  private LayoutTabitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadge,
      @NonNull View selectableBar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.selectableBar = selectableBar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; adding to the
    // parent happens separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tabitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabitemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it identifies which child was
    // absent: imgBadge, then selectableBar, then txt.
    missingId: {
      id = R.id.imgBadge;
      ImageView imgBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.selectableBar;
      // No cast is applied, so selectableBar may be any View subclass in the layout.
      View selectableBar = ViewBindings.findChildViewById(rootView, id);
      if (selectableBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; a different root type throws
      // ClassCastException.
      return new LayoutTabitemBinding((RelativeLayout) rootView, imgBadge, selectableBar, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
