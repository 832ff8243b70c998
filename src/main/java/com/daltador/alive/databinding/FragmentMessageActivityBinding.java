/*
 * Binds the activity message list layout, exposing a sprite-animated progress control and the
 * message RecyclerView over a FrameLayout root. Both inflate overloads lead into bind. bind finds
 * progress first, then rvMsgList, and throws naming whichever id is absent first.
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

public final class FragmentMessageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the app's ControlSpriteAnimator type, so the view found under this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final ControlSpriteAnimator progress;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMessageActivityBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id at the value that failed; e.g. with progress present and
    // rvMsgList absent, the message reports rvMsgList.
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

      // Reached only when both views exist, so no field of the result is null.
      return new FragmentMessageActivityBinding((FrameLayout) rootView, progress, rvMsgList);
    }
    // getResourceName gives the full name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
