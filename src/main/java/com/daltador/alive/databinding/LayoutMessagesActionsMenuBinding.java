/*
 * Binds the messages action menu layout: a LinearLayout holding a header text, two LinearLayout
 * panels and seven included item rows, each wrapped in its own nested binding. bind looks up plain
 * children directly. For each included row, it finds the row's root view by id and passes it to
 * that row binding's bind. Six rows use LayoutMenuActionItemBinding, while messageForward uses
 * LayoutBottomSheetItemBinding. The finished instance holds the nested bindings rather than the
 * raw row views.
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

public final class LayoutMessagesActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminMessagesMenu;

  /**
   * This nested binding wraps the view found under id devObjectData. Its own children are reached
   * through its fields, not through this class.
   */
  @NonNull
  public final LayoutMenuActionItemBinding devObjectData;

  @NonNull
  public final LayoutMenuActionItemBinding messageComment;

  @NonNull
  public final LayoutMenuActionItemBinding messageCopy;

  @NonNull
  public final LayoutMenuActionItemBinding messageCopyTranslation;

  @NonNull
  public final LayoutMenuActionItemBinding messageDelete;

  /**
   * This row is the only one typed as LayoutBottomSheetItemBinding, so code that handles the rows
   * alike has to treat it separately.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding messageForward;

  @NonNull
  public final LayoutMenuActionItemBinding messageTranslate;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final TextView txtHeader;

  /**
   * The constructor is private and receives the row bindings that bind has already built, one for
   * each included row.
   */
  private LayoutMessagesActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminMessagesMenu, @NonNull LayoutMenuActionItemBinding devObjectData,
      @NonNull LayoutMenuActionItemBinding messageComment,
      @NonNull LayoutMenuActionItemBinding messageCopy,
      @NonNull LayoutMenuActionItemBinding messageCopyTranslation,
      @NonNull LayoutMenuActionItemBinding messageDelete,
      @NonNull LayoutBottomSheetItemBinding messageForward,
      @NonNull LayoutMenuActionItemBinding messageTranslate, @NonNull LinearLayout pnlMenu,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.adminMessagesMenu = adminMessagesMenu;
    this.devObjectData = devObjectData;
    this.messageComment = messageComment;
    this.messageCopy = messageCopy;
    this.messageCopyTranslation = messageCopyTranslation;
    this.messageDelete = messageDelete;
    this.messageForward = messageForward;
    this.messageTranslate = messageTranslate;
    this.pnlMenu = pnlMenu;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagesActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the menu root comes back detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagesActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_messages_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagesActionsMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adminMessagesMenu;
      LinearLayout adminMessagesMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminMessagesMenu == null) {
        break missingId;
      }

      id = R.id.devObjectData;
      // The row is looked up as a plain View because only its id is checked here. Its inner
      // children are resolved by the nested bind that follows.
      View devObjectData = ViewBindings.findChildViewById(rootView, id);
      if (devObjectData == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws comes from that call
      // and does not pass through the missing-id message below.
      LayoutMenuActionItemBinding binding_devObjectData = LayoutMenuActionItemBinding.bind(devObjectData);

      id = R.id.messageComment;
      View messageComment = ViewBindings.findChildViewById(rootView, id);
      if (messageComment == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_messageComment = LayoutMenuActionItemBinding.bind(messageComment);

      id = R.id.messageCopy;
      View messageCopy = ViewBindings.findChildViewById(rootView, id);
      if (messageCopy == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_messageCopy = LayoutMenuActionItemBinding.bind(messageCopy);

      id = R.id.messageCopyTranslation;
      View messageCopyTranslation = ViewBindings.findChildViewById(rootView, id);
      if (messageCopyTranslation == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_messageCopyTranslation = LayoutMenuActionItemBinding.bind(messageCopyTranslation);

      id = R.id.messageDelete;
      View messageDelete = ViewBindings.findChildViewById(rootView, id);
      if (messageDelete == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_messageDelete = LayoutMenuActionItemBinding.bind(messageDelete);

      id = R.id.messageForward;
      View messageForward = ViewBindings.findChildViewById(rootView, id);
      if (messageForward == null) {
        break missingId;
      }
      // The forward row is bound with LayoutBottomSheetItemBinding, matching the type of the
      // messageForward field.
      LayoutBottomSheetItemBinding binding_messageForward = LayoutBottomSheetItemBinding.bind(messageForward);

      id = R.id.messageTranslate;
      View messageTranslate = ViewBindings.findChildViewById(rootView, id);
      if (messageTranslate == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding binding_messageTranslate = LayoutMenuActionItemBinding.bind(messageTranslate);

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

      // All ten direct lookups succeeded. The root cast throws ClassCastException unless the
      // layout root is a LinearLayout.
      return new LayoutMessagesActionsMenuBinding((LinearLayout) rootView, adminMessagesMenu,
          binding_devObjectData, binding_messageComment, binding_messageCopy,
          binding_messageCopyTranslation, binding_messageDelete, binding_messageForward,
          binding_messageTranslate, pnlMenu, txtHeader);
    }
    // Only ids checked directly in this method reach this message. For example, a missing
    // txtHeader yields a name of the form package:id/txtHeader after the nine earlier lookups have
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
