/*
 * Binds the avatar and five text views of layout_live_streaming_item to final fields under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each required id
 * in order, throws on the first absent one, and only then creates the instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveStreamingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so the layout must use that class under ivAvatar; a plain
   * ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCharisma;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvUserName;

  private LayoutLiveStreamingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCharisma,
      @NonNull TextView tvCumulativeCharmTitle, @NonNull TextView tvDays,
      @NonNull TextView tvLiveTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCharisma = tvCharisma;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvDays = tvDays;
    this.tvLiveTime = tvLiveTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_live_streaming_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStreamingItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the first in this sequence
      // is the one reported.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCharisma;
      TextView tvCharisma = ViewBindings.findChildViewById(rootView, id);
      if (tvCharisma == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutLiveStreamingItemBinding((LinearLayout) rootView, ivAvatar, tvCharisma,
          tvCumulativeCharmTitle, tvDays, tvLiveTime, tvUserName);
    }
    // Example: if tvDays is missing, id holds R.id.tvDays and the thrown message ends with its
    // full resource name, although tvLiveTime and tvUserName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
