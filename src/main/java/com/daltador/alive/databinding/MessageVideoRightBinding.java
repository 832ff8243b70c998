/*
 * Turns the inflated message_video_right layout into an object whose final fields reference the
 * root LinearLayout and eleven child views, adding a ControlTextView, txtProgress, to the image,
 * play-image, panel, cell and stub views. Either inflate overload inflates the layout, attaches it
 * by hand if asked, and passes the root to bind. bind looks up each child in declaration order and
 * constructs the binding only after all eleven are found. Otherwise the first missing ID is
 * reported through a NullPointerException.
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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.custom.ChatCellState;

public final class MessageVideoRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatCellDecor chatCellDecor;

  @NonNull
  public final ChatCellState chatCellState;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout pnlImg;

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
   * This field holds the stub, not its future content. Inflating the stub swaps it out of the
   * hierarchy, so the inflated view is taken from the stub's inflate result.
   */
  @NonNull
  public final ViewStub viewStubSecret;

  private MessageVideoRightBinding(@NonNull LinearLayout rootView,
      @NonNull ChatCellDecor chatCellDecor, @NonNull ChatCellState chatCellState,
      @NonNull ImageView img, @NonNull ImageView imgPlay, @NonNull RelativeLayout pnlImg,
      @NonNull RelativeLayout pnlMessageContainer, @NonNull LinearLayout pnlMessageContent,
      @NonNull RelativeLayout pnlMessageImage, @NonNull LinearLayout pnlMessageInfo,
      @NonNull ControlTextView txtProgress, @NonNull ViewStub viewStubSecret) {
    this.rootView = rootView;
    this.chatCellDecor = chatCellDecor;
    this.chatCellState = chatCellState;
    this.img = img;
    this.imgPlay = imgPlay;
    this.pnlImg = pnlImg;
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
  public static MessageVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes without LayoutParams. The
    // root's sizes then depend on whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind, and a
    // supplied parent still generates LayoutParams from the root's attributes.
    View root = inflater.inflate(R.layout.message_video_right, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent fails at this call, so attachToParent true needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageVideoRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup below breaks out of this block on a null result and leaves id at the failing
    // ID, which the code after the block turns into a name.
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
      // The lookup result is cast to the declared type on assignment, so a view with this ID of an
      // unrelated type raises ClassCastException instead of reaching the null check.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pnlImg;
      RelativeLayout pnlImg = ViewBindings.findChildViewById(rootView, id);
      if (pnlImg == null) {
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
      // txtProgress is looked up after pnlMessageInfo and before viewStubSecret, and that order
      // decides which ID is reported when several are missing.
      ControlTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.viewStubSecret;
      ViewStub viewStubSecret = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSecret == null) {
        break missingId;
      }

      // Reached only with all eleven lookups non-null. The root itself must be a LinearLayout for
      // the cast to pass.
      return new MessageVideoRightBinding((LinearLayout) rootView, chatCellDecor, chatCellState,
          img, imgPlay, pnlImg, pnlMessageContainer, pnlMessageContent, pnlMessageImage,
          pnlMessageInfo, txtProgress, viewStubSecret);
    }
    // When txtProgress is the first missing view, id is R.id.txtProgress here and the message ends
    // with a name of the form package:id/txtProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
