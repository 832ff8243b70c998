/*
 * Binds the titled list layout, whose ConstraintLayout root holds back and close ImageViews, a
 * header, a title TextView and an AttractionsRecyclerView. inflate builds the tree from
 * R.layout.fragment_list_with_title and hands it to bind, or callers bind an existing view
 * directly. bind checks the five ids in field order and either returns a fully populated instance
 * or throws, naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentListWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as AttractionsRecyclerView, so the element with this id must be that class or a
   * subclass; another class fails at the assignment in bind.
   */
  @NonNull
  public final AttractionsRecyclerView listData;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtCategoriesTitle;

  private FragmentListWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose,
      @NonNull AttractionsRecyclerView listData, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtCategoriesTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.listData = listData;
    this.pnlHeader = pnlHeader;
    this.txtCategoriesTitle = txtCategoriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind casts to
    // ConstraintLayout; attaching with true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listData;
      AttractionsRecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtCategoriesTitle;
      TextView txtCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriesTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentListWithTitleBinding((ConstraintLayout) rootView, btnBack, btnClose,
          listData, pnlHeader, txtCategoriesTitle);
    }
    // For example, with btnBack found but btnClose absent, id still holds R.id.btnClose and the
    // message ends in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
