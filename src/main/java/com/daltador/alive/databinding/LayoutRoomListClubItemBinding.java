/*
 * Binds R.layout.layout_room_list_club_item, a CardView holding two ImageViews, a RecyclerView and
 * two ControlTextViews, to typed fields. inflate builds the tree and calls bind, which finds the
 * five children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The CardView root is also exposed as viewRoot, so getRoot() and
 * viewRoot return the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomListClubItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCover;

  /**
   * A nested list inside each card; it is found by id like the other children, so a layout lacking
   * it cannot be bound.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  /**
   * Same instance as rootView; bind reuses the root instead of looking this up.
   */
  @NonNull
  public final CardView viewRoot;

  private LayoutRoomListClubItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivCover, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvOnline,
      @NonNull CardView viewRoot) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomListClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when attachToParent is true,
    // with a non-null parent required.
    View root = inflater.inflate(R.layout.layout_room_list_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListClubItemBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // No lookup: the root itself becomes viewRoot, and a root that is not a CardView gives
      // ClassCastException.
      CardView viewRoot = (CardView) rootView;

      // The same cast root fills both rootView and viewRoot.
      return new LayoutRoomListClubItemBinding((CardView) rootView, ivAction, ivCover, recyclerView,
          tvName, tvOnline, viewRoot);
    }
    // Only the five looked-up ids can reach here; viewRoot cannot, because it comes from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
