/*
 * Binds the layout_dice_game_user_select_item layout: a LinearLayout root with a
 * CircularImageView, an ImageView and a ControlTextView. bind looks up those three by ID and fails
 * on the first one missing. The fourth field, viewContainer, is not looked up; it is the root
 * itself. inflate builds the tree and delegates to bind.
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
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutDiceGameUserSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivDice;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through viewContainer and
   * through getRoot act on one view.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private LayoutDiceGameUserSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivDice,
      @NonNull ControlTextView tvText, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDice = ivDice;
    this.tvText = tvText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dice_game_user_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiceGameUserSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Cast to CircularImageView on assignment; a view with this ID of another class throws
      // ClassCastException instead of breaking to the error path.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDice;
      ImageView ivDice = ViewBindings.findChildViewById(rootView, id);
      if (ivDice == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // No lookup is needed for viewContainer because it is the root view itself, so it cannot be
      // missing once the three children are found.
      LinearLayout viewContainer = (LinearLayout) rootView;

      // The same root object is passed twice, once as rootView and once as viewContainer.
      return new LayoutDiceGameUserSelectItemBinding((LinearLayout) rootView, ivAvatar, ivDice,
          tvText, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
