/*
 * Binds the layout_seat_item layout: a FrameLayout root holding flAvatar, an animation ImageView,
 * a CircleImageView avatar and the llSeat LinearLayout. Both inflate overloads build the tree and
 * call bind. bind looks up the four children by id in a fixed order and hands them to the private
 * constructor. A missing child ends bind with NullPointerException naming that id, so no partial
 * binding is returned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSeatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flAvatar is a FrameLayout found by id below the root; it is a different view from the root
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llSeat;

  private LayoutSeatItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivAudioAnim, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llSeat) {
    // The constructor stores the references as given. bind is its only caller and passes only
    // views it has already found.
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAvatar = ivAvatar;
    this.llSeat = llSeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The inflater returns the root itself, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is flAvatar, ivAudioAnim, ivAvatar, llSeat. If ivAudioAnim and llSeat are both
    // missing, only ivAudioAnim is reported, because the block exits at the first null.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.ivAudioAnim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llSeat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSeatItemBinding((FrameLayout) rootView, flAvatar, ivAudioAnim, ivAvatar,
          llSeat);
    }
    // This line is reached only through a break. The id becomes its package:id/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
