/*
 * Binds the fans card layout: a FrameLayout root that is also exposed as flFansCard, plus level
 * and info text views found below it. inflate creates the tree and defers to bind, which returns
 * the holder or throws naming the first missing child's resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChatFansCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is the root, not a looked-up child.
   */
  @NonNull
  public final FrameLayout flFansCard;

  @NonNull
  public final ControlTextView tvInfo;

  @NonNull
  public final ControlTextView tvLevel;

  private LayoutChatFansCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFansCard, @NonNull ControlTextView tvInfo,
      @NonNull ControlTextView tvLevel) {
    this.rootView = rootView;
    this.flFansCard = flFansCard;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatFansCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatFansCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_fans_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatFansCardBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      // The root serves as flFansCard without a lookup, so no id is set for it; the cast throws
      // ClassCastException before any search if the root is not a FrameLayout.
      FrameLayout flFansCard = (FrameLayout) rootView;

      id = R.id.tvInfo;
      ControlTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // tvInfo is checked before tvLevel, so with both missing the message names tvInfo.
      return new LayoutChatFansCardBinding((FrameLayout) rootView, flFansCard, tvInfo, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
