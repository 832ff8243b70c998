/*
 * Holds typed references to layout_live_noble_danmu_broadcast_item: a FrameLayout root, a required
 * ConstraintLayout descendant viewRoot, and seven more required views, three of them app layout
 * classes (LiveIcoLayout, LiveLevelLayout, MedalIcoLayout). Both inflate overloads and direct
 * callers reach bind, which resolves the eight descendants in a fixed order and builds the binding
 * only when all are present. Unlike LayoutLiveMultiPkMainItemBinding, viewRoot here is found by ID
 * below the root, so it and getRoot return different views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutLiveNobleDanmuBroadcastItemBinding implements ViewBinding {
  /**
   * The FrameLayout passed by bind; distinct from viewRoot, which is one of its descendants.
   */
  private final FrameLayout rootView;

  public final ImageView ivLabel;

  public final ControlTextView tvTranslateText;

  public final ControlTextView txtText;

  public final LiveIcoLayout viewIco;

  public final LiveLevelLayout viewLevel;

  public final View viewLine;

  public final MedalIcoLayout viewMedalIco;

  public final ConstraintLayout viewRoot;

  private LayoutLiveNobleDanmuBroadcastItemBinding(FrameLayout rootView, ImageView ivLabel,
      ControlTextView tvTranslateText, ControlTextView txtText, LiveIcoLayout viewIco,
      LiveLevelLayout viewLevel, View viewLine, MedalIcoLayout viewMedalIco,
      ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewMedalIco = viewMedalIco;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes LayoutParams; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_noble_danmu_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.viewIco;
      // The generic lookup casts to LiveIcoLayout; a view with this ID of another class throws
      // ClassCastException, not the missing-ID error below.
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // viewRoot is searched for like any child and is last in order; if only it is missing, all
      // seven earlier lookups have run and the message names viewRoot.
      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup, so a root of another type fails here with
      // ClassCastException.
      return new LayoutLiveNobleDanmuBroadcastItemBinding((FrameLayout) rootView, ivLabel,
          tvTranslateText, txtText, viewIco, viewLevel, viewLine, viewMedalIco, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
