/*
 * Maps the control_chatcell_audio_left layout onto typed fields through the same inflate-then-bind
 * flow as the assembly bindings, with nine required children and no nested bindings. bind checks
 * ids in declaration order and throws at the first one missing. Otherwise it builds the instance
 * with the root cast to LinearLayout.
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
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * Differs from the assembly cells: no next button, no data panels, and pnlMessageText is a plain
 * LinearLayout rather than a ControlChatMessageTextBinding.
 */
public final class ControlChatcellAudioLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final LinearLayout pnlMessageText;

  /**
   * Points at the stub itself; once inflated, the stub is no longer in the tree.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private ControlChatcellAudioLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull LinearLayout pnlMessageText,
      @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageInfo = pnlMessageInfo;
    this.pnlMessageText = pnlMessageText;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.control_chatcell_audio_left, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAudioLeftBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a failed lookup it still names that view for the
    // exception.
    int id;
    missingId: {
      id = R.id.chatCellDecor;
      ChatCellDecor chatCellDecor = ViewBindings.findChildViewById(rootView, id);
      if (chatCellDecor == null) {
        break missingId;
      }

      id = R.id.chatCellState;
      ChatCellState chatCellState = ViewBindings.findChildViewById(rootView, id);
      if (chatCellState == null) {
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

      id = R.id.pnlMessageText;
      LinearLayout pnlMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageText == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // All nine lookups succeeded; if pnlMessageText were missing, the five lookups after imgPlay
      // would not matter because the eighth check breaks first. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ControlChatcellAudioLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgPlay, loadProgress, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlMessageText, viewStubSecret);
    }
    // Turns the stored id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
