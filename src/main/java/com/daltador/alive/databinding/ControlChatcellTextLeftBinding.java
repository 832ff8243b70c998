/*
 * Wraps the control_chatcell_text_left layout: bind finds seven required children under a
 * LinearLayout root and stores them in public final fields, and both inflate overloads build the
 * view tree first and then call bind. The fields cover a message container with its content, info
 * and text panels, a decor view, a state view and a stub for content loaded later. After
 * construction nothing is reassigned, so the references always match the tree bind was given.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class ControlChatcellTextLeftBinding implements ViewBinding {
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
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final LinearLayout pnlMessageText;

  /**
   * Refers to the stub itself. Once the stub is inflated it removes itself from its parent, so
   * this field stops pointing at what is shown; the inflated view has to be taken from the stub's
   * inflate() result.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private ControlChatcellTextLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull LinearLayout pnlMessageInfo, @NonNull LinearLayout pnlMessageText,
      @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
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
  public static ControlChatcellTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false supplies layout params without attaching. Adding
    // the view afterwards keeps root as the inflated view rather than parent, which inflating with
    // true would return. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.control_chatcell_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellTextLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The labeled block gives every missing-view case one exit. Each lookup stores its id first,
    // so after a break id names the view that failed. For example, if chatCellDecor is found but
    // chatCellState is not, the exception message reads "Missing required view with ID:
    // <package>:id/chatCellState" and the later lookups never run.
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

      id = R.id.pnlMessageText;
      LinearLayout pnlMessageText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageText == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the bound view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ControlChatcellTextLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, pnlMessageContainer, pnlMessageContent, pnlMessageInfo, pnlMessageText,
          viewStubSecret);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
