/*
 * Binds an advertisement chat cell layout rooted at a LinearLayout and exposes twelve required
 * child views: decoration and state widgets, an image panel with its progress bar, container,
 * content and info panels, a button panel, and header and note text. inflate creates the tree from
 * control_chatcell_advertisement_left and attaches it to a parent only on request, then hands it
 * to bind, which resolves each child by id. Once built, every field is non-null; a layout that
 * lacks any listed id is rejected with an exception rather than yielding a partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class ControlChatcellAdvertisementLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView imgAdvertisement;

  @NonNull
  public final LinearLayout pnlButtons;

  @NonNull
  public final RelativeLayout pnlImage;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final LinearLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtNote;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ControlChatcellAdvertisementLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView imgAdvertisement, @NonNull LinearLayout pnlButtons,
      @NonNull RelativeLayout pnlImage, @NonNull RelativeLayout pnlMessageContainer,
      @NonNull LinearLayout pnlMessageContent, @NonNull LinearLayout pnlMessageImage,
      @NonNull LinearLayout pnlMessageInfo, @NonNull ProgressBar progressImage,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.imgAdvertisement = imgAdvertisement;
    this.pnlButtons = pnlButtons;
    this.pnlImage = pnlImage;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
    this.progressImage = progressImage;
    this.txtHeader = txtHeader;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form uses no parent, so the root gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static ControlChatcellAdvertisementLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAdvertisementLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies the parent's layout parameters without attaching;
    // addView below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.control_chatcell_advertisement_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAdvertisementLeftBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are missing
      // only the first in this sequence is reported.
      id = R.id.chatCellDecor;
      // findChildViewById returns null when no view below the root has this id; the result is cast
      // to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      ChatCellDecor chatCellDecor = ViewBindings.findChildViewById(rootView, id);
      if (chatCellDecor == null) {
        break missingId;
      }

      id = R.id.chatCellState;
      ChatCellState chatCellState = ViewBindings.findChildViewById(rootView, id);
      if (chatCellState == null) {
        break missingId;
      }

      id = R.id.imgAdvertisement;
      ImageView imgAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertisement == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      LinearLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlImage;
      RelativeLayout pnlImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlImage == null) {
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
      LinearLayout pnlMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageImage == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned non-null, and the cast requires
      // the layout root to be a LinearLayout.
      return new ControlChatcellAdvertisementLeftBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgAdvertisement, pnlButtons, pnlImage, pnlMessageContainer,
          pnlMessageContent, pnlMessageImage, pnlMessageInfo, progressImage, txtHeader, txtNote);
    }
    // For example, if txtNote is absent, id still equals R.id.txtNote here and getResourceName
    // yields that resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A malformed layout fails here, at binding time, instead of leaving a null field for callers
    // to hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
