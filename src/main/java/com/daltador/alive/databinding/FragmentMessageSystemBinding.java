/*
 * Binds the fragment_message_system layout: a FrameLayout root holding a ControlSpriteAnimator
 * under R.id.progress and a RecyclerView under R.id.rvMsgList. Both inflate overloads go through
 * bind. bind checks progress before rvMsgList and throws on the first one that is absent, so the
 * exception names at most one ID. The resulting fields stay fixed for the life of the binding.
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

public final class FragmentMessageSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ControlSpriteAnimator; findChildViewById returns a type inferred from the variable,
   * so a view of another class at this ID fails with ClassCastException in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMessageSystemBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSystemBinding bind(@NonNull View rootView) {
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

      // Both children were found by this point, so the constructor only receives non-null views;
      // the cast requires a FrameLayout root.
      return new FragmentMessageSystemBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
