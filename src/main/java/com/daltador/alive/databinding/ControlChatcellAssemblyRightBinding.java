/*
 * Gives typed access to the views of the control_chatcell_assembly_right layout through fields
 * filled once by bind. It has the same nineteen required ids, field types and lookup order as
 * ControlChatcellAssemblyLeftBinding, so both layouts must keep every one of these ids for either
 * binding to succeed. inflate creates the tree from the _right layout and delegates to bind. bind
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControlOverlayImageView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * Immutable holder: its references are fixed at bind time and are not refreshed if the tree
 * changes afterwards.
 */
public final class ControlChatcellAssemblyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ControlOverlayImageView imgDorbeno;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final RelativeLayout pnlDataContainer;

  @NonNull
  public final RelativeLayout pnlImgDorbeno;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final RelativeLayout pnlNextButton;

  @NonNull
  public final RelativeLayout pnlPlayButton;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * Built by ControlChatMessageTextBinding.bind from the child with id txtMessageBottom, so this
   * exposes that child's own views rather than a single widget.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Refers to the ViewStub, not to what it inflates; after inflation the stub is gone from the
   * tree but this reference remains.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null and that the root
   * has already been cast to LinearLayout.
   */
  private ControlChatcellAssemblyRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgNext, @NonNull ControlOverlayImageView imgDorbeno,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlData,
      @NonNull RelativeLayout pnlDataContainer, @NonNull RelativeLayout pnlImgDorbeno,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull RelativeLayout pnlNextButton,
      @NonNull RelativeLayout pnlPlayButton, @NonNull LinearLayout pnlTop,
      @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgNext = imgNext;
    this.imgDorbeno = imgDorbeno;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlDataContainer = pnlDataContainer;
    this.pnlImgDorbeno = pnlImgDorbeno;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlNextButton = pnlNextButton;
    this.pnlPlayButton = pnlPlayButton;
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
  public static ControlChatcellAssemblyRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; getRoot() has to be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAssemblyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below so that the value handed to bind is always
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.control_chatcell_assembly_right, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAssemblyRightBinding bind(@NonNull View rootView) {
    // Set immediately before every lookup; on a miss the break leaves the block with id pointing
    // at the absent view.
    int id;
    missingId: {
      id = R.id.chatCellDecor;
      // A null from findChildViewById means no view with this id exists below rootView, which
      // jumps straight to the error path.
      ChatCellDecor chatCellDecor = ViewBindings.findChildViewById(rootView, id);
      if (chatCellDecor == null) {
        break missingId;
      }

      id = R.id.chatCellState;
      ChatCellState chatCellState = ViewBindings.findChildViewById(rootView, id);
      if (chatCellState == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgDorbeno;
      ControlOverlayImageView imgDorbeno = ViewBindings.findChildViewById(rootView, id);
      if (imgDorbeno == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlDataContainer;
      RelativeLayout pnlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlDataContainer == null) {
        break missingId;
      }

      id = R.id.pnlImgDorbeno;
      RelativeLayout pnlImgDorbeno = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgDorbeno == null) {
        break missingId;
      }

      id = R.id.pnlMessageContainer;
      RelativeLayout pnlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContainer == null) {
        break missingId;
      }

      id = R.id.pnlMessageContent;
      LinearLayout pnlMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContent == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.pnlNextButton;
      RelativeLayout pnlNextButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlNextButton == null) {
        break missingId;
      }

      id = R.id.pnlPlayButton;
      RelativeLayout pnlPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlayButton == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      View txtMessageBottom;
      id = R.id.txtMessageBottom;
      txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // The view under txtMessageBottom is turned into its own binding before txtMessageText is
      // searched.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      View txtMessageText;
      id = R.id.txtMessageText;
      txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null; a missing later id such as
      // viewStubSecret is caught only after all earlier lookups have succeeded.
      return new ControlChatcellAssemblyRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgNext, imgDorbeno, imgPlay, loadProgress, pnlBottom, pnlData,
          pnlDataContainer, pnlImgDorbeno, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlNextButton, pnlPlayButton, pnlTop, binding_txtMessageBottom,
          binding_txtMessageText, viewStubSecret);
    }
    // The error carries the full resource name, for example package:id/imgPlay when imgPlay is
    // absent, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
