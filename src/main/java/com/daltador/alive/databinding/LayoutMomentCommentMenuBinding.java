/*
 * Inflates or wraps the comment action menu layout: a LinearLayout holding a header TextView and
 * nine rows. Each row is itself wrapped by LayoutBottomSheetItemBinding, so callers reach a row's
 * inner views through a nested binding. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind finds and wraps each row in a
 * fixed order, looks up the header last, and builds the binding only when all ten lookups succeed.
 * The fields never change after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMomentCommentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields hold nested bindings, not views. A row's own view is reached through that
   * binding, since this class keeps no separate reference to it.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemDelete;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReply;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemTranslate;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only way to get an instance. It receives the nested bindings already
   * built, not the raw row views.
   */
  private LayoutMomentCommentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemDelete,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReply,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser,
      @NonNull LayoutBottomSheetItemBinding itemTranslate, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemDelete = itemDelete;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemRemoveUser = itemRemoveUser;
    this.itemReply = itemReply;
    this.itemReportContent = itemReportContent;
    this.itemReportUser = itemReportUser;
    this.itemTranslate = itemTranslate;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static LayoutMomentCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the LinearLayout root itself. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_moment_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all nine row ids and txtHeader. Each row view
   * must also satisfy LayoutBottomSheetItemBinding.bind.
   */
  @NonNull
  public static LayoutMomentCommentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // There are two ways out: the labelled break for a missing id here, or an exception from a
    // nested bind, which passes straight through this method.
    missingId: {
      id = R.id.itemBlockItemUser;
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found, so a row that is present but malformed fails
      // here before later ids are looked up. For example, a bad itemBlockItemUser row stops the
      // method before itemDelete is searched for.
      LayoutBottomSheetItemBinding binding_itemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemDelete;
      View itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemDelete = LayoutBottomSheetItemBinding.bind(itemDelete);

      id = R.id.itemFollowUser;
      View itemFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemFollowUser = LayoutBottomSheetItemBinding.bind(itemFollowUser);

      id = R.id.itemHideUser;
      View itemHideUser = ViewBindings.findChildViewById(rootView, id);
      if (itemHideUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemHideUser = LayoutBottomSheetItemBinding.bind(itemHideUser);

      id = R.id.itemRemoveUser;
      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);

      id = R.id.itemReply;
      View itemReply = ViewBindings.findChildViewById(rootView, id);
      if (itemReply == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReply = LayoutBottomSheetItemBinding.bind(itemReply);

      id = R.id.itemReportContent;
      View itemReportContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReportContent == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportContent = LayoutBottomSheetItemBinding.bind(itemReportContent);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      id = R.id.itemTranslate;
      View itemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemTranslate == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemTranslate = LayoutBottomSheetItemBinding.bind(itemTranslate);

      // The header is the only plain view in this layout and the last lookup. A missing header is
      // reported only after all nine rows were found and wrapped.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMomentCommentMenuBinding((LinearLayout) rootView,
          binding_itemBlockItemUser, binding_itemDelete, binding_itemFollowUser, binding_itemHideUser,
          binding_itemRemoveUser, binding_itemReply, binding_itemReportContent,
          binding_itemReportUser, binding_itemTranslate, txtHeader);
    }
    // id holds the last id assigned before the break. The message therefore names only a view
    // missing from this layout, never one missing inside a row's own layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
