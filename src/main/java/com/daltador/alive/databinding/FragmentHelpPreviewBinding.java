/*
 * Binds the fragment_help_preview layout, a LinearLayout root, to thirteen typed fields. These are
 * three ImageView buttons, header and translate panels, a FrameLayout of translate actions, an
 * ImageViewAnimator, five TextViews and a plain divider View. Each inflate overload funnels into
 * bind, which finds every child by id before the private constructor runs. So a built binding
 * never holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ImageViewAnimator;

public final class FragmentHelpPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTranslateExpand;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final FrameLayout pnlTranslateActions;

  @NonNull
  public final ImageViewAnimator progressTranslate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionTranslate;

  @NonNull
  public final TextView txtSubCategoryTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleTranslate;

  @NonNull
  public final View viewDividerTranslate;

  /**
   * Arguments come in the same order as the fields, and bind passes them only after checking each
   * one.
   */
  private FragmentHelpPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnTranslateExpand,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlTranslate,
      @NonNull FrameLayout pnlTranslateActions, @NonNull ImageViewAnimator progressTranslate,
      @NonNull TextView txtDescription, @NonNull TextView txtDescriptionTranslate,
      @NonNull TextView txtSubCategoryTitle, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleTranslate, @NonNull View viewDividerTranslate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnTranslateExpand = btnTranslateExpand;
    this.pnlHeader = pnlHeader;
    this.pnlTranslate = pnlTranslate;
    this.pnlTranslateActions = pnlTranslateActions;
    this.progressTranslate = progressTranslate;
    this.txtDescription = txtDescription;
    this.txtDescriptionTranslate = txtDescriptionTranslate;
    this.txtSubCategoryTitle = txtSubCategoryTitle;
    this.txtTitle = txtTitle;
    this.txtTitleTranslate = txtTitleTranslate;
    this.viewDividerTranslate = viewDividerTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, not the parent. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in field order, and each sets id first, so a break leaves id naming the
    // absent view. For example, if progressTranslate is missing, six lookups succeed and the
    // seventh breaks with id equal to R.id.progressTranslate. txtDescription and the views after
    // it are never searched.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step break out.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTranslateExpand;
      ImageView btnTranslateExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateExpand == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslateActions;
      FrameLayout pnlTranslateActions = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslateActions == null) {
        break missingId;
      }

      id = R.id.progressTranslate;
      // The cast assumes the id sits on an ImageViewAnimator in the layout; a view of another type
      // throws ClassCastException.
      ImageViewAnimator progressTranslate = (ImageViewAnimator) ViewBindings.findChildViewById(rootView, id);
      if (progressTranslate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTranslate;
      TextView txtDescriptionTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTranslate == null) {
        break missingId;
      }

      id = R.id.txtSubCategoryTitle;
      TextView txtSubCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleTranslate;
      TextView txtTitleTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTranslate == null) {
        break missingId;
      }

      id = R.id.viewDividerTranslate;
      // No cast is needed: the field is a plain View, the same type findChildViewById returns.
      View viewDividerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTranslate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentHelpPreviewBinding((LinearLayout) rootView, btnBack, btnClose,
          btnTranslateExpand, pnlHeader, pnlTranslate, pnlTranslateActions, progressTranslate,
          txtDescription, txtDescriptionTranslate, txtSubCategoryTitle, txtTitle, txtTitleTranslate,
          viewDividerTranslate);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // names the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
