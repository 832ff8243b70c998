/*
 * Wraps the control_vocab_parent layout so callers reach its root LinearLayout and the
 * pnlCategorySubItems child as typed fields instead of calling findViewById. Both inflate
 * overloads end in bind, which is also the entry point when a view tree already exists; bind
 * either returns a binding with every field set or throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ControlVocabParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlCategorySubItems;

  private ControlVocabParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlCategorySubItems) {
    this.rootView = rootView;
    this.pnlCategorySubItems = pnlCategorySubItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlVocabParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlVocabParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the call
    // returns the new layout root instead of parent, so bind always gets the LinearLayout it casts
    // to; attaching then happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_vocab_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlVocabParentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pnlCategorySubItems;
      LinearLayout pnlCategorySubItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlCategorySubItems == null) {
        break missingId;
      }

      return new ControlVocabParentBinding((LinearLayout) rootView, pnlCategorySubItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
