/*
 * Binds the layout_audio_chat_panel_item layout, rooted in a FrameLayout, to typed fields for
 * fifteen child views found by ID, plus viewRoot, which is the root itself. Both inflate overloads
 * end in bind. bind checks the children in field order and stops at the first one missing.
 * Otherwise it builds the binding through the private constructor, so callers get every view
 * without further lookups.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAudioChatPanelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flHostTag;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameLayout flMute;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCreditIcon;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvIndex;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final CardView viewAvatarContainer;

  /**
   * viewRoot refers to the same FrameLayout as rootView. It is the only public field whose view
   * bind takes from the root rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Takes the root and all sixteen views in the order bind resolves them. The rootView and
   * viewRoot arguments are the same object.
   */
  private LayoutAudioChatPanelItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull FrameLayout flEmpty, @NonNull FrameLayout flHostTag,
      @NonNull FrameLayout flLock, @NonNull FrameLayout flMute, @NonNull ImageView ivAudioAnim,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCreditIcon, @NonNull ImageView ivShadow,
      @NonNull LinearLayout llCredit, @NonNull ControlTextView tvCredit,
      @NonNull ControlTextView tvIndex, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvNickname, @NonNull CardView viewAvatarContainer,
      @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flEmpty = flEmpty;
    this.flHostTag = flHostTag;
    this.flLock = flLock;
    this.flMute = flMute;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.ivCreditIcon = ivCreditIcon;
    this.ivShadow = ivShadow;
    this.llCredit = llCredit;
    this.tvCredit = tvCredit;
    this.tvIndex = tvIndex;
    this.tvJoin = tvJoin;
    this.tvNickname = tvNickname;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false so the returned
    // view is the FrameLayout root that bind expects. It is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_chat_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioChatPanelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Each of the fifteen lookups sets id before searching, so whichever null check breaks out, id
    // names exactly that view. For example, if flLock is absent after flEmpty and flHostTag were
    // found, the message names flLock.
    missingId: {
      id = R.id.clRoot;
      LinearLayout clRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flEmpty;
      FrameLayout flEmpty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.flHostTag;
      FrameLayout flHostTag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHostTag == null) {
        break missingId;
      }

      id = R.id.flLock;
      FrameLayout flLock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.flMute;
      FrameLayout flMute = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMute == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCreditIcon;
      ImageView ivCreditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreditIcon == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llCredit;
      LinearLayout llCredit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ControlTextView tvIndex = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      // viewAvatarContainer is the last required child checked. Passing this check means all
      // fifteen lookups returned a view.
      CardView viewAvatarContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      // The root is not searched by ID: viewRoot is the root cast to FrameLayout, so it cannot be
      // missing and adds no failure case.
      FrameLayout viewRoot = (FrameLayout) rootView;

      // rootView and viewRoot receive the same object. A root that is not a FrameLayout has
      // already thrown ClassCastException at the cast above, before this call.
      return new LayoutAudioChatPanelItemBinding((FrameLayout) rootView, clRoot, flEmpty, flHostTag,
          flLock, flMute, ivAudioAnim, ivAvatar, ivCreditIcon, ivShadow, llCredit, tvCredit,
          tvIndex, tvJoin, tvNickname, viewAvatarContainer, viewRoot);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
