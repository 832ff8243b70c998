/*
 * Wraps one inflated dialog layout and exposes its sixteen child views as final fields, so callers
 * reach them without repeated lookups. Callers either call inflate, which builds the view tree
 * from the dialog_live_audio_push_action layout and hands it to bind, or call bind directly on a
 * tree they already hold. bind checks every required child before the private constructor runs, so
 * a returned binding never holds a null field. A missing child ends in a NullPointerException that
 * names that child's resource, and a found child whose class does not fit its cast ends in a
 * ClassCastException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveAudioPushActionBinding implements ViewBinding {
  /**
   * The top of the bound tree; getRoot returns it, and bind reaches the constructor only after
   * casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivTaskUi;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final LinearLayout viewAdmin;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  /**
   * Kept as a plain View with no cast in bind, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View viewEmptyTask;

  @NonNull
  public final LinearLayout viewLuckyNum;

  @NonNull
  public final LinearLayout viewMute;

  @NonNull
  public final LinearLayout viewTask;

  @NonNull
  public final LinearLayout viewWelcome;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogLiveAudioPushActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdmin,
      @NonNull ImageView ivCharmExchange, @NonNull ImageView ivChatMessage,
      @NonNull ImageView ivMute, @NonNull ImageView ivTaskUi, @NonNull ImageView ivWelcome,
      @NonNull TextView tvChatNum, @NonNull ControlTextView tvMute,
      @NonNull LinearLayout viewAdmin, @NonNull LinearLayout viewCharmExchange,
      @NonNull LinearLayout viewChatMessage, @NonNull View viewEmptyTask,
      @NonNull LinearLayout viewLuckyNum, @NonNull LinearLayout viewMute,
      @NonNull LinearLayout viewTask, @NonNull LinearLayout viewWelcome) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivCharmExchange = ivCharmExchange;
    this.ivChatMessage = ivChatMessage;
    this.ivMute = ivMute;
    this.ivTaskUi = ivTaskUi;
    this.ivWelcome = ivWelcome;
    this.tvChatNum = tvChatNum;
    this.tvMute = tvMute;
    this.viewAdmin = viewAdmin;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewEmptyTask = viewEmptyTask;
    this.viewLuckyNum = viewLuckyNum;
    this.viewMute = viewMute;
    this.viewTask = viewTask;
    this.viewWelcome = viewWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for that
    // container; attaching is always done by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.dialog_live_audio_push_action, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudioPushActionBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // Any break jumps past the return straight to the throw below, with id still set to the
    // resource being sought. For example, if ivAdmin is found but ivCharmExchange and ivMute are
    // both absent, the block is left at the ivCharmExchange check, that name is reported, and
    // ivMute is never examined.
    missingId: {
      id = R.id.ivAdmin;
      // The cast throws ClassCastException if a view with this id exists but is not an ImageView;
      // only absence leads to the break.
      ImageView ivAdmin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivCharmExchange;
      ImageView ivCharmExchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharmExchange == null) {
        break missingId;
      }

      id = R.id.ivChatMessage;
      ImageView ivChatMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivTaskUi;
      ImageView ivTaskUi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTaskUi == null) {
        break missingId;
      }

      id = R.id.ivWelcome;
      ImageView ivWelcome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tvChatNum;
      TextView tvChatNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.tvMute;
      ControlTextView tvMute = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.viewAdmin;
      LinearLayout viewAdmin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
        break missingId;
      }

      id = R.id.viewCharmExchange;
      LinearLayout viewCharmExchange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCharmExchange == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewEmptyTask;
      // Only the null check applies here, since the field type is View.
      View viewEmptyTask = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTask == null) {
        break missingId;
      }

      id = R.id.viewLuckyNum;
      LinearLayout viewLuckyNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNum == null) {
        break missingId;
      }

      id = R.id.viewMute;
      LinearLayout viewMute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.viewTask;
      LinearLayout viewTask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      id = R.id.viewWelcome;
      LinearLayout viewWelcome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWelcome == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast to LinearLayout throws if the
      // layout's root is of another class.
      return new DialogLiveAudioPushActionBinding((LinearLayout) rootView, ivAdmin, ivCharmExchange,
          ivChatMessage, ivMute, ivTaskUi, ivWelcome, tvChatNum, tvMute, viewAdmin,
          viewCharmExchange, viewChatMessage, viewEmptyTask, viewLuckyNum, viewMute, viewTask,
          viewWelcome);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at binding time rather than later at the first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
