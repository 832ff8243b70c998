/*
 * Binds the fragment_message_worth layout, whose FrameLayout root must contain a
 * ControlSpriteAnimator at R.id.progress and a RecyclerView at R.id.rvMsgList. It uses the same
 * child IDs and lookup order as FragmentMessageSystemBinding but inflates a different layout
 * resource. inflate builds the tree, and bind looks up progress and then rvMsgList. It either
 * constructs the binding or throws for the first ID that is absent.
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

public final class FragmentMessageWorthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMessageWorthBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageWorthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageWorthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_worth, parent, false);
    // The inflation above used attachToRoot false, so this is the only attach, and parent must be
    // non-null when it runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageWorthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      return new FragmentMessageWorthBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    // id still holds whichever lookup failed, e.g. R.id.rvMsgList when progress exists but the
    // list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
