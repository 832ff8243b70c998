/*
 * Binds the views of the control_chatcell_audio_right layout to typed final fields, so callers
 * reach the play image, progress bar, message panels, cell decor, cell state and secret ViewStub
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves every required child in turn and only then calls the private constructor. A
 * binding therefore exists only when all nine children are present and the root is a LinearLayout,
 * which getRoot returns.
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

public final class ControlChatcellAudioRightBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot; its LinearLayout type comes
   * from the cast in bind.
   */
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
   * The field holds the stub itself. Inflating a ViewStub replaces it in the hierarchy, so after
   * inflation this final reference still points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private ControlChatcellAudioRightBinding(@NonNull LinearLayout rootView,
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
  public static ControlChatcellAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAudioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attachment happens below only on request, and then parent must be non-null for
    // addView to work.
    View root = inflater.inflate(R.layout.control_chatcell_audio_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAudioRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives all failures one exit. The success path returns from inside it, so
    // the code after it runs only when a lookup came back null and id still names that lookup.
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

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here, after all nine lookups have succeeded.
      return new ControlChatcellAudioRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgPlay, loadProgress, pnlMessageContainer, pnlMessageContent,
          pnlMessageInfo, pnlMessageText, viewStubSecret);
    }
    // For example, if imgPlay is absent, id still holds R.id.imgPlay, and the message ends with a
    // resource name such as package:id/imgPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
