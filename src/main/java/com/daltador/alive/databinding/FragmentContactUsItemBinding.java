/*
 * Binds one item of the fragment_contact_us_item layout: a copy button and two ControlTextView
 * labels under a LinearLayout root. Both inflate overloads end in bind. bind finds btnCopy,
 * textTitle and textUrl in that order, and either builds the holder or throws naming the first id
 * it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentContactUsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ControlTextView textTitle;

  @NonNull
  public final ControlTextView textUrl;

  /**
   * Private, so an instance can only be created by bind after its null checks.
   */
  private FragmentContactUsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCopy, @NonNull ControlTextView textTitle,
      @NonNull ControlTextView textUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater drops the root's parent-dependent layout attributes, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentContactUsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; that null is what triggers the break.
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.textTitle;
      ControlTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUrl;
      ControlTextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new FragmentContactUsItemBinding((LinearLayout) rootView, btnCopy, textTitle, textUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
