/*
 * Binds a layout whose top view is a FrameLayout to its single required child, an
 * ImageWithTextView, through inflate or bind. bind throws, naming the ID, if that child is
 * missing; otherwise it wraps the root and the child.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutClubStreamerRecordListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt5;

  private LayoutClubStreamerRecordListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgTxt5) {
    this.rootView = rootView;
    this.imgTxt5 = imgTxt5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's root and not the parent. A
    // null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.layout_club_streamer_record_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubStreamerRecordListEmptyBinding bind(@NonNull View rootView) {
    // id holds the looked-up view ID, which is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imgTxt5;
      // This is a null result when the ID is absent, and a ClassCastException if the view found is
      // not an ImageWithTextView.
      ImageWithTextView imgTxt5 = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a FrameLayout.
      return new LayoutClubStreamerRecordListEmptyBinding((FrameLayout) rootView, imgTxt5);
    }
    // The message carries the resource name, for example "<package>:id/imgTxt5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
