/*
 * Binds the chat item layout to typed fields, so callers reach its child views without repeated
 * lookups. Both inflate overloads inflate R.layout.layout_live_chat_item and pass the result to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one that is absent; only after every lookup succeeds does it call the private constructor.
 * Because bind is the only way to get an instance, every field of a returned binding is non-null
 * and comes from the same view tree under the FlexboxLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;
import com.daltador.alive.ui.view.live.LiveChatFansCardLayout;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelNewLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutLiveChatItemBinding implements ViewBinding {
  /**
   * The layout root. It is kept private and exposed only through getRoot, the single method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Each public final field is set once in the constructor and read directly by callers. Its name
   * matches the layout id that bind looks up for it.
   */
  @NonNull
  public final ImageView ivHostTag;

  @NonNull
  public final ImageView ivImageBubbleLeft;

  @NonNull
  public final ImageView ivImageBubbleRight;

  @NonNull
  public final ImageView ivMultiPk;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivWebpBubbleLeft;

  @NonNull
  public final ImageView ivWebpBubbleRight;

  @NonNull
  public final LiveChatFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llViewRoot;

  @NonNull
  public final ControlTextView tvMultiPk;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView txtText;

  @NonNull
  public final GuardianIcoView viewGuardian;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelNewLayout viewLevel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewMultiPk;

  /**
   * viewRoot is a ConstraintLayout found below the root, not the root itself. getRoot returns the
   * FlexboxLayout, not this view.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * references are stored as given, without further checks.
   */
  private LayoutLiveChatItemBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView ivHostTag,
      @NonNull ImageView ivImageBubbleLeft, @NonNull ImageView ivImageBubbleRight,
      @NonNull ImageView ivMultiPk, @NonNull ImageView ivVipLevel,
      @NonNull ImageView ivWebpBubbleLeft, @NonNull ImageView ivWebpBubbleRight,
      @NonNull LiveChatFansCardLayout liveFansCardLayout, @NonNull LinearLayout llViewRoot,
      @NonNull ControlTextView tvMultiPk, @NonNull ControlTextView tvTranslateText,
      @NonNull ControlTextView txtText, @NonNull GuardianIcoView viewGuardian,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelNewLayout viewLevel, @NonNull View viewLine,
      @NonNull LinearLayout viewMultiPk, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivHostTag = ivHostTag;
    this.ivImageBubbleLeft = ivImageBubbleLeft;
    this.ivImageBubbleRight = ivImageBubbleRight;
    this.ivMultiPk = ivMultiPk;
    this.ivVipLevel = ivVipLevel;
    this.ivWebpBubbleLeft = ivWebpBubbleLeft;
    this.ivWebpBubbleRight = ivWebpBubbleRight;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llViewRoot = llViewRoot;
    this.tvMultiPk = tvMultiPk;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewGuardian = viewGuardian;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewMultiPk = viewMultiPk;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the same view that bind received, typed as the FlexboxLayout it was cast to.
   */
  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no container layout params for the root, and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutLiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent. The parent is still passed so that the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.layout_live_chat_item, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Children are found with ViewBindings.findChildViewById, which searches below rootView but not
   * rootView itself and returns null when no view has the id. Each cast throws ClassCastException
   * if the view found has a different class.
   */
  @NonNull
  public static LayoutLiveChatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // The labeled block gives every failed lookup a single exit: break missingId skips the return
    // and falls through to the throw. For example, if viewGuardian is absent, the lookups stop
    // there and the message names viewGuardian, even if later views are missing as well.
    missingId: {
      id = R.id.ivHostTag;
      ImageView ivHostTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHostTag == null) {
        break missingId;
      }

      id = R.id.ivImageBubbleLeft;
      ImageView ivImageBubbleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivImageBubbleRight;
      ImageView ivImageBubbleRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageBubbleRight == null) {
        break missingId;
      }

      id = R.id.ivMultiPk;
      ImageView ivMultiPk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMultiPk == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivWebpBubbleLeft;
      ImageView ivWebpBubbleLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebpBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ivWebpBubbleRight;
      ImageView ivWebpBubbleRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebpBubbleRight == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveChatFansCardLayout liveFansCardLayout = (LiveChatFansCardLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llViewRoot;
      LinearLayout llViewRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llViewRoot == null) {
        break missingId;
      }

      id = R.id.tvMultiPk;
      ControlTextView tvMultiPk = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiPk == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = (GuardianIcoView) ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = (LiveIcoLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelNewLayout viewLevel = (LiveLevelNewLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as a plain View, so no cast is made and a view of any class with this id
      // is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMultiPk;
      LinearLayout viewMultiPk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMultiPk == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if the
      // layout's root is not a FlexboxLayout.
      return new LayoutLiveChatItemBinding((FlexboxLayout) rootView, ivHostTag, ivImageBubbleLeft,
          ivImageBubbleRight, ivMultiPk, ivVipLevel, ivWebpBubbleLeft, ivWebpBubbleRight,
          liveFansCardLayout, llViewRoot, tvMultiPk, tvTranslateText, txtText, viewGuardian, viewIco,
          viewLevel, viewLine, viewMultiPk, viewRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
