/*
 * Binds the interaction message layout, built like the activity and club message bindings: a
 * FrameLayout root, a ControlSpriteAnimator under progress and a RecyclerView under rvMsgList.
 * Inflation passes the root to bind. bind resolves both views in order and throws with the name of
 * the first absent id.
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

public final class FragmentMessageInteractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a ControlSpriteAnimator, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMessageInteractBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is the explicit
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageInteractBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first failed lookup exits the labeled block; the code after it runs only on
    // failure, since success returns from inside.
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

      // Returns an immutable binding whose two views and root stay fixed for its lifetime.
      return new FragmentMessageInteractBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    // E.g. a layout lacking rvMsgList reaches here with id equal to R.id.rvMsgList, and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
