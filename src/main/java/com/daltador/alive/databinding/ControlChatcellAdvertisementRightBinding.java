/*
 * Binds the right-hand advertisement chat cell layout, rooted at a LinearLayout, to twelve
 * required child views: cell decoration and state, the advertisement image and its progress bar,
 * the image, container, content, message-image and info panels, a button panel, and header and
 * note text. The path is inflate, which builds the tree from control_chatcell_advertisement_right
 * and attaches it only when asked, then bind, which looks up each child by id in a fixed order.
 * Construction happens only after every lookup succeeds, so a returned binding never holds a null
 * field.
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

public final class ControlChatcellAdvertisementRightBinding implements ViewBinding {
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
   * The constructor is private, so bind is the only way to build an instance and it supplies only
   * non-null views.
   */
  private ControlChatcellAdvertisementRightBinding(@NonNull LinearLayout rootView,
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
   * With no parent, the inflated root receives no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ControlChatcellAdvertisementRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAdvertisementRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, with attachment left to the branch
    // below; requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.control_chatcell_advertisement_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAdvertisementRightBinding bind(@NonNull View rootView) {
    // Keeping id outside the labeled block preserves the id of the failed lookup after break.
    int id;
    missingId: {
      // Each step assigns id before searching, so whichever lookup breaks out leaves id pointing
      // at the missing view; earlier ids in this order are reported before later ones.
      id = R.id.chatCellDecor;
      // findChildViewById returns null when the id is absent below the root; a view of a different
      // class under this id causes ClassCastException on assignment.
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

      // All twelve children were found by this point; the cast needs the layout root to be a
      // LinearLayout.
      return new ControlChatcellAdvertisementRightBinding((LinearLayout) rootView, chatCellDecor,
          chatCellState, imgAdvertisement, pnlButtons, pnlImage, pnlMessageContainer,
          pnlMessageContent, pnlMessageImage, pnlMessageInfo, progressImage, txtHeader, txtNote);
    }
    // For example, if pnlButtons is missing, id holds R.id.pnlButtons and getResourceName produces
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time, so no binding with a missing view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
