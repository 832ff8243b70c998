/*
 * Gives typed access to the views of the fragment_post_details_v2 layout. The static inflate
 * methods build the view tree from the layout and pass its root to bind. bind looks up each
 * required child by id, wraps the included sub-layouts in their own binding classes, and hands
 * everything to the private constructor. A finished instance holds only non-null references and
 * never changes them. The first id that cannot be found stops binding with a NullPointerException
 * that names that id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPostDetailsV2Binding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  /**
   * The commentsState, pnlGiftAmount, pnlPost and viewInputComment fields hold binding objects for
   * included layouts, not raw views, so their inner views are reached through those bindings.
   */
  @NonNull
  public final LayoutCommentsListStateBinding commentsState;

  @NonNull
  public final View dividerMoments;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final FrameLayout pnlFooter;

  @NonNull
  public final LayoutFeedCellRewardPanelBinding pnlGiftAmount;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LayoutFeedCellBinding pnlPost;

  /**
   * A CoordinatorLayout found inside the RelativeLayout root; it is a descendant, not the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ControlEqinputcommentBinding viewInputComment;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull
   * markings hold.
   */
  private FragmentPostDetailsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnBack,
      @NonNull LayoutCommentsListStateBinding commentsState, @NonNull View dividerMoments,
      @NonNull AttractionsRecyclerView list, @NonNull FrameLayout pnlFooter,
      @NonNull LayoutFeedCellRewardPanelBinding pnlGiftAmount, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutFeedCellBinding pnlPost, @NonNull CoordinatorLayout rootLayout,
      @NonNull ControlEqinputcommentBinding viewInputComment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.commentsState = commentsState;
    this.dividerMoments = dividerMoments;
    this.list = list;
    this.pnlFooter = pnlFooter;
    this.pnlGiftAmount = pnlGiftAmount;
    this.pnlHeader = pnlHeader;
    this.pnlPost = pnlPost;
    this.rootLayout = rootLayout;
    this.viewInputComment = viewInputComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that parent, when given, only supplies
    // layout params. Attaching is done by hand below so the returned binding always wraps the
    // layout root rather than the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_post_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming exactly the view that
      // was missing. Lookups run in this fixed order and stop at the first absence.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commentsState;
      View commentsState = ViewBindings.findChildViewById(rootView, id);
      if (commentsState == null) {
        break missingId;
      }
      // The included layout's view is handed to its own binding class, and the result is the
      // nested binding stored on this object.
      LayoutCommentsListStateBinding binding_commentsState = LayoutCommentsListStateBinding.bind(commentsState);

      id = R.id.dividerMoments;
      View dividerMoments = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoments == null) {
        break missingId;
      }

      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnlFooter;
      FrameLayout pnlFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlFooter == null) {
        break missingId;
      }

      id = R.id.pnlGiftAmount;
      View pnlGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlGiftAmount == null) {
        break missingId;
      }
      LayoutFeedCellRewardPanelBinding binding_pnlGiftAmount = LayoutFeedCellRewardPanelBinding.bind(pnlGiftAmount);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlPost;
      View pnlPost = ViewBindings.findChildViewById(rootView, id);
      if (pnlPost == null) {
        break missingId;
      }
      LayoutFeedCellBinding binding_pnlPost = LayoutFeedCellBinding.bind(pnlPost);

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.viewInputComment;
      View viewInputComment = ViewBindings.findChildViewById(rootView, id);
      if (viewInputComment == null) {
        break missingId;
      }
      ControlEqinputcommentBinding binding_viewInputComment = ControlEqinputcommentBinding.bind(viewInputComment);

      // rootView must be a RelativeLayout, the root type of this layout; any other view fails this
      // cast with a ClassCastException even if all ids were found.
      return new FragmentPostDetailsV2Binding((RelativeLayout) rootView, appbar, btnBack,
          binding_commentsState, dividerMoments, list, pnlFooter, binding_pnlGiftAmount, pnlHeader,
          binding_pnlPost, rootLayout, binding_viewInputComment);
    }
    // Example: if appbar and btnBack are found but commentsState is not, id still holds
    // R.id.commentsState and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
