/*
 * Binds the dialog_live_mic_action layout. It inflates or receives a view tree whose root is a
 * LinearLayout and exposes eighteen views inside it as typed final fields, so callers need no
 * further id lookups. Both inflate overloads end in bind, which is also the entry point for a tree
 * inflated elsewhere. bind looks up each id in a fixed order and constructs the binding only when
 * every one is found. Otherwise the first absent id stops the search and is reported by resource
 * name in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

/**
 * Each field refers to the live view inside the bound tree, not a copy, so changes made through a
 * field act on the tree itself. Every field is final and non-null once the binding exists.
 */
public final class DialogLiveMicActionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is LinearLayout because bind casts the root
   * to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivBeautyUi;

  @NonNull
  public final ImageView ivContribution;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ControlTextView tvContribution;

  @NonNull
  public final ControlTextView tvMute;

  @NonNull
  public final ControlTextView tvNickName;

  @NonNull
  public final ControlTextView tvVideo;

  @NonNull
  public final LinearLayout viewBeauty;

  @NonNull
  public final LinearLayout viewCamera;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewContribution;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewMute;

  private DialogLiveMicActionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivBeautyUi,
      @NonNull ImageView ivContribution, @NonNull ImageView ivFollow, @NonNull ImageView ivMute,
      @NonNull ImageView ivStop, @NonNull ImageView ivVideo, @NonNull LinearLayout llAction,
      @NonNull ControlTextView tvContribution, @NonNull ControlTextView tvMute,
      @NonNull ControlTextView tvNickName, @NonNull ControlTextView tvVideo,
      @NonNull LinearLayout viewBeauty, @NonNull LinearLayout viewCamera,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewContribution,
      @NonNull LinearLayout viewEvent, @NonNull LinearLayout viewMute) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivBeautyUi = ivBeautyUi;
    this.ivContribution = ivContribution;
    this.ivFollow = ivFollow;
    this.ivMute = ivMute;
    this.ivStop = ivStop;
    this.ivVideo = ivVideo;
    this.llAction = llAction;
    this.tvContribution = tvContribution;
    this.tvMute = tvMute;
    this.tvNickName = tvNickName;
    this.tvVideo = tvVideo;
    this.viewBeauty = viewBeauty;
    this.viewCamera = viewCamera;
    this.viewContent = viewContent;
    this.viewContribution = viewContribution;
    this.viewEvent = viewEvent;
    this.viewMute = viewMute;
  }

  /**
   * Returns the view that bind received; all eighteen bound views lie in the tree under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogLiveMicActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams from the parent's type.
   * attachToRoot stays false, so the call returns the layout's own root instead of parent. When
   * attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static DialogLiveMicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_mic_action, parent, false);
    // The root is added to parent before bind runs, so if a view is missing the exception is
    // thrown with the tree already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from either inflate overload or from any other inflation, provided its root is
   * a LinearLayout. Another root type fails with ClassCastException at the constructor call, after
   * all lookups pass.
   */
  @NonNull
  public static DialogLiveMicActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each break leaves the block and skips the return, so reaching the return means all eighteen
    // lookups found a view. Example: if ivMute is absent, the four lookups before it succeed, id
    // stays R.id.ivMute, the thirteen after it never run, and the message names the ivMute
    // resource.
    missingId: {
      id = R.id.avatarFrameView;
      // The type argument is inferred from the variable, so a view with this id that is not an
      // AvatarFrameView raises ClassCastException here instead of yielding null. Each lookup below
      // behaves the same way.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivBeautyUi;
      ImageView ivBeautyUi = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyUi == null) {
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

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      id = R.id.tvVideo;
      ControlTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewBeauty;
      LinearLayout viewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (viewBeauty == null) {
        break missingId;
      }

      id = R.id.viewCamera;
      LinearLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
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

      return new DialogLiveMicActionBinding((LinearLayout) rootView, avatarFrameView, ivBeautyUi,
          ivContribution, ivFollow, ivMute, ivStop, ivVideo, llAction, tvContribution, tvMute,
          tvNickName, tvVideo, viewBeauty, viewCamera, viewContent, viewContribution, viewEvent,
          viewMute);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller ever receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
