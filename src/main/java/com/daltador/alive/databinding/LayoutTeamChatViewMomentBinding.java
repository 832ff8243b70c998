/*
 * Gives typed, non-null handles to the views of the layout_team_chat_view_moment layout, whose
 * root is a FrameLayout holding a cover image, two text views and a play image. bind looks up four
 * children by id but takes viewContent from the root itself. As a result, viewContent and
 * getRoot() return the same object, and viewContent can never be reported missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamChatViewMomentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Same object as rootView; it is set from the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final ImageView viewPlay;

  private LayoutTeamChatViewMomentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvTitle,
      @NonNull FrameLayout viewContent, @NonNull ImageView viewPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDateline = tvDateline;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChatViewMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The addView below does the attaching, never the inflater. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutTeamChatViewMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_chat_view_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivCover, tvDateline, tvTitle, then viewPlay; the first null ends the search and is the
   * id reported.
   */
  @NonNull
  public static LayoutTeamChatViewMomentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // There is no lookup and no null check, because the root is the content frame. This step can
      // fail only with ClassCastException if the root is not a FrameLayout.
      FrameLayout viewContent = (FrameLayout) rootView;

      id = R.id.viewPlay;
      ImageView viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as viewContent.
      return new LayoutTeamChatViewMomentBinding((FrameLayout) rootView, ivCover, tvDateline, tvTitle,
          viewContent, viewPlay);
    }
    // Gives a name like "com.daltador.alive:id/viewPlay" instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
