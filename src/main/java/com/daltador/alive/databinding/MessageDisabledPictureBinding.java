/*
 * Wraps a message-row layout that shows a "disabled picture" notice. Its LinearLayout root
 * contains nested container, content, image and info panels and a disabled-photo layout with its
 * text. inflate builds the tree and passes it to bind. bind resolves the six children by ID in
 * field order and throws, naming the first one missing. A returned binding therefore always has
 * every view field non-null, and callers can read and update the panels directly.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class MessageDisabledPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout disabledPhotoLayout;

  @NonNull
  public final ControlTextView disabledPhotoTxt;

  @NonNull
  public final RelativeLayout pnlMessageContainer;

  @NonNull
  public final LinearLayout pnlMessageContent;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  @NonNull
  public final LinearLayout pnlMessageInfo;

  private MessageDisabledPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout disabledPhotoLayout, @NonNull ControlTextView disabledPhotoTxt,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull RelativeLayout pnlMessageImage, @NonNull LinearLayout pnlMessageInfo) {
    this.rootView = rootView;
    this.disabledPhotoLayout = disabledPhotoLayout;
    this.disabledPhotoTxt = disabledPhotoTxt;
    this.pnlMessageContainer = pnlMessageContainer;
    this.pnlMessageContent = pnlMessageContent;
    this.pnlMessageImage = pnlMessageImage;
    this.pnlMessageInfo = pnlMessageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDisabledPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDisabledPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.message_disabled_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDisabledPictureBinding bind(@NonNull View rootView) {
    // id is updated before each of the six lookups. After a break it holds the ID that
    // findChildViewById could not resolve.
    int id;
    missingId: {
      id = R.id.disabledPhotoLayout;
      // findChildViewById searches the whole subtree under rootView, so these panels are found
      // even when they are nested inside one another rather than being direct children.
      LinearLayout disabledPhotoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoLayout == null) {
        break missingId;
      }

      id = R.id.disabledPhotoTxt;
      ControlTextView disabledPhotoTxt =
          (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoTxt == null) {
        break missingId;
      }

      id = R.id.pnlMessageContainer;
      // If the view under this ID is not a RelativeLayout, the cast throws ClassCastException
      // before the null check runs.
      RelativeLayout pnlMessageContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContainer == null) {
        break missingId;
      }

      id = R.id.pnlMessageContent;
      LinearLayout pnlMessageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageContent == null) {
        break missingId;
      }

      id = R.id.pnlMessageImage;
      RelativeLayout pnlMessageImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageImage == null) {
        break missingId;
      }

      id = R.id.pnlMessageInfo;
      LinearLayout pnlMessageInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageInfo == null) {
        // For example, if the first five views exist but pnlMessageInfo does not, the break leaves
        // id at R.id.pnlMessageInfo and the exception reports that name.
        break missingId;
      }

      return new MessageDisabledPictureBinding((LinearLayout) rootView, disabledPhotoLayout,
          disabledPhotoTxt, pnlMessageContainer, pnlMessageContent, pnlMessageImage, pnlMessageInfo);
    }
    // getResourceName converts the stored numeric ID into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
