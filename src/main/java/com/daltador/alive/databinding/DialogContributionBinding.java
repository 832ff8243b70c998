/*
 * Gives typed access to a FrameLayout-rooted layout holding a CheckBox, a FrameLayout and a
 * LinearLayout. The inflate overloads create the tree from dialog_contribution and hand it to
 * bind. bind resolves the three children in a fixed order, or throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogContributionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CheckBox cbHide;

  public final FrameLayout flContainer;

  public final LinearLayout viewHideSetting;

  /**
   * Only bind constructs this, after all three children are found.
   */
  private DialogContributionBinding(FrameLayout rootView, @NonNull CheckBox cbHide,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout viewHideSetting) {
    this.rootView = rootView;
    this.cbHide = cbHide;
    this.flContainer = flContainer;
    this.viewHideSetting = viewHideSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is never searched; only views below it can match these ids, including the
      // inner FrameLayout.
      id = R.id.cbHide;
      CheckBox cbHide = ViewBindings.findChildViewById(rootView, id);
      if (cbHide == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.viewHideSetting;
      LinearLayout viewHideSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewHideSetting == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogContributionBinding((FrameLayout) rootView, cbHide, flContainer,
          viewHideSetting);
    }
    // For example, if cbHide is missing, id is still R.id.cbHide, so the message names it and the
    // other two ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
