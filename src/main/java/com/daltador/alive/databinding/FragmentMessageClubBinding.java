/*
 * Binds the club message layout, which has the same shape as the other message lists: a
 * FrameLayout root, a ControlSpriteAnimator under progress and a RecyclerView under rvMsgList.
 * bind checks these two ids in order. It either returns a complete binding or throws with the name
 * of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public final class FragmentMessageClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMessageClubBinding(@NonNull FrameLayout rootView,
      @NonNull ControlSpriteAnimator progress, @NonNull RecyclerView rvMsgList) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvMsgList = rvMsgList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller decides where and how the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater size the root from parent's layout params;
    // the root is added only in the step below.
    View root = inflater.inflate(R.layout.fragment_message_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageClubBinding bind(@NonNull View rootView) {
    int id;
    // progress is looked up first, so when both views are absent only progress appears in the
    // message.
    missingId: {
      id = R.id.progress;
      ControlSpriteAnimator progress = (ControlSpriteAnimator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMsgList;
      RecyclerView rvMsgList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      // Both lookups succeeded, so the result holds non-null references for its whole lifetime.
      return new FragmentMessageClubBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    // Builds the message from the id left over when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
