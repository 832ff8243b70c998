/*
 * Holds typed references to the views of the add-places bottom-sheet layout, including an editable
 * description field and the title and button controls around it. Either inflate overload loads the
 * layout and passes the root to bind, which checks nine required children in a fixed order and
 * builds the instance through the private constructor. A view inflated elsewhere can be passed to
 * bind directly. The fields are final, so one instance stays tied to the view tree it was built
 * from.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentBottomSheetAddPlacesBinding implements ViewBinding {
  /**
   * The root must really be a LinearLayout, because bind casts to that type without checking it
   * first.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final ControlTextView btnSelect;

  public final EditText editDescription;

  public final LinearLayout llAddPlacesLayout;

  public final LinearLayout pnlConnectionButtons;

  public final LinearLayout pnlPlace;

  public final RelativeLayout rlDescription;

  public final ControlTextView tVPlaceTitle;

  public final ControlTextView txtDescription;

  private FragmentBottomSheetAddPlacesBinding(LinearLayout rootView,
      Button btnCancel, ControlTextView btnSelect,
      EditText editDescription, LinearLayout llAddPlacesLayout,
      LinearLayout pnlConnectionButtons, LinearLayout pnlPlace,
      RelativeLayout rlDescription, ControlTextView tVPlaceTitle,
      ControlTextView txtDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.editDescription = editDescription;
    this.llAddPlacesLayout = llAddPlacesLayout;
    this.pnlConnectionButtons = pnlConnectionButtons;
    this.pnlPlace = pnlPlace;
    this.rlDescription = rlDescription;
    this.tVPlaceTitle = tVPlaceTitle;
    this.txtDescription = txtDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetAddPlacesBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetAddPlacesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_add_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetAddPlacesBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing. For
      // example, if both editDescription and txtDescription are absent, only editDescription is
      // named, because it is checked first.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.editDescription;
      // The typed local forces a cast of the found view, so a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.llAddPlacesLayout;
      LinearLayout llAddPlacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlacesLayout == null) {
        break missingId;
      }

      id = R.id.pnlConnectionButtons;
      LinearLayout pnlConnectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlConnectionButtons == null) {
        break missingId;
      }

      id = R.id.pnlPlace;
      LinearLayout pnlPlace = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlace == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.tVPlaceTitle;
      ControlTextView tVPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVPlaceTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      ControlTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Only reached once all nine lookups have succeeded. The arguments are positional, so their
      // order must match the constructor's parameter list.
      return new FragmentBottomSheetAddPlacesBinding((LinearLayout) rootView, btnCancel, btnSelect,
          editDescription, llAddPlacesLayout, pnlConnectionButtons, pnlPlace, rlDescription,
          tVPlaceTitle, txtDescription);
    }
    // id is the last id assigned, which is the one whose lookup failed, and it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
