/*
 * Provides typed access to the dialog_room_member_add layout: a ConstraintLayout root with a
 * RoundedImageView, a RecyclerView and five ControlTextView children. inflate turns the layout
 * into views and passes the root to bind. bind resolves the seven children one at a time and
 * builds the binding only after every lookup succeeds. The fields are final and set once in the
 * private constructor, so a binding always refers to the views it was bound with.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class DialogRoomMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child with this id must be a RoundedImageView; a view of another class throws
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvPrivilege;

  private DialogRoomMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvMembers, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation; the parent, when given, only provides layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMemberAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups run in the order ivCover, recyclerView, tvId, tvJoin, tvMembers, tvName,
    // tvPrivilege; id is overwritten before each one, so when a break fires it holds the id of the
    // lookup that just failed.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      ControlTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRoomMemberAddBinding((ConstraintLayout) rootView, ivCover, recyclerView,
          tvId, tvJoin, tvMembers, tvName, tvPrivilege);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
