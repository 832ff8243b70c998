/*
 * Binds R.layout.layout_room_gift_num_item, a ConstraintLayout holding a single ControlTextView,
 * to a typed field. inflate builds the tree and passes it to bind, which finds tvNum by id and
 * either returns the binding or, if it is absent, throws NullPointerException naming the id. A
 * returned binding therefore always has a non-null tvNum.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomGiftNumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvNum;

  private LayoutRoomGiftNumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGiftNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so it follows attachToParent; parent must be non-null
    // when that flag is true.
    View root = inflater.inflate(R.layout.layout_room_gift_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGiftNumItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can report it by name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path; success returns from
    // inside it.
    missingId: {
      id = R.id.tvNum;
      ControlTextView tvNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root class gives
      // ClassCastException.
      return new LayoutRoomGiftNumItemBinding((ConstraintLayout) rootView, tvNum);
    }
    // Only tvNum can be missing, so this always resolves to its ":id/tvNum" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
