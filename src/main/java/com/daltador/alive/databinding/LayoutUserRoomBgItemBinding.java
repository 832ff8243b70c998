/*
 * Gives typed access to the image, the two text views and the bottom frame of a room background
 * list item, whose top element is a CardView. Both inflate overloads delegate to bind. bind finds
 * each child once by ID and either returns a binding holding all four or throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserRoomBgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  @NonNull
  public final FrameLayout viewBottom;

  private LayoutUserRoomBgItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvUse,
      @NonNull FrameLayout viewBottom) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent and no attach, so the root starts unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView does
    // the attaching, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_user_room_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRoomBgItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is ivImage, tvExpire, tvUse, viewBottom. id is set before each one, so
    // an early break leaves it at the child that was not found.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // viewBottom is a FrameLayout child. It is distinct from the root, which is a CardView.
      FrameLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // A view that is not a CardView fails this cast with ClassCastException.
      return new LayoutUserRoomBgItemBinding((CardView) rootView, ivImage, tvExpire, tvUse,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
