/*
 * Gives typed access to the three ControlTextView children of a layout whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes it to bind, which looks up
 * each child by id and stores it in a final field. bind can also be called on its own with a root
 * that is already inflated. If any child is missing, binding stops with a NullPointerException
 * that names the child's resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogClubCreateSuccessBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ControlTextView tvAction;

  public final ControlTextView tvText;

  public final ControlTextView tvTitle;

  /**
   * Only bind calls this, after all three lookups have returned views, so the public fields are
   * never null.
   */
  private DialogClubCreateSuccessBinding(FrameLayout rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvText, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the view is added by hand below;
    // passing true with a null parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_club_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubCreateSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new DialogClubCreateSuccessBinding((FrameLayout) rootView, tvAction, tvText, tvTitle);
    }
    // For example, if tvAction is found but tvText is not, id still holds R.id.tvText, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
