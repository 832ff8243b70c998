/*
 * Binds R.layout.layout_room_gift_num, whose LinearLayout root holds a RecyclerView. inflate
 * creates the tree and calls bind, which finds the RecyclerView by id and reuses the root itself
 * as viewRoot, so rootView and viewRoot are one object. Only the RecyclerView lookup can fail,
 * giving a NullPointerException with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class LayoutRoomGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomGiftNumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches when asked and throws
    // NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.layout_room_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGiftNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root stands in for viewRoot with no lookup; a root that is not a LinearLayout gives
      // ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomGiftNumBinding((LinearLayout) rootView, recyclerView, viewRoot);
    }
    // The only way here is a missing recyclerView, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
