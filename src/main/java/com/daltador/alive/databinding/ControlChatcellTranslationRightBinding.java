/*
 * Holds the same twelve children and LinearLayout root as ControlChatcellTranslationLeftBinding,
 * but for the control_chatcell_translation_right layout. Either inflate overload creates the tree
 * from that resource and calls bind. bind checks each child by id and stops at the first one
 * missing. It wraps the two included message-text layouts in ControlChatMessageTextBinding
 * instances and stores the rest as found. The fields are final and public, so callers read views
 * directly. Fields of the same names and types on both sides let one routine fill either holder.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class ControlChatcellTranslationRightBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * A nested binding for an included layout, not a view; that layout's views are reached through
   * its fields, and its root through its getRoot.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Refers to the stub itself. After inflation the stub removes itself from its parent, so this
   * field no longer tracks what is shown; keep the view returned by the stub's inflate() instead.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private ControlChatcellTranslationRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ProgressBar loadProgress, @NonNull LinearLayout pnlBottom,
      @NonNull LinearLayout pnlData, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull LinearLayout pnlMessageInfo,
      @NonNull LinearLayout pnlTop, @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlTop = pnlTop;
    this.txtMessageBottom = txtMessageBottom;
    this.txtMessageText = txtMessageText;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellTranslationRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellTranslationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still applies parent's layout params to the root.
    // Attaching here instead of in inflate keeps the returned view the inflated root, since
    // inflate with true returns parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.control_chatcell_translation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellTranslationRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // absent, and the single exception after the block reports it. For example, a tree lacking
    // pnlTop fails after eight successful lookups, and the message ends in id/pnlTop.
    missingId: {
      id = R.id.chatCellDecor;
      ChatCellDecor chatCellDecor = (ChatCellDecor) ViewBindings.findChildViewById(rootView, id);
      if (chatCellDecor == null) {
        break missingId;
      }

      id = R.id.chatCellState;
      ChatCellState chatCellState = (ChatCellState) ViewBindings.findChildViewById(rootView, id);
      if (chatCellState == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlMessageContainer;
      RelativeLayout pnlMessageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContainer == null) {
        break missingId;
      }

      id = R.id.pnlMessageContent;
      LinearLayout pnlMessageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContent == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtMessageBottom;
      // Only its presence is checked here; the nested bind on the next step takes this view as its
      // root and exposes the included layout's children.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // Built before txtMessageText is looked up, so it runs first; anything its bind throws
      // propagates out unchanged, as nothing here catches it.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when all twelve children are found; the cast requires the bound view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ControlChatcellTranslationRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, loadProgress, pnlBottom, pnlData, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlTop, binding_txtMessageBottom, binding_txtMessageText, viewStubSecret);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
