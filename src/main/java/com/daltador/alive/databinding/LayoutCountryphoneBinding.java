/*
 * Binds a FrameLayout-rooted layout holding one ImageView and two TextViews, either by inflating
 * it or by wrapping an existing view. inflate delegates to bind, which looks up the three children
 * in a fixed order. The binding is built only when all three are found and otherwise bind throws,
 * so a constructed instance never holds a missing child.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutCountryphoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtValue;

  private LayoutCountryphoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgValue,
      @NonNull TextView txtCode, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.txtCode = txtCode;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to an explicit addView so that bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_countryphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryphoneBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The id variable always holds the id tried last, so after a break it names the first missing
    // view. For example, if imgValue is found but txtCode is not, id is R.id.txtCode, txtValue is
    // never looked up, and the message reports the txtCode resource name.
    missingId: {
      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new LayoutCountryphoneBinding((FrameLayout) rootView, imgValue, txtCode, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
