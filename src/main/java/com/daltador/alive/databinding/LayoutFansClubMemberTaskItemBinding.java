/*
 * Gives typed access to the layout_fans_club_member_task_item row, a ConstraintLayout holding an
 * icon, title, info text, current and target value texts, and an empty view. inflate builds the
 * tree and passes its root to bind. bind requires all six children, checked in field order, and
 * throws a NullPointerException naming the first one not found.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class LayoutFansClubMemberTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.viewEmpty binds without a cast failure.
   */
  @NonNull
  public final View viewEmpty;

  private LayoutFansClubMemberTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCurrentValue, @NonNull TextView tvInfo,
      @NonNull TextView tvTargetValue, @NonNull TextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCurrentValue = tvCurrentValue;
    this.tvInfo = tvInfo;
    this.tvTargetValue = tvTargetValue;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at inflation. The addView below requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fans_club_member_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubMemberTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed check wins. If ivIcon is found but tvCurrentValue is absent, id stays
    // R.id.tvCurrentValue and the message ends with id/tvCurrentValue.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      // The four text lookups cast to TextView on assignment, so a view of another class under one
      // of these ids throws ClassCastException.
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all six children
      // were found.
      return new LayoutFansClubMemberTaskItemBinding((ConstraintLayout) rootView, ivIcon,
          tvCurrentValue, tvInfo, tvTargetValue, tvTitle, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
