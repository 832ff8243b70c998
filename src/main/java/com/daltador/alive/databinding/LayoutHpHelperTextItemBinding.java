/*
 * Gives typed access to the five child views of the layout_hp_helper_text_item layout, whose root
 * is a ConstraintLayout: a CircleImageView, three ControlTextViews and a LinearLayout. The inflate
 * overloads inflate that layout and pass its root to bind, which looks the children up in field
 * order and either returns the holder or throws naming the first id not found. The final fields
 * mean a holder never switches to another root's views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHpHelperTextItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CircleImageView ivAvatar;

  @NonNull public final ControlTextView tvDateline;

  @NonNull public final ControlTextView tvName;

  @NonNull public final ControlTextView tvText;

  @NonNull public final LinearLayout viewDateline;

  private LayoutHpHelperTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDateline = tvDateline;
    this.tvName = tvName;
    this.tvText = tvText;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpHelperTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpHelperTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; the add
    // below needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_hp_helper_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpHelperTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a failed one leaves it naming that view; if tvName is
      // absent, id holds R.id.tvName and tvText and viewDateline are not searched.
      id = R.id.ivAvatar;
      // If the view under this id is not a CircleImageView, this cast throws ClassCastException
      // instead of the missing-view error.
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutHpHelperTextItemBinding((ConstraintLayout) rootView, ivAvatar, tvDateline,
          tvName, tvText, viewDateline);
    }
    // Converts the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
