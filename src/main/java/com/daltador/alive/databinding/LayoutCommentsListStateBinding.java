/*
 * Holds direct references to the views of the layout_comments_list_state layout so callers reach
 * them without repeated lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and hand it to bind, or they call bind directly on a tree that already
 * exists. bind looks up each required child by id and wraps the included moreComments view in its
 * own binding. It throws if any child is absent, so every public field is set once the constructor
 * runs.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutCommentsListStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutMomentsBtnloadmoreBinding moreComments;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final RelativeLayout txtInfoLayout;

  private LayoutCommentsListStateBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull LayoutMomentsBtnloadmoreBinding moreComments,
      @NonNull HPControlSpriteAnimator progress, @NonNull RelativeLayout progressLayout,
      @NonNull TextView txtInfo, @NonNull RelativeLayout txtInfoLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreComments = moreComments;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.txtInfo = txtInfo;
    this.txtInfoLayout = txtInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params for the root, and
    // attaching is left to the next step. With attachToParent true and a null parent, the call
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_comments_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsListStateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreComments;
      View moreComments = ViewBindings.findChildViewById(rootView, id);
      if (moreComments == null) {
        break missingId;
      }
      // Binding the include here means that a child missing inside it throws from the nested bind
      // before progress or any later id is checked.
      LayoutMomentsBtnloadmoreBinding binding_moreComments = LayoutMomentsBtnloadmoreBinding.bind(moreComments);

      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfoLayout;
      RelativeLayout txtInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout, and any other root type ends
      // in a ClassCastException.
      return new LayoutCommentsListStateBinding((FrameLayout) rootView, divider, binding_moreComments,
          progress, progressLayout, txtInfo, txtInfoLayout);
    }
    // This is reached only through a break, so id still holds the last id tried. For example, if
    // divider and moreComments are found but progress is not, the message names the progress
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
