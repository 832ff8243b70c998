/*
 * Holds typed references into the room user action menu: a LinearLayout root with a header
 * TextView and eleven rows, each wrapped as a nested bottom-sheet item binding. bind checks the
 * children one by one in the same order as the fields, binds each row view as a nested item as
 * soon as it is found, and builds the instance only after all twelve lookups succeed. Both inflate
 * overloads end in bind, and since the fields are final each is set once, by the private
 * constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutRoomUserActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBan;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemCancel;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFollowUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHideUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutMic;

  @NonNull
  public final LayoutBottomSheetItemBinding itemKickoutRoom;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportContent;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final TextView txtHeader;

  /**
   * Takes the root and the twelve children in field order; only bind calls it, after every lookup
   * has passed.
   */
  private LayoutRoomUserActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin, @NonNull LayoutBottomSheetItemBinding itemBan,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemCancel,
      @NonNull LayoutBottomSheetItemBinding itemFollowUser,
      @NonNull LayoutBottomSheetItemBinding itemHideUser,
      @NonNull LayoutBottomSheetItemBinding itemKickoutMic,
      @NonNull LayoutBottomSheetItemBinding itemKickoutRoom,
      @NonNull LayoutBottomSheetItemBinding itemRemoveUser,
      @NonNull LayoutBottomSheetItemBinding itemReportContent,
      @NonNull LayoutBottomSheetItemBinding itemReportUser,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemBan = itemBan;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemCancel = itemCancel;
    this.itemFollowUser = itemFollowUser;
    this.itemHideUser = itemHideUser;
    this.itemKickoutMic = itemKickoutMic;
    this.itemKickoutRoom = itemKickoutRoom;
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
  public static LayoutRoomUserActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build fitting layout params
    // without attaching; the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_room_user_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserActionMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id set to the view that was not found, skipping every
    // later lookup.
    missingId: {
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }
      // Each row is bound as a nested item right after its lookup; bindings made before a later
      // failure are simply dropped when the exception is thrown.
      LayoutBottomSheetItemBinding binding_itemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);

      id = R.id.itemBan;
      View itemBan = ViewBindings.findChildViewById(rootView, id);
      if (itemBan == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemBan = LayoutBottomSheetItemBinding.bind(itemBan);

      // Lookups follow the field order, so if both itemBlockItemUser and itemReportUser are
      // missing, only itemBlockItemUser is reported.
      id = R.id.itemBlockItemUser;
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemCancel;
      View itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemCancel = LayoutBottomSheetItemBinding.bind(itemCancel);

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

      id = R.id.itemKickoutMic;
      View itemKickoutMic = ViewBindings.findChildViewById(rootView, id);
      if (itemKickoutMic == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemKickoutMic = LayoutBottomSheetItemBinding.bind(itemKickoutMic);

      id = R.id.itemKickoutRoom;
      View itemKickoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemKickoutRoom == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemKickoutRoom = LayoutBottomSheetItemBinding.bind(itemKickoutRoom);

      id = R.id.itemRemoveUser;
      View itemRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemRemoveUser = LayoutBottomSheetItemBinding.bind(itemRemoveUser);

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

      // The header is the one plain TextView and the last lookup, so it is reported only when all
      // eleven rows were found.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout, or ClassCastException is
      // thrown.
      return new LayoutRoomUserActionMenuBinding((LinearLayout) rootView, binding_itemAdmin,
          binding_itemBan, binding_itemBlockItemUser, binding_itemCancel, binding_itemFollowUser,
          binding_itemHideUser, binding_itemKickoutMic, binding_itemKickoutRoom,
          binding_itemRemoveUser, binding_itemReportContent, binding_itemReportUser, txtHeader);
    }
    // Resolves the stored id to its resource name in package:id/entry form, for example the entry
    // itemCancel when that row is absent, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound menu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
