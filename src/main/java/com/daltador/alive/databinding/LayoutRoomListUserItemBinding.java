/*
 * Binds the card layout for one user entry in a room list, holding typed references to its two
 * images, four text views and the root card. Callers either use an inflate overload or call bind
 * on a tree inflated elsewhere. The inflate overloads build R.layout.layout_room_list_user_item
 * and hand the new tree to bind. bind looks up every required child by ID and either returns a
 * fully populated instance or throws, so a returned binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRoomListUserItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvLabel;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Same object as rootView: bind casts the one root into both fields, so either name reaches the
   * card.
   */
  @NonNull
  public final CardView viewRoot;

  private LayoutRoomListUserItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivCover, @NonNull ControlTextView tvLabel, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvText,
      @NonNull CardView viewRoot) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the new card itself; passing true
    // would make inflate return the parent, which bind would then search instead. The parent, when
    // given, still supplies the layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_room_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListUserItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the ID of the first
    // absent child; with ivCover and tvName both absent, the message names ivCover only.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is not among its own children, so it is cast rather than looked up; a root that
      // is not a CardView throws ClassCastException here, and only after all six children were
      // found.
      CardView viewRoot = (CardView) rootView;

      return new LayoutRoomListUserItemBinding((CardView) rootView, ivCountry, ivCover, tvLabel,
          tvName, tvOnline, tvText, viewRoot);
    }
    // getResourceName gives the full "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
