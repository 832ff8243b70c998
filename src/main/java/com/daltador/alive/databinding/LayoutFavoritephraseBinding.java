/*
 * Binds a RelativeLayout row holding one image and one text view. inflate creates the row from its
 * layout resource, adds it to a parent only when asked, and passes it to bind. bind looks up
 * imgRecent and then txt, and throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutFavoritephraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRecent;

  @NonNull
  public final TextView txt;

  private LayoutFavoritephraseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRecent, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgRecent = imgRecent;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritephraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritephraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_favoritephrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritephraseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the bind.
    int id;
    missingId: {
      id = R.id.imgRecent;
      ImageView imgRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgRecent == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast runs after both children are found, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new LayoutFavoritephraseBinding((RelativeLayout) rootView, imgRecent, txt);
    }
    // For example, if imgRecent is present but txt is not, id equals R.id.txt and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
