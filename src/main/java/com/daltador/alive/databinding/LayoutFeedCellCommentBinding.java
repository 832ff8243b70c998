/*
 * Gives typed access to the views of the layout_feed_cell_comment layout: a RelativeLayout root,
 * 16 child views and one nested binding for the chipGift child. The inflate overloads build the
 * tree from R.layout.layout_feed_cell_comment and hand it to bind. bind finds each child by id in
 * a fixed order and constructs the binding only when all of them were found. The chipGift view is
 * wrapped in a LayoutViewGiftChipBinding during the search, so callers reach its children through
 * that object. A missing id ends bind with a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutFeedCellCommentBinding implements ViewBinding {
  /**
   * Read through getRoot. bind casts the passed view to RelativeLayout, so the root of the bound
   * tree must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnContextMenu;

  @NonNull
  public final ImageView btnSmallTranslate;

  @NonNull
  public final ImageView btnTranslateExpand;

  /**
   * Holds a binding object, not a view: bind wraps the view found under chipGift with
   * LayoutViewGiftChipBinding.bind, and the chip's own views are reached through this object.
   */
  @NonNull
  public final LayoutViewGiftChipBinding chipGift;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgNationality;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final LinearLayout pnlSmallTranslate;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final FrameLayout pnlTranslateActions;

  @NonNull
  public final ProgressBar prgrsSmallTranslate;

  @NonNull
  public final ImageViewAnimator progressTranslate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final View viewDividerTranslate;

  /**
   * Private, so instances come only from bind. The argument order there must match this list,
   * since several parameters share a type and a swap would still compile.
   */
  private LayoutFeedCellCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnContextMenu, @NonNull ImageView btnSmallTranslate,
      @NonNull ImageView btnTranslateExpand, @NonNull LayoutViewGiftChipBinding chipGift,
      @NonNull RoundedImageView imgAva, @NonNull ImageView imgNationality,
      @NonNull LinearLayout pnlData, @NonNull LinearLayout pnlSmallTranslate,
      @NonNull LinearLayout pnlTranslate, @NonNull FrameLayout pnlTranslateActions,
      @NonNull ProgressBar prgrsSmallTranslate, @NonNull ImageViewAnimator progressTranslate,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtPost,
      @NonNull TextView txtTranslate, @NonNull View viewDividerTranslate) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnSmallTranslate = btnSmallTranslate;
    this.btnTranslateExpand = btnTranslateExpand;
    this.chipGift = chipGift;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.pnlData = pnlData;
    this.pnlSmallTranslate = pnlSmallTranslate;
    this.pnlTranslate = pnlTranslate;
    this.pnlTranslateActions = pnlTranslateActions;
    this.prgrsSmallTranslate = prgrsSmallTranslate;
    this.progressTranslate = progressTranslate;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPost = txtPost;
    this.txtTranslate = txtTranslate;
    this.viewDividerTranslate = viewDividerTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are dropped until the view is added
   * to a parent.
   */
  @NonNull
  public static LayoutFeedCellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. parent is passed
    // only so the inflater can build matching layout params, and it must be non-null when
    // attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.layout_feed_cell_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCellCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves id holding the id whose lookup failed; the code after this block turns that id
    // into the message.
    missingId: {
      id = R.id.btnContextMenu;
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnSmallTranslate;
      ImageView btnSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallTranslate == null) {
        break missingId;
      }

      id = R.id.btnTranslateExpand;
      ImageView btnTranslateExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateExpand == null) {
        break missingId;
      }

      id = R.id.chipGift;
      // Looked up as a plain View because the chip binding below needs only the root of the chip's
      // tree, not a particular widget class.
      View chipGift = ViewBindings.findChildViewById(rootView, id);
      if (chipGift == null) {
        break missingId;
      }
      // The chip binding is made in the middle of the search, before imgAva and the later ids are
      // checked; if a later id is missing, this binding is discarded along with everything else.
      LayoutViewGiftChipBinding binding_chipGift = LayoutViewGiftChipBinding.bind(chipGift);

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      ImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlSmallTranslate;
      LinearLayout pnlSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlSmallTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslateActions;
      FrameLayout pnlTranslateActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslateActions == null) {
        break missingId;
      }

      id = R.id.prgrsSmallTranslate;
      ProgressBar prgrsSmallTranslate = ViewBindings.findChildViewById(rootView, id);
      if (prgrsSmallTranslate == null) {
        break missingId;
      }

      id = R.id.progressTranslate;
      ImageViewAnimator progressTranslate = ViewBindings.findChildViewById(rootView, id);
      if (progressTranslate == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.viewDividerTranslate;
      View viewDividerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTranslate == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeded, and it throws
      // ClassCastException if the root is of another type.
      return new LayoutFeedCellCommentBinding((RelativeLayout) rootView, btnContextMenu,
          btnSmallTranslate, btnTranslateExpand, binding_chipGift, imgAva, imgNationality, pnlData,
          pnlSmallTranslate, pnlTranslate, pnlTranslateActions, prgrsSmallTranslate,
          progressTranslate, txtDate, txtName, txtPost, txtTranslate, viewDividerTranslate);
    }
    // For example, a missing txtTranslate yields "Missing required view with ID:
    // com.daltador.alive:id/txtTranslate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
