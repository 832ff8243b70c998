/*
 * Turns layout dialog_game_list into typed view references. The two inflate overloads both end in
 * bind, which looks up eleven children in a fixed order. These are a web view, two frame
 * containers, four images, two linear containers and two lists. bind keeps them in final fields
 * alongside the ConstraintLayout root. No field is set outside bind, and bind throws at the first
 * child that is absent, so a returned binding always holds all eleven views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGameListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type; Java keeps type and variable names apart, so the
   * WebView type still resolves in the declarations here and in bind.
   */
  public final WebView WebView;

  public final FrameLayout flGameRotate;

  public final FrameLayout flGameWindow;

  public final ImageView imageRote;

  public final ImageView imageRoteBg;

  public final ImageView ivClose;

  public final ImageView ivShowRank;

  public final LinearLayout llGameList;

  public final LinearLayout llRankSmall;

  public final RecyclerView recyclerViewGame;

  public final RecyclerView recyclerViewRankSmall;

  /**
   * Private; reached only from bind after every argument has passed its null check.
   */
  private DialogGameListBinding(ConstraintLayout rootView, WebView WebView,
      FrameLayout flGameRotate, FrameLayout flGameWindow,
      ImageView imageRote, ImageView imageRoteBg, ImageView ivClose,
      ImageView ivShowRank, LinearLayout llGameList,
      LinearLayout llRankSmall, RecyclerView recyclerViewGame,
      RecyclerView recyclerViewRankSmall) {
    this.rootView = rootView;
    this.WebView = WebView;
    this.flGameRotate = flGameRotate;
    this.flGameWindow = flGameWindow;
    this.imageRote = imageRote;
    this.imageRoteBg = imageRoteBg;
    this.ivClose = ivClose;
    this.ivShowRank = ivShowRank;
    this.llGameList = llGameList;
    this.llRankSmall = llRankSmall;
    this.recyclerViewGame = recyclerViewGame;
    this.recyclerViewRankSmall = recyclerViewRankSmall;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  public static DialogGameListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGameListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it instead,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGameListBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.WebView;
      // The local variable also reuses the type's name, matching the field and the ID name.
      WebView WebView = ViewBindings.findChildViewById(rootView, id);
      if (WebView == null) {
        break missingId;
      }

      id = R.id.flGameRotate;
      FrameLayout flGameRotate = ViewBindings.findChildViewById(rootView, id);
      if (flGameRotate == null) {
        break missingId;
      }

      id = R.id.flGameWindow;
      FrameLayout flGameWindow = ViewBindings.findChildViewById(rootView, id);
      if (flGameWindow == null) {
        break missingId;
      }

      id = R.id.imageRote;
      ImageView imageRote = ViewBindings.findChildViewById(rootView, id);
      if (imageRote == null) {
        break missingId;
      }

      id = R.id.imageRoteBg;
      ImageView imageRoteBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRoteBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShowRank;
      ImageView ivShowRank = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRank == null) {
        break missingId;
      }

      id = R.id.llGameList;
      LinearLayout llGameList = ViewBindings.findChildViewById(rootView, id);
      if (llGameList == null) {
        break missingId;
      }

      id = R.id.llRankSmall;
      LinearLayout llRankSmall = ViewBindings.findChildViewById(rootView, id);
      if (llRankSmall == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case, so renaming the ID in the
      // layout means changing this lookup, not the field.
      id = R.id.recycler_view_game;
      RecyclerView recyclerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      id = R.id.recycler_view_rank_small;
      RecyclerView recyclerViewRankSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankSmall == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error below.
      return new DialogGameListBinding((ConstraintLayout) rootView, WebView, flGameRotate,
          flGameWindow, imageRote, imageRoteBg, ivClose, ivShowRank, llGameList, llRankSmall,
          recyclerViewGame, recyclerViewRankSmall);
    }
    // id is whatever the last lookup set it to; for example, if everything up to llRankSmall is
    // found and recycler_view_game is not, the message names recycler_view_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
