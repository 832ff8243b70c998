/*
 * Gives typed access to the views of the control_message_momentdataassembly layout, whose
 * RelativeLayout root holds image views, a ProgressBar, several LinearLayout and RelativeLayout
 * panels, and two included sub-layouts. inflate builds the tree and passes its root to bind. bind
 * resolves the ten plain views by id and wraps each of the two included roots in its own
 * ControlChatMessageTextBinding. Only then does it call the private constructor, so every field is
 * non-null. The first missing id stops binding with an exception naming it, and a failure inside
 * either nested bind passes through unchanged.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControlOverlayImageView;

public final class ControlMessageMomentdataassemblyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  /**
   * The one field declared with a custom image view type, so the view found under this id must be
   * a ControlOverlayImageView.
   */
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
  public final RelativeLayout pnlImgDorbeno;

  @NonNull
  public final RelativeLayout pnlNextButton;

  @NonNull
  public final RelativeLayout pnlPlayButton;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * A nested binding rather than a view: its own getRoot gives the included view, and its fields
   * give the views inside it.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  /**
   * Private, so only bind creates instances, each with all twelve references already resolved.
   */
  private ControlMessageMomentdataassemblyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNext, @NonNull ControlOverlayImageView imgDorbeno,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlData,
      @NonNull RelativeLayout pnlImgDorbeno, @NonNull RelativeLayout pnlNextButton,
      @NonNull RelativeLayout pnlPlayButton, @NonNull LinearLayout pnlTop,
      @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgDorbeno = imgDorbeno;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlImgDorbeno = pnlImgDorbeno;
    this.pnlNextButton = pnlNextButton;
    this.pnlPlayButton = pnlPlayButton;
    this.pnlTop = pnlTop;
    this.txtMessageBottom = txtMessageBottom;
    this.txtMessageText = txtMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMessageMomentdataassemblyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is left unattached and has no container layout
    // params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageMomentdataassemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_message_momentdataassembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMessageMomentdataassemblyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one, for example imgNext before pnlTop.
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

      id = R.id.pnlImgDorbeno;
      RelativeLayout pnlImgDorbeno = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgDorbeno == null) {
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

      id = R.id.txtMessageBottom;
      // The included layout's root is first looked up as a plain View, so this id only has to
      // exist; the nested bind below checks what is inside it.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // This nested bind runs outside the labelled error path, so whatever it throws for a missing
      // inner view reaches the caller directly instead of the message below.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      // The second included sub-layout is bound the same way, as a separate
      // ControlChatMessageTextBinding over its own root.
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      // The root cast throws ClassCastException if the root of the bound tree isn't a
      // RelativeLayout.
      return new ControlMessageMomentdataassemblyBinding((RelativeLayout) rootView, imgNext,
          imgDorbeno, imgPlay, loadProgress, pnlBottom, pnlData, pnlImgDorbeno, pnlNextButton,
          pnlPlayButton, pnlTop, binding_txtMessageBottom, binding_txtMessageText);
    }
    // id names the first lookup that failed, and getResourceName expands it to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
