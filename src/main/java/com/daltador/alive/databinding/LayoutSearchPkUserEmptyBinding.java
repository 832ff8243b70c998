/*
 * Binds the layout_search_pk_user_empty layout: a FrameLayout root with one required
 * ImageWithTextView, imgTxtGooglePay. The inflate overloads create the tree and pass it to bind.
 * bind finds that view by id and returns the binding, or throws NullPointerException with the id's
 * resource name if the view is not there.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutSearchPkUserEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGooglePay;

  private LayoutSearchPkUserEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxtGooglePay) {
    this.rootView = rootView;
    this.imgTxtGooglePay = imgTxtGooglePay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPkUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the frame is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPkUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the frame itself for bind. Attaching
    // happens only below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_pk_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPkUserEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // There is only one lookup, so the break always reports imgTxtGooglePay.
    missingId: {
      id = R.id.imgTxtGooglePay;
      ImageWithTextView imgTxtGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGooglePay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSearchPkUserEmptyBinding((FrameLayout) rootView, imgTxtGooglePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
