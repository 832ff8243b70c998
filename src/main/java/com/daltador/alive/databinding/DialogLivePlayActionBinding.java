/*
 * Binds the dialog_live_play_action layout: a LinearLayout root with eighteen views under it, held
 * as typed final fields. Both inflate overloads inflate the resource and pass the root to bind,
 * which is also the entry point for a tree inflated elsewhere. bind checks the ids in a fixed
 * order and constructs the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first absent resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Every field refers to the view inside the bound tree, not a copy, and none is null once the
 * binding exists.
 */
public final class DialogLivePlayActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCharmExchange;

  @NonNull
  public final ImageView ivGiftRate;

  @NonNull
  public final ImageView ivShareUi;

  @NonNull
  public final ImageView ivSimpleUi;

  @NonNull
  public final LinearLayout llPack;

  @NonNull
  public final RecyclerView recyclerViewActive;

  @NonNull
  public final TextView tvChatNum;

  @NonNull
  public final LinearLayout viewCharmExchange;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewGiftRate;

  @NonNull
  public final LinearLayout viewGuardian;

  @NonNull
  public final LinearLayout viewNoble;

  @NonNull
  public final LinearLayout viewShareUi;

  /**
   * Declared as plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View viewSimpleEmpty;

  @NonNull
  public final LinearLayout viewSimpleUi;

  @NonNull
  public final LinearLayout viewSimpleUiFirst;

  /**
   * Private; bind is its only caller and passes each view after checking it for null.
   */
  private DialogLivePlayActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCharmExchange, @NonNull ImageView ivGiftRate,
      @NonNull ImageView ivShareUi, @NonNull ImageView ivSimpleUi, @NonNull LinearLayout llPack,
      @NonNull RecyclerView recyclerViewActive, @NonNull TextView tvChatNum,
      @NonNull LinearLayout viewCharmExchange, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewGiftRate, @NonNull LinearLayout viewGuardian,
      @NonNull LinearLayout viewNoble, @NonNull LinearLayout viewShareUi,
      @NonNull View viewSimpleEmpty, @NonNull LinearLayout viewSimpleUi,
      @NonNull LinearLayout viewSimpleUiFirst) {
    this.rootView = rootView;
    this.ivCharmExchange = ivCharmExchange;
    this.ivGiftRate = ivGiftRate;
    this.ivShareUi = ivShareUi;
    this.ivSimpleUi = ivSimpleUi;
    this.llPack = llPack;
    this.recyclerViewActive = recyclerViewActive;
    this.tvChatNum = tvChatNum;
    this.viewCharmExchange = viewCharmExchange;
    this.viewChatMessage = viewChatMessage;
    this.viewContent = viewContent;
    this.viewEvent = viewEvent;
    this.viewGiftRate = viewGiftRate;
    this.viewGuardian = viewGuardian;
    this.viewNoble = viewNoble;
    this.viewShareUi = viewShareUi;
    this.viewSimpleEmpty = viewSimpleEmpty;
    this.viewSimpleUi = viewSimpleUi;
    this.viewSimpleUiFirst = viewSimpleUiFirst;
  }

  /**
   * Returns the root passed to bind; every bound view lies beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's layout_ attributes get no container LayoutParams and the
   * caller must attach the view.
   */
  @NonNull
  public static DialogLivePlayActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attachToRoot false, so LayoutParams are built from it while the return
   * value stays the layout root. Attaching is a separate addView call, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static DialogLivePlayActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_play_action, parent, false);
    // Adding happens before bind, so a missing view is reported after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; any other root type throws ClassCastException at the constructor
   * call, after all child lookups succeed.
   */
  @NonNull
  public static DialogLivePlayActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each break skips the return and falls to the exception code. Example: if viewGuardian is
    // absent, the twelve lookups before it succeed, id stays R.id.viewGuardian, the five lookups
    // after it never run, and the message names that resource.
    missingId: {
      id = R.id.ivCharmExchange;
      // The target type is inferred from the variable, so a view with this id of another type
      // raises ClassCastException here instead of giving null. Each lookup below behaves the same
      // way.
      ImageView ivCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmExchange == null) {
        break missingId;
      }

      id = R.id.ivGiftRate;
      ImageView ivGiftRate = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRate == null) {
        break missingId;
      }

      id = R.id.ivShareUi;
      ImageView ivShareUi = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUi == null) {
        break missingId;
      }

      id = R.id.ivSimpleUi;
      ImageView ivSimpleUi = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleUi == null) {
        break missingId;
      }

      // Uses the snake-case id ll_pack, while the field and constructor parameter carry the
      // camel-case form llPack.
      id = R.id.ll_pack;
      LinearLayout llPack = ViewBindings.findChildViewById(rootView, id);
      if (llPack == null) {
        break missingId;
      }

      id = R.id.recyclerViewActive;
      RecyclerView recyclerViewActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActive == null) {
        break missingId;
      }

      id = R.id.tvChatNum;
      TextView tvChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNum == null) {
        break missingId;
      }

      id = R.id.viewCharmExchange;
      LinearLayout viewCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (viewCharmExchange == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewGiftRate;
      LinearLayout viewGiftRate = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftRate == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      LinearLayout viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      LinearLayout viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewShareUi;
      LinearLayout viewShareUi = ViewBindings.findChildViewById(rootView, id);
      if (viewShareUi == null) {
        break missingId;
      }

      id = R.id.viewSimpleEmpty;
      // Any View type matches here, so this lookup fails only when the id is absent, never on a
      // type mismatch.
      View viewSimpleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleEmpty == null) {
        break missingId;
      }

      id = R.id.viewSimpleUi;
      LinearLayout viewSimpleUi = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleUi == null) {
        break missingId;
      }

      id = R.id.viewSimpleUiFirst;
      LinearLayout viewSimpleUiFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleUiFirst == null) {
        break missingId;
      }

      return new DialogLivePlayActionBinding((LinearLayout) rootView, ivCharmExchange, ivGiftRate,
          ivShareUi, ivSimpleUi, llPack, recyclerViewActive, tvChatNum, viewCharmExchange,
          viewChatMessage, viewContent, viewEvent, viewGiftRate, viewGuardian, viewNoble,
          viewShareUi, viewSimpleEmpty, viewSimpleUi, viewSimpleUiFirst);
    }
    // Only reached through a break; getResourceName converts the held id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
