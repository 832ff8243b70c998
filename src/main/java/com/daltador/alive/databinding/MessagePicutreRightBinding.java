/*
 * Wraps the inflated message_picutre_right layout in an object with final, typed fields for its
 * root LinearLayout and nine child views, including a ControlTextView under txtProgress. Control
 * runs from either inflate overload into bind. bind checks each child ID in the order the fields
 * are declared and builds the instance through the private constructor only when none is missing.
 * Otherwise it throws a NullPointerException that names the first absent ID.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class MessagePicutreRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final RoundedImageView img;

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
   * This reference stays the ViewStub. Once the stub is inflated it leaves the hierarchy, and its
   * content is reached through the view that the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private MessagePicutreRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull RoundedImageView img, @NonNull RelativeLayout pnlMessageContainer,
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
  public static MessagePicutreRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams. Use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePicutreRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams while the returned
    // view stays the layout root. Attaching it through the parent's inflate call would return the
    // parent instead.
    View root = inflater.inflate(R.layout.message_picutre_right, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must supply a parent when
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePicutreRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // On a failed check, control leaves this block through break with id still set to the ID just
    // tried, and skips the constructor call.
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
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtProgress;
      // The generic lookup is assigned to a ControlTextView, so a view with this ID of another
      // type throws ClassCastException instead of returning null.
      ControlTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        // txtProgress is checked between pnlMessageInfo and viewStubSecret. A layout that lacks
        // both txtProgress and the stub reports txtProgress.
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // All nine children were found at this point. The cast requires the layout root to be a
      // LinearLayout.
      return new MessagePicutreRightBinding((LinearLayout) rootView, chatCellDecor, chatCellState,
          img, pnlMessageContainer, pnlMessageContent, pnlMessageImage, pnlMessageInfo, txtProgress,
          viewStubSecret);
    }
    // getResourceName turns the numeric ID into a readable name, such as package:id/txtProgress
    // when txtProgress was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
