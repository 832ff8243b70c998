/*
 * Collects the five children of the dialog_join_video_chat layout under its FrameLayout root:
 * three LinearLayouts, an ImageView and a TextView. inflate builds the tree and hands it to bind.
 * Only bind calls the private constructor, after finding flVideoJoin, flVoiceJoin, ivClose,
 * llButton and tvTipInfo in that order.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class DialogJoinVideoChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flVideoJoin;

  @NonNull
  public final LinearLayout flVoiceJoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Stores what bind found. All six references are final, so a binding keeps pointing at the same
   * views for its lifetime.
   */
  private DialogJoinVideoChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flVideoJoin, @NonNull LinearLayout flVoiceJoin,
      @NonNull ImageView ivClose, @NonNull LinearLayout llButton, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.flVideoJoin = flVideoJoin;
    this.flVoiceJoin = flVoiceJoin;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.tvTipInfo = tvTipInfo;
  }

  /**
   * Returns the FrameLayout root that the five bound children were found under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true so that bind always receives the inflated
    // root itself. With attach set, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_join_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinVideoChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides the error: with llButton and tvTipInfo both absent, id
      // still holds llButton at the break.
      id = R.id.flVideoJoin;
      LinearLayout flVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVideoJoin == null) {
        break missingId;
      }

      id = R.id.flVoiceJoin;
      LinearLayout flVoiceJoin = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceJoin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      return new DialogJoinVideoChatBinding((FrameLayout) rootView, flVideoJoin, flVoiceJoin,
          ivClose, llButton, tvTipInfo);
    }
    // The name comes from the same Resources as the view, giving text that ends in id/flVoiceJoin
    // or a similar entry in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
