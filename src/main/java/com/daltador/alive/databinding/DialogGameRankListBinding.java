/*
 * Turns layout dialog_game_rank_list into typed view references. inflate builds the tree and hands
 * the root to bind. bind requires a title container, two images and a list, and throws on the
 * first one it cannot find. The returned object exposes those four views as final fields, with the
 * ConstraintLayout root available through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGameRankListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flTitle;

  public final ImageView ivBg;

  public final ImageView ivClose;

  public final RecyclerView recyclerViewRank;

  /**
   * Private, so construction goes through bind, whose checks keep all four fields non-null.
   */
  private DialogGameRankListBinding(ConstraintLayout rootView,
      FrameLayout flTitle, ImageView ivBg, ImageView ivClose,
      RecyclerView recyclerViewRank) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.recyclerViewRank = recyclerViewRank;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGameRankListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGameRankListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater still uses it for the root's layout params even though
    // attachment is deferred to addView.
    View root = inflater.inflate(R.layout.dialog_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGameRankListBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This lookup uses the underscore ID recycler_view_rank, which maps to the camel-case field
      // recyclerViewRank.
      id = R.id.recycler_view_rank;
      RecyclerView recyclerViewRank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogGameRankListBinding((ConstraintLayout) rootView, flTitle, ivBg, ivClose,
          recyclerViewRank);
    }
    // getResourceName turns the integer ID from the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
