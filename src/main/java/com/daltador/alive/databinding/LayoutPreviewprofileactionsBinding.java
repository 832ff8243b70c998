/*
 * Binds the profile preview action bar: chat and play images, plus favorite and follow controls
 * that each combine an image, a RelativeLayout container and a ProgressBar. inflate turns the
 * layout resource into views and calls bind, which checks eight IDs in sequence and builds the
 * binding only after every one resolves. A missing ID stops the search at once and is reported by
 * resource name in a NullPointerException, so later IDs go unchecked. The fields are final and set
 * only by the private constructor, so a binding never changes which views it refers to.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPreviewprofileactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final RelativeLayout btnFavoriteRoot;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final RelativeLayout btnFollowRoot;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ProgressBar progressFavorite;

  @NonNull
  public final ProgressBar progressFollow;

  private LayoutPreviewprofileactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChat, @NonNull ImageView btnFavorite,
      @NonNull RelativeLayout btnFavoriteRoot, @NonNull ImageView btnFollow,
      @NonNull RelativeLayout btnFollowRoot, @NonNull ImageView btnPlay,
      @NonNull ProgressBar progressFavorite, @NonNull ProgressBar progressFollow) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFavorite = btnFavorite;
    this.btnFavoriteRoot = btnFavoriteRoot;
    this.btnFollow = btnFollow;
    this.btnFollowRoot = btnFollowRoot;
    this.btnPlay = btnPlay;
    this.progressFavorite = progressFavorite;
    this.progressFollow = progressFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, stored once at construction.
    return rootView;
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent give the root its layout
    // parameters, and the flag below decides attachment, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_previewprofileactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewprofileactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The eight lookups run in field order; with btnFollow absent, for example, the chat and
      // both favorite views are found first, id holds the btnFollow ID at the break, and the
      // follow root, play and progress IDs are never checked.
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFavoriteRoot;
      RelativeLayout btnFavoriteRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteRoot == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnFollowRoot;
      RelativeLayout btnFollowRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRoot == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.progressFavorite;
      ProgressBar progressFavorite = ViewBindings.findChildViewById(rootView, id);
      if (progressFavorite == null) {
        break missingId;
      }

      id = R.id.progressFollow;
      ProgressBar progressFollow = ViewBindings.findChildViewById(rootView, id);
      if (progressFollow == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a layout that has all eight children but a
      // different root type throws ClassCastException here.
      return new LayoutPreviewprofileactionsBinding((LinearLayout) rootView, btnChat, btnFavorite,
          btnFavoriteRoot, btnFollow, btnFollowRoot, btnPlay, progressFavorite, progressFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
