/*
 * Binds the views of the video chat item layout to typed final fields: two text views, a line view
 * and an inner ConstraintLayout. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves the four children by id in order and either constructs the binding
 * or throws naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVideoChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView txtText;

  /**
   * This field is typed as a plain View, so the layout may declare any view class for this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * This is an inner container found by id, separate from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutVideoChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTranslateText, @NonNull ControlTextView txtText,
      @NonNull View viewLine, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id tracks the current lookup, so after a break it names the child that was not found. If
    // txtText is missing, the lookups of viewLine and viewRoot never run.
    missingId: {
      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout even though viewRoot is a ConstraintLayout; the outer root
      // and the inner container are different views.
      return new LayoutVideoChatItemBinding((LinearLayout) rootView, tvTranslateText, txtText,
          viewLine, viewRoot);
    }
    // getResourceName maps the id to a name such as package:id/txtText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
