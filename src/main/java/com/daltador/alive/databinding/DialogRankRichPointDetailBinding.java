/*
 * Binds the dialog_rank_rich_point_detail layout, rooted at a ConstraintLayout, to its close
 * image, background image, SwipeRefreshLayout and RecyclerView. inflate builds the tree and passes
 * its root to bind, which looks up the four ids and throws naming the first absent one. The
 * binding only exposes these views and sets up no adapter or listener on them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;

public final class DialogRankRichPointDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivRichPointBg;

  /**
   * refreshView and rvRank are each found by their own id, and bind does not check how they are
   * nested.
   */
  public final SwipeRefreshLayout refreshView;

  public final RecyclerView rvRank;

  private DialogRankRichPointDetailBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivRichPointBg, SwipeRefreshLayout refreshView, RecyclerView rvRank) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRichPointBg = ivRichPointBg;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRankRichPointDetailBinding inflate(LayoutInflater inflater) {
    // No parent means no attaching and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  public static DialogRankRichPointDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below, with the parent used only for layout params, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_rich_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRankRichPointDetailBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRichPointBg;
      ImageView ivRichPointBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRichPointBg == null) {
        break missingId;
      }

      // Cast straight to the androidx SwipeRefreshLayout, so the layout must declare that class
      // for refreshView.
      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogRankRichPointDetailBinding((ConstraintLayout) rootView, ivClose,
          ivRichPointBg, refreshView, rvRank);
    }
    // id holds the constant of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
