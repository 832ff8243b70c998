/*
 * Binds the profile details action menu, a LinearLayout root with a header TextView and six item
 * views that each reuse the bottom-sheet item layout. bind finds each item view by ID and
 * immediately wraps it with LayoutBottomSheetItemBinding.bind, so the public fields hold nested
 * bindings rather than raw views. Lookups and nested binds alternate in a fixed order, and the
 * first missing ID ends the process with a NullPointerException that names it. inflate creates the
 * tree from the layout resource and relies on bind for every check.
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

public final class LayoutProfileDetailsActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for an included item layout, so the item's own views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final TextView txtHeader;

  private LayoutProfileDetailsActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemRemoveUser = itemRemoveUser;
    this.itemReportContent = itemReportContent;
    this.itemReportUser = itemReportUser;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent give the root its layout
    // parameters, and the flag below decides attachment, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_profile_details_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileDetailsActionMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemBlockItemUser;
      // The item is looked up as a plain View because its exact type matters only to the nested
      // bind that follows.
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      // This runs before the next ID is searched, so anything the nested bind throws surfaces
      // before the later items or the header are checked.
      LayoutBottomSheetItemBinding binditemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemFollowUser;
      View itemFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemFollowUser = LayoutBottomSheetItemBinding.bind(itemFollowUser);

      id = R.id.itemHideUser;
      View itemHideUser = ViewBindings.findChildViewById(rootView, id);
      if (itemHideUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemHideUser = LayoutBottomSheetItemBinding.bind(itemHideUser);

      id = R.id.itemRemoveUser;
      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);

      id = R.id.itemReportContent;
      View itemReportContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReportContent == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemReportContent = LayoutBottomSheetItemBinding.bind(itemReportContent);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      // The header is searched last, so a menu with all six items but no header still throws,
      // naming the txtHeader ID.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Only the nested bindings are stored, and the raw item views found above are not kept as
      // fields of this class.
      return new LayoutProfileDetailsActionMenuBinding((LinearLayout) rootView,
          binditemBlockItemUser, binditemFollowUser, binditemHideUser, binditemRemoveUser,
          binditemReportContent, binditemReportUser, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
