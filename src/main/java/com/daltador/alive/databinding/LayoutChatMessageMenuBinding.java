/*
 * Wraps the layout_chat_message_menu layout: a root LinearLayout holding a header TextView, a
 * panel LinearLayout and four included items, each kept as a nested LayoutBottomSheetItemBinding.
 * Both inflate methods end in bind, which finds every required child before the private
 * constructor runs. A failed lookup throws a NullPointerException naming the missing id, so an
 * instance exists only when all six children were found.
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

public final class LayoutChatMessageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemBlockItemUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemDeleteMessage;

  @NonNull
  public final LayoutBottomSheetItemBinding itemReportUser;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind calls this, and only after every argument was found, so no field is left null.
   */
  private LayoutChatMessageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemArchiveUser,
      @NonNull LayoutBottomSheetItemBinding itemBlockItemUser,
      @NonNull LayoutBottomSheetItemBinding itemDeleteMessage,
      @NonNull LayoutBottomSheetItemBinding itemReportUser, @NonNull LinearLayout pnlMenu,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemArchiveUser = itemArchiveUser;
    this.itemBlockItemUser = itemBlockItemUser;
    this.itemDeleteMessage = itemDeleteMessage;
    this.itemReportUser = itemReportUser;
    this.pnlMenu = pnlMenu;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the layout root that bind needs. Passing parent still lets the root's layout params be built
    // for that container, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_chat_message_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.itemArchiveUser;
      View itemArchiveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveUser == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so LayoutBottomSheetItemBinding.bind
      // wraps it; if that call throws, the later lookups never run.
      LayoutBottomSheetItemBinding binding_itemArchiveUser = LayoutBottomSheetItemBinding.bind(itemArchiveUser);

      id = R.id.itemBlockItemUser;
      View itemBlockItemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockItemUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemBlockItemUser = LayoutBottomSheetItemBinding.bind(itemBlockItemUser);

      id = R.id.itemDeleteMessage;
      View itemDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteMessage == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemDeleteMessage = LayoutBottomSheetItemBinding.bind(itemDeleteMessage);

      id = R.id.itemReportUser;
      View itemReportUser = ViewBindings.findChildViewById(rootView, id);
      if (itemReportUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemReportUser = LayoutBottomSheetItemBinding.bind(itemReportUser);

      // Lookups run in a fixed order, so when several ids are absent the error names the earliest:
      // if pnlMenu and txtHeader are both missing, the message names pnlMenu.
      id = R.id.pnlMenu;
      LinearLayout pnlMenu = ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutChatMessageMenuBinding((LinearLayout) rootView, binding_itemArchiveUser,
          binding_itemBlockItemUser, binding_itemDeleteMessage, binding_itemReportUser, pnlMenu,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
