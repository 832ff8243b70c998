/*
 * Binds the activity_fragment_contact layout, whose header carries a title, a back image and an
 * add image above a content container. Callers use inflate to create the tree and bind it in one
 * step, or call bind on an existing tree. Bind looks up every required child by id. It returns a
 * holder only when all of them are found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityFragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewAdd;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ActivityFragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewAdd, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewAdd = viewAdd;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done separately by addView, so the parent only supplies
    // layout params. Passing attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContactBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labelled block. Because the lookups run in alphabetical
    // order of their ids, only the alphabetically first missing one is named, even if several are
    // absent.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      // A view with this id that is not an ImageView makes the cast throw ClassCastException
      // rather than reach the null check.
      ImageView viewAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // All five children were found; the root must itself be a LinearLayout or this cast throws.
      return new ActivityFragmentContactBinding((LinearLayout) rootView, flContainer, pnlHeader,
          tvTitle, viewAdd, viewBack);
    }
    // id holds the failed lookup. For example, a layout without viewAdd yields a message ending in
    // its resource name, package:id/viewAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
