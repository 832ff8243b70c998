/*
 * Binds the checkable help category cell, a RelativeLayout with a category image, a check image, a
 * content panel and title and subtitle texts. inflate creates the layout and passes its root to
 * bind, and bind can also take a view inflated elsewhere. bind locates each of the five children
 * by id in order and builds the binding only when all of them are present. A missing child ends
 * bind with a NullPointerException that names it by resource name.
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

public final class LayoutCellHelpCategoryCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Unlike the root, this panel is a descendant found by id, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutCellHelpCategoryCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCategory, @NonNull ImageView imgCheck,
      @NonNull RelativeLayout pnlContent, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.imgCheck = imgCheck;
    this.pnlContent = pnlContent;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the cell itself for bind; an explicit attach follows and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_cell_help_category_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellHelpCategoryCheckBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks straight to the throw below, and id still holds the value set just
    // before that lookup, so the error names the absent view; for example, a missing imgCheck is
    // reported as id/imgCheck.
    missingId: {
      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RelativeLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutCellHelpCategoryCheckBinding((RelativeLayout) rootView, imgCategory,
          imgCheck, pnlContent, txtSubTitle, txtTitle);
    }
    // The name is looked up through the root view's Resources, so it is resolved from the same
    // resources the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
