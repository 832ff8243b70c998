/*
 * Wraps the root LinearLayout of layout dialog_live_share with 13 typed child views, among them a
 * CircleImageView, a RecyclerView, two ControlTextViews and eight LinearLayouts. inflate creates
 * the tree and passes its root to bind, and bind may also be called on a tree inflated elsewhere.
 * Each id is resolved in field order, and the object is built only after all 13 are found, so
 * every public field is non-null for the life of the binding. A missing id makes bind throw with
 * that id's resource name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the de.hdodenhof circleimageview library; the view with id imgShareIcon must be of
   * that class, or the cast in bind throws.
   */
  @NonNull
  public final CircleImageView imgShareIcon;

  @NonNull
  public final ImageView ivShareUi;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerViewActive;

  @NonNull
  public final ControlTextView textShareContent;

  @NonNull
  public final ControlTextView textShareUrl;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewShareCopy;

  @NonNull
  public final LinearLayout viewShareFb;

  @NonNull
  public final LinearLayout viewShareTg;

  @NonNull
  public final LinearLayout viewShareUi;

  @NonNull
  public final LinearLayout viewShareWa;

  /**
   * Private, so instances exist only through bind, which passes the root plus 13 checked views in
   * the same order as the fields.
   */
  private DialogLiveShareBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgShareIcon, @NonNull ImageView ivShareUi,
      @NonNull RecyclerView recyclerViewActive, @NonNull ControlTextView textShareContent,
      @NonNull ControlTextView textShareUrl, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewShareCopy, @NonNull LinearLayout viewShareFb,
      @NonNull LinearLayout viewShareTg, @NonNull LinearLayout viewShareUi,
      @NonNull LinearLayout viewShareWa) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
    this.ivShareUi = ivShareUi;
    this.recyclerViewActive = recyclerViewActive;
    this.textShareContent = textShareContent;
    this.textShareUrl = textShareUrl;
    this.viewChatMessage = viewChatMessage;
    this.viewContent = viewContent;
    this.viewEvent = viewEvent;
    this.viewShareCopy = viewShareCopy;
    this.viewShareFb = viewShareFb;
    this.viewShareTg = viewShareTg;
    this.viewShareUi = viewShareUi;
    this.viewShareWa = viewShareWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, which is what bind needs;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if only viewShareTg is absent, ten views are found first and the message names
    // viewShareTg.
    missingId: {
      id = R.id.imgShareIcon;
      CircleImageView imgShareIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.ivShareUi;
      ImageView ivShareUi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareUi == null) {
        break missingId;
      }

      id = R.id.recyclerViewActive;
      RecyclerView recyclerViewActive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActive == null) {
        break missingId;
      }

      id = R.id.textShareContent;
      ControlTextView textShareContent = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (textShareContent == null) {
        break missingId;
      }

      id = R.id.textShareUrl;
      ControlTextView textShareUrl = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (textShareUrl == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewShareCopy;
      LinearLayout viewShareCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareCopy == null) {
        break missingId;
      }

      id = R.id.viewShareFb;
      LinearLayout viewShareFb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareFb == null) {
        break missingId;
      }

      id = R.id.viewShareTg;
      LinearLayout viewShareTg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareTg == null) {
        break missingId;
      }

      id = R.id.viewShareUi;
      LinearLayout viewShareUi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareUi == null) {
        break missingId;
      }

      id = R.id.viewShareWa;
      LinearLayout viewShareWa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareWa == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null; rootView must be a LinearLayout for
      // the cast.
      return new DialogLiveShareBinding((LinearLayout) rootView, imgShareIcon, ivShareUi,
          recyclerViewActive, textShareContent, textShareUrl, viewChatMessage, viewContent,
          viewEvent, viewShareCopy, viewShareFb, viewShareTg, viewShareUi, viewShareWa);
    }
    // The label name is reused here as a String local; they do not clash because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the failure surfaces at the first bind of a layout
    // lacking any of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
