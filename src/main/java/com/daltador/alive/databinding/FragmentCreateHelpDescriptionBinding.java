/*
 * Binds the fragment_create_help_description layout, whose root is a LinearLayout, to twelve typed
 * references covering header image views, panels, two EditText inputs and several TextView
 * children. inflate creates the tree and hands the root to bind; bind resolves every child by id
 * before the private constructor runs, so either all twelve fields are non-null or a
 * NullPointerException naming the first missing id is thrown.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class FragmentCreateHelpDescriptionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind means any other root type raises
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final ImageView btnClose;

  /**
   * The generic lookup casts to the declared type, so a view with this id that is not a TextView
   * or subclass fails with ClassCastException in bind.
   */
  public final TextView btnSubmit;

  public final RelativeLayout pnlDescription;

  public final LinearLayout pnlElements;

  public final LinearLayout pnlHeader;

  public final RelativeLayout pnlTxt;

  public final TextView txtCategory;

  public final TextView txtCounterDescript;

  public final TextView txtCounterTitle;

  public final EditText txtDescription;

  public final EditText txtTitle;

  /**
   * Private; bind is the single way in, and it calls this only after every lookup has returned a
   * view.
   */
  private FragmentCreateHelpDescriptionBinding(LinearLayout rootView, ImageView btnBack,
      ImageView btnClose, TextView btnSubmit, RelativeLayout pnlDescription,
      LinearLayout pnlElements, LinearLayout pnlHeader, RelativeLayout pnlTxt, TextView txtCategory,
      TextView txtCounterDescript, TextView txtCounterTitle, EditText txtDescription,
      EditText txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.pnlDescription = pnlDescription;
    this.pnlElements = pnlElements;
    this.pnlHeader = pnlHeader;
    this.pnlTxt = pnlTxt;
    this.txtCategory = txtCategory;
    this.txtCounterDescript = txtCounterDescript;
    this.txtCounterTitle = txtCounterTitle;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateHelpDescriptionBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCreateHelpDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, since attach true would return parent
    // instead of this layout's root; addView below then attaches it, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_create_help_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateHelpDescriptionBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path; id is set before
    // each lookup so it still holds the failing one there. The label and the later String share
    // the name missingId without clashing, as Java keeps labels apart from variables.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      RelativeLayout pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
        break missingId;
      }

      id = R.id.pnlElements;
      LinearLayout pnlElements = ViewBindings.findChildViewById(rootView, id);
      if (pnlElements == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTxt;
      RelativeLayout pnlTxt = ViewBindings.findChildViewById(rootView, id);
      if (pnlTxt == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCounterDescript;
      TextView txtCounterDescript = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterDescript == null) {
        break missingId;
      }

      id = R.id.txtCounterTitle;
      TextView txtCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentCreateHelpDescriptionBinding((LinearLayout) rootView, btnBack, btnClose,
          btnSubmit, pnlDescription, pnlElements, pnlHeader, pnlTxt, txtCategory,
          txtCounterDescript, txtCounterTitle, txtDescription, txtTitle);
    }
    // Only the first missing view in field order is named; e.g. if pnlTxt and txtTitle are both
    // absent, pnlTxt is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
