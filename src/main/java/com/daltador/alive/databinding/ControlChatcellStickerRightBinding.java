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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

/**
 * Binds the control_chatcell_sticker_right layout to typed fields for the sticker image and its
 * panel, the message container, content and info panels, the cell decor, the cell state, a
 * progress text view and a secret ViewStub. Both inflate overloads build the tree and pass it to
 * bind. bind checks all nine children in a fixed order before the private constructor runs, so
 * every field of a returned binding is non-null. The root must be a LinearLayout, and getRoot
 * hands it back.
 */
public final class ControlChatcellStickerRightBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot; its LinearLayout type is fixed by
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final ControlTextView txtProgress;

  /**
   * Inflating the stub swaps it out of the hierarchy, so after that this final field keeps the
   * detached stub, not the inflated view.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  /**
   * Only bind calls this, once each lookup has returned a non-null view.
   */
  private ControlChatcellStickerRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView img, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull RelativeLayout pnlMessageImage,
      @NonNull LinearLayout pnlMessageInfo, @NonNull ControlTextView txtProgress,
      @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.img = img;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
    this.txtProgress = txtProgress;
    this.viewStubSecret = viewStubSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellStickerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellStickerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, and addView performs the
    // attach. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.control_chatcell_sticker_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellStickerRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id holding its resource id. Successful binding
    // returns from inside, so the lines after the block run only on failure.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.pnlMessageImage;
      RelativeLayout pnlMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageImage == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      // txtProgress is checked eighth. A missing txtProgress is reported only when the seven
      // lookups before it have succeeded.
      id = R.id.txtProgress;
      ControlTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after all nine lookups succeed.
      return new ControlChatcellStickerRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, img, pnlMessageContainer, pnlMessageContent, pnlMessageImage,
          pnlMessageInfo, txtProgress, viewStubSecret);
    }
    // For example, if viewStubSecret is the only missing child, every earlier lookup passes, id
    // stays at R.id.viewStubSecret, and the message ends in id/viewStubSecret.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
