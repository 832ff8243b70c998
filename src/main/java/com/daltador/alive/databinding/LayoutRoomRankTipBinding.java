/*
 * Binds layout_room_rank_tip, whose LinearLayout root holds a TextView. Either inflate overload
 * builds the tree and passes the root to bind. bind requires tvText to be present and otherwise
 * throws a NullPointerException naming that ID. Both getRoot and the viewRoot field return the
 * root LinearLayout itself, so either reference reaches the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRoomRankTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomRankTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRankTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_rank_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankTipBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // viewRoot is taken from the root itself rather than searched for, because findChildViewById
      // only looks below the root view and would never return it.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // The root is cast twice, once for viewRoot and once for the rootView argument, so both
      // fields point to one object. Any root that is not a LinearLayout throws ClassCastException.
      return new LayoutRoomRankTipBinding((LinearLayout) rootView, tvText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
