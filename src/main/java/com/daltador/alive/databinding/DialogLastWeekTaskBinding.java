/*
 * Binds the dialog_last_week_task layout, whose LinearLayout root contains an ImageWithTextView,
 * imgTxt5, and a RecyclerView, rvRask. The inflate overloads go through bind, which requires both
 * ids before the private constructor runs, so both fields are always set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogLastWeekTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  /**
   * The RecyclerView is exposed as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRask;

  private DialogLastWeekTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt5, @NonNull RecyclerView rvRask) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
    this.rvRask = rvRask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastWeekTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastWeekTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // even when a parent is given. Attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_last_week_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastWeekTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // imgTxt5 is checked first, so if both views are absent the message names imgTxt5.
      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.rvRask;
      RecyclerView rvRask = ViewBindings.findChildViewById(rootView, id);
      if (rvRask == null) {
        break missingId;
      }

      return new DialogLastWeekTaskBinding((LinearLayout) rootView, imgTxt5, rvRask);
    }
    // Reached only by a break, when id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
