/*
 * Wraps the inflated fragment_message_list layout in an object whose public fields hold its eight
 * child views, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and hand the root to bind. bind finds each child by ID in a fixed order, stops at the
 * first one that is absent and throws, and otherwise builds the instance through the private
 * constructor. The root must be a ConstraintLayout because bind casts it, and every field is
 * assigned once and never changes.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding contract asks
   * for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactList;

  @NonNull
  public final ImageView ivMsgReaded;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * Looked up under R.id.recycler_view, so the field name and the resource ID name differ.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final LinearLayout viewFail;

  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactList, @NonNull ImageView ivMsgReaded, @NonNull ImageView ivSearch,
      @NonNull FrameLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull LinearLayout viewFail) {
    this.rootView = rootView;
    this.ivContactList = ivContactList;
    this.ivMsgReaded = ivMsgReaded;
    this.ivSearch = ivSearch;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewFail = viewFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the attach is done by
    // hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the ID just tried and breaks past the return; e.g. with
    // ivSearch and viewFail both absent, the walk stops at ivSearch and the message names only
    // that one.
    missingId: {
      id = R.id.ivContactList;
      ImageView ivContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivContactList == null) {
        break missingId;
      }

      id = R.id.ivMsgReaded;
      ImageView ivMsgReaded = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgReaded == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFail;
      LinearLayout viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, ivContactList,
          ivMsgReaded, ivSearch, pnlHeader, recyclerView, tvAction, tvTitle, viewFail);
    }
    // Turns the numeric ID into its resource name, so the exception reads as package:id/name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
