/*
 * Binds the fragment_pk_main layout, a FrameLayout root, to two ImageWithTextView references.
 * inflate produces the root and passes it to bind. bind looks up both views by id, and the first
 * one it cannot find raises a NullPointerException naming its id.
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

public final class FragmentPkMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtInvite;

  @NonNull
  public final ImageWithTextView imgTxtRandom;

  /**
   * Private; bind only calls it after both lookups returned non-null views.
   */
  private FragmentPkMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxtInvite, @NonNull ImageWithTextView imgTxtRandom) {
    this.rootView = rootView;
    this.imgTxtInvite = imgTxtInvite;
    this.imgTxtRandom = imgTxtRandom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so it is what comes back. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkMainBinding bind(@NonNull View rootView) {
    int id;
    // If imgTxtInvite is missing, the block exits before imgTxtRandom is looked up and id stays
    // R.id.imgTxtInvite.
    missingId: {
      id = R.id.imgTxtInvite;
      ImageWithTextView imgTxtInvite =
          (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtInvite == null) {
        break missingId;
      }

      id = R.id.imgTxtRandom;
      ImageWithTextView imgTxtRandom =
          (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtRandom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentPkMainBinding((FrameLayout) rootView, imgTxtInvite, imgTxtRandom);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
