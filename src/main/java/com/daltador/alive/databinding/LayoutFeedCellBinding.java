/*
 * Gives typed, null-checked access to the views of the layout_feed_cell layout: a LinearLayout
 * root and 33 children reached by id. Either inflate overload builds the view tree from
 * R.layout.layout_feed_cell and passes it to bind. bind can also be called on a tree inflated
 * elsewhere. It looks up every child in a fixed order and calls the private constructor only once
 * all were found, so a returned instance never holds a null view. The first id it cannot find ends
 * the search with a NullPointerException naming that id. All fields are final, so a binding never
 * changes after it is made.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ImageViewAnimator;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Each instance is tied to the one view tree it was bound to; the final fields cannot be pointed
 * at another tree, so a new tree needs a new call to bind or inflate.
 */
public final class LayoutFeedCellBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor to the child found under
   * the id of the same name. It is non-null because bind never constructs with a missing child.
   */
  @NonNull
  public final ImageView btnContextMenu;

  @NonNull
  public final ImageView btnNotesTranslateExpand;

  /**
   * Typed as the shape-image library's RoundedImageView, so the view with this id in the layout
   * must be that class or a subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgMyComment;

  @NonNull
  public final ImageView imgMyLike;

  @NonNull
  public final ImageView imgNationality;

  @NonNull
  public final LinearLayout pnlActions1;

  @NonNull
  public final LinearLayout pnlActions2;

  @NonNull
  public final LinearLayout pnlAnswers;

  @NonNull
  public final LinearLayout pnlBtnLike;

  @NonNull
  public final LinearLayout pnlButtonComments;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final LinearLayout pnlGift;

  @NonNull
  public final LinearLayout pnlLikes;

  @NonNull
  public final LinearLayout pnlLikesImages;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final LinearLayout pnlNotesTranslate;

  @NonNull
  public final FrameLayout pnlNotesTranslateActions;

  @NonNull
  public final LinearLayout pnlTags;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final ProgressBar prgrsTranslate;

  @NonNull
  public final ImageViewAnimator progressNotesTranslate;

  @NonNull
  public final TextView tVGiftTag;

  @NonNull
  public final TextView txtAnswers;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final TextView txtNotesTranslate;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final View viewDividerNotesTranslate;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, for
   * example six declared as ImageView, so swapping two of them in the call from bind would still
   * compile and quietly attach views to the wrong fields.
   */
  private LayoutFeedCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnContextMenu,
      @NonNull ImageView btnNotesTranslateExpand, @NonNull RoundedImageView imgAva,
      @NonNull ImageView imgGift, @NonNull ImageView imgMyComment, @NonNull ImageView imgMyLike,
      @NonNull ImageView imgNationality, @NonNull LinearLayout pnlActions1,
      @NonNull LinearLayout pnlActions2, @NonNull LinearLayout pnlAnswers,
      @NonNull LinearLayout pnlBtnLike, @NonNull LinearLayout pnlButtonComments,
      @NonNull LinearLayout pnlCategories, @NonNull LinearLayout pnlData,
      @NonNull LinearLayout pnlGift, @NonNull LinearLayout pnlLikes,
      @NonNull LinearLayout pnlLikesImages, @NonNull LinearLayout pnlLocation,
      @NonNull LinearLayout pnlNotesTranslate, @NonNull FrameLayout pnlNotesTranslateActions,
      @NonNull LinearLayout pnlTags, @NonNull LinearLayout pnlTranslate,
      @NonNull ProgressBar prgrsTranslate, @NonNull ImageViewAnimator progressNotesTranslate,
      @NonNull TextView tVGiftTag, @NonNull TextView txtAnswers, @NonNull TextView txtDate,
      @NonNull TextView txtLikes, @NonNull TextView txtLocation, @NonNull ControlTextView txtName,
      @NonNull TextView txtNotesTranslate, @NonNull TextView txtPost,
      @NonNull View viewDividerNotesTranslate) {
    this.rootView = rootView;
    this.btnContextMenu = btnContextMenu;
    this.btnNotesTranslateExpand = btnNotesTranslateExpand;
    this.imgAva = imgAva;
    this.imgGift = imgGift;
    this.imgMyComment = imgMyComment;
    this.imgMyLike = imgMyLike;
    this.imgNationality = imgNationality;
    this.pnlActions1 = pnlActions1;
    this.pnlActions2 = pnlActions2;
    this.pnlAnswers = pnlAnswers;
    this.pnlBtnLike = pnlBtnLike;
    this.pnlButtonComments = pnlButtonComments;
    this.pnlCategories = pnlCategories;
    this.pnlData = pnlData;
    this.pnlGift = pnlGift;
    this.pnlLikes = pnlLikes;
    this.pnlLikesImages = pnlLikesImages;
    this.pnlLocation = pnlLocation;
    this.pnlNotesTranslate = pnlNotesTranslate;
    this.pnlNotesTranslateActions = pnlNotesTranslateActions;
    this.pnlTags = pnlTags;
    this.pnlTranslate = pnlTranslate;
    this.prgrsTranslate = prgrsTranslate;
    this.progressNotesTranslate = progressNotesTranslate;
    this.tVGiftTag = tVGiftTag;
    this.txtAnswers = txtAnswers;
    this.txtDate = txtDate;
    this.txtLikes = txtLikes;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtNotesTranslate = txtNotesTranslate;
    this.txtPost = txtPost;
    this.viewDividerNotesTranslate = viewDividerNotesTranslate;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are dropped; a later addView(View) gives it the parent's default
   * params instead.
   */
  @NonNull
  public static LayoutFeedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static LayoutFeedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater turns the root's layout_ attributes into params of the
    // parent's type, but always with attachToRoot false. Adding is done below, so the returned
    // view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_feed_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree; if a required child is missing it throws, and with
    // attachToParent true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout that holds children with all the ids below,
   * whether it was inflated here or elsewhere; nothing checks that the tree came from
   * layout_feed_cell.
   */
  @NonNull
  public static LayoutFeedCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block with break skips the return and reaches the throw below. id then
    // still holds the id of the failed lookup, which is why each step assigns id before it
    // searches.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing, only the first one
      // in this sequence is named in the exception; btnContextMenu is checked first.
      id = R.id.btnContextMenu;
      // findChildViewById is generic in its return type, so the result is cast to the declared
      // type at assignment. A child with this id but of a different class throws
      // ClassCastException here instead of reaching the null check.
      ImageView btnContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnContextMenu == null) {
        break missingId;
      }

      id = R.id.btnNotesTranslateExpand;
      ImageView btnNotesTranslateExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesTranslateExpand == null) {
        break missingId;
      }

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgMyComment;
      ImageView imgMyComment = ViewBindings.findChildViewById(rootView, id);
      if (imgMyComment == null) {
        break missingId;
      }

      id = R.id.imgMyLike;
      ImageView imgMyLike = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLike == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      ImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.pnlActions1;
      LinearLayout pnlActions1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions1 == null) {
        break missingId;
      }

      id = R.id.pnlActions2;
      LinearLayout pnlActions2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions2 == null) {
        break missingId;
      }

      id = R.id.pnlAnswers;
      LinearLayout pnlAnswers = ViewBindings.findChildViewById(rootView, id);
      if (pnlAnswers == null) {
        break missingId;
      }

      id = R.id.pnlBtnLike;
      LinearLayout pnlBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (pnlBtnLike == null) {
        break missingId;
      }

      id = R.id.pnlButtonComments;
      LinearLayout pnlButtonComments = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtonComments == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlGift;
      LinearLayout pnlGift = ViewBindings.findChildViewById(rootView, id);
      if (pnlGift == null) {
        break missingId;
      }

      id = R.id.pnlLikes;
      LinearLayout pnlLikes = ViewBindings.findChildViewById(rootView, id);
      if (pnlLikes == null) {
        break missingId;
      }

      id = R.id.pnlLikesImages;
      LinearLayout pnlLikesImages = ViewBindings.findChildViewById(rootView, id);
      if (pnlLikesImages == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlNotesTranslate;
      LinearLayout pnlNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlNotesTranslate == null) {
        break missingId;
      }

      id = R.id.pnlNotesTranslateActions;
      FrameLayout pnlNotesTranslateActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlNotesTranslateActions == null) {
        break missingId;
      }

      id = R.id.pnlTags;
      LinearLayout pnlTags = ViewBindings.findChildViewById(rootView, id);
      if (pnlTags == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.prgrsTranslate;
      ProgressBar prgrsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (prgrsTranslate == null) {
        break missingId;
      }

      id = R.id.progressNotesTranslate;
      ImageViewAnimator progressNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (progressNotesTranslate == null) {
        break missingId;
      }

      id = R.id.tVGiftTag;
      TextView tVGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tVGiftTag == null) {
        break missingId;
      }

      id = R.id.txtAnswers;
      TextView txtAnswers = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswers == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLikes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotesTranslate;
      TextView txtNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesTranslate == null) {
        break missingId;
      }

      id = R.id.txtPost;
      TextView txtPost = ViewBindings.findChildViewById(rootView, id);
      if (txtPost == null) {
        break missingId;
      }

      id = R.id.viewDividerNotesTranslate;
      View viewDividerNotesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerNotesTranslate == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView throws
      // ClassCastException if the root is not a LinearLayout, even though all the children were
      // found.
      return new LayoutFeedCellBinding((LinearLayout) rootView, btnContextMenu,
          btnNotesTranslateExpand, imgAva, imgGift, imgMyComment, imgMyLike, imgNationality,
          pnlActions1, pnlActions2, pnlAnswers, pnlBtnLike, pnlButtonComments, pnlCategories,
          pnlData, pnlGift, pnlLikes, pnlLikesImages, pnlLocation, pnlNotesTranslate,
          pnlNotesTranslateActions, pnlTags, pnlTranslate, prgrsTranslate, progressNotesTranslate,
          tVGiftTag, txtAnswers, txtDate, txtLikes, txtLocation, txtName, txtNotesTranslate,
          txtPost, viewDividerNotesTranslate);
    }
    // getResourceName returns the full package:type/entry form. For example, if txtPost is the
    // first view missing, the message ends with "com.daltador.alive:id/txtPost".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind and of both
    // inflate overloads true in every case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
