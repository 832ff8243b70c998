/*
 * Binds the dialog_audio_action layout to its LinearLayout root and twelve children: an
 * AvatarFrameView, four ImageView items, three ControlTextView items and four nested LinearLayout
 * containers. Both inflate overloads build the view and end in bind. bind makes twelve lookups in
 * field order and builds the instance only if every one succeeds. Because the first miss ends the
 * sequence, later views are not looked up at all when an earlier one is absent.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class DialogAudioActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only custom avatar view here, and the first one looked up, so if it is missing no other
   * lookup runs.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivContribution;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStop;

  /**
   * One of four LinearLayout children; each is found below rootView and is therefore distinct from
   * the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ControlTextView tvContribution;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final ControlTextView tvNickName;

  /**
   * Together with viewEvent and viewMute, this is checked after the text views, so the last three
   * lookups in bind cover these containers.
   */
  @NonNull
  public final LinearLayout viewContribution;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewMute;

  private DialogAudioActionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivContribution,
      @NonNull ImageView ivFollow, @NonNull ImageView ivMute, @NonNull ImageView ivStop,
      @NonNull LinearLayout llAction, @NonNull ControlTextView tvContribution,
      @NonNull ControlTextView tvMute, @NonNull ControlTextView tvNickName,
      @NonNull LinearLayout viewContribution, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewMute) {
    // The constructor only stores references; every argument has already been checked for null in
    // bind.
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivContribution = ivContribution;
    this.ivFollow = ivFollow;
    this.ivMute = ivMute;
    this.ivStop = ivStop;
    this.llAction = llAction;
    this.tvContribution = tvContribution;
    this.tvMute = tvMute;
    this.tvNickName = tvNickName;
    this.viewContribution = viewContribution;
    this.viewEvent = viewEvent;
    this.viewMute = viewMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the view detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true would return parent, and bind would then
    // look for the twelve children under the wrong view.
    View root = inflater.inflate(R.layout.dialog_audio_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so breaking out reports the ID that just failed. The
    // sequence has twelve steps: if ivMute (fourth) and viewMute (twelfth) are both absent, the
    // error names ivMute and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivContribution;
      ImageView ivContribution = ViewBindings.findChildViewById(rootView, id);
      if (ivContribution == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      ControlTextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      ControlTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewContribution;
      LinearLayout viewContribution = ViewBindings.findChildViewById(rootView, id);
      if (viewContribution == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewMute;
      LinearLayout viewMute = ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      // Reached only after all twelve lookups are non-null. The cast requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new DialogAudioActionBinding((LinearLayout) rootView, avatarFrameView, ivContribution,
          ivFollow, ivMute, ivStop, llAction, tvContribution, tvMute, tvNickName, viewContribution,
          viewEvent, viewMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
