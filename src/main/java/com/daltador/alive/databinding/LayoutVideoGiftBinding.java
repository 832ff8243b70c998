/*
 * Binds layout_video_gift, whose root FrameLayout is the only view exposed, through getRoot() and
 * again as videoView. bind does no ID lookups; it rejects a null root and casts the rest, so a
 * root of any other class throws ClassCastException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

/** View binding for layout layout_video_gift.xml. */
public final class LayoutVideoGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout videoView;

  private LayoutVideoGiftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root; attaching happens manually
    // just below.
    View root = inflater.inflate(R.layout.layout_video_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoGiftBinding bind(@NonNull View rootView) {
    // Explicit check because a cast of null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout videoView = (FrameLayout) rootView;

    return new LayoutVideoGiftBinding((FrameLayout) rootView, videoView);
  }
}
