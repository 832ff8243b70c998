/*
 * Holds typed references to a combined bottom-sheet layout that contains a list area, a language
 * panel with a rating bar and a place panel with a description field. Either inflate overload
 * loads the layout and passes its root to bind. bind checks twenty-four required children in a
 * fixed order and builds the instance through the private constructor. Because every child is
 * required, binding fails on any layout that lacks one panel's views. All fields are final and
 * point into the single tree that was bound.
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
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.SectionalListView;

public final class FragmentBottomSheetListPickerOldBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a root of another type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnAddCancel;

  public final Button btnAddCancel1;

  public final Button btnCancel;

  public final Button btnCancelLang;

  public final ControlTextView btnSelect;

  public final ControlTextView btnSelect1;

  public final EditText editDescription;

  /**
   * This is a framework ListView, while lVList below is a SectionalListView. Callers get each one
   * typed exactly as declared here.
   */
  public final ListView lVAppPBLanguageList;

  public final SectionalListView lVList;

  public final LinearLayout llAddLanguageLayout;

  public final LinearLayout llAddPlacesLayout;

  public final LinearLayout lllangugelayout;

  public final LinearLayout pnlConnectionButtons;

  public final LinearLayout pnlLang;

  public final LinearLayout pnlLanguageButtons;

  public final LinearLayout pnlPlace;

  public final RelativeLayout rLAppPBLanguage;

  public final RelativeLayout rLPBLanguage;

  public final RatingBar rbLanguage;

  public final RelativeLayout rlDescription;

  public final ControlTextView tVFluencyTitle;

  public final ControlTextView tVPlaceTitle;

  public final TextView tvTitle;

  public final ControlTextView txtDescription;

  /**
   * The parameters are positional, and many of them share a type: nine are LinearLayout or
   * RelativeLayout. Swapping two of them in the call inside bind would still compile but would
   * store the wrong view in a field.
   */
  private FragmentBottomSheetListPickerOldBinding(LinearLayout rootView,
      Button btnAddCancel, Button btnAddCancel1, Button btnCancel,
      Button btnCancelLang, ControlTextView btnSelect,
      ControlTextView btnSelect1, EditText editDescription,
      ListView lVAppPBLanguageList, SectionalListView lVList,
      LinearLayout llAddLanguageLayout, LinearLayout llAddPlacesLayout,
      LinearLayout lllangugelayout, LinearLayout pnlConnectionButtons,
      LinearLayout pnlLang, LinearLayout pnlLanguageButtons,
      LinearLayout pnlPlace, RelativeLayout rLAppPBLanguage,
      RelativeLayout rLPBLanguage, RatingBar rbLanguage,
      RelativeLayout rlDescription, ControlTextView tVFluencyTitle,
      ControlTextView tVPlaceTitle, TextView tvTitle,
      ControlTextView txtDescription) {
    this.rootView = rootView;
    this.btnAddCancel = btnAddCancel;
    this.btnAddCancel1 = btnAddCancel1;
    this.btnCancel = btnCancel;
    this.btnCancelLang = btnCancelLang;
    this.btnSelect = btnSelect;
    this.btnSelect1 = btnSelect1;
    this.editDescription = editDescription;
    this.lVAppPBLanguageList = lVAppPBLanguageList;
    this.lVList = lVList;
    this.llAddLanguageLayout = llAddLanguageLayout;
    this.llAddPlacesLayout = llAddPlacesLayout;
    this.lllangugelayout = lllangugelayout;
    this.pnlConnectionButtons = pnlConnectionButtons;
    this.pnlLang = pnlLang;
    this.pnlLanguageButtons = pnlLanguageButtons;
    this.pnlPlace = pnlPlace;
    this.rLAppPBLanguage = rLAppPBLanguage;
    this.rLPBLanguage = rLPBLanguage;
    this.rbLanguage = rbLanguage;
    this.rlDescription = rlDescription;
    this.tVFluencyTitle = tVFluencyTitle;
    this.tVPlaceTitle = tVPlaceTitle;
    this.tvTitle = tvTitle;
    this.txtDescription = txtDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetListPickerOldBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so no container is involved and the root's own layout attributes are
    // not applied against one.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetListPickerOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. Attachment is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list_picker_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetListPickerOldBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks cover the ids of both the language and the place panels, so the order here
      // decides which id a layout missing several of them reports.
      id = R.id.btnAddCancel;
      Button btnAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel == null) {
        break missingId;
      }

      id = R.id.btnAddCancel;
      Button btnAddCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCancel1 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelLang;
      Button btnCancelLang = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLang == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect1 == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.lVAppPBLanguageList;
      // findChildViewById returns a generic type, so assigning to a ListView local inserts a cast.
      // A view with this id but another class throws ClassCastException instead of breaking out.
      ListView lVAppPBLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (lVAppPBLanguageList == null) {
        break missingId;
      }

      id = R.id.lVList;
      // The same typed-cast rule applies to the custom SectionalListView: the view under lVList
      // must be that class or a subclass of it.
      SectionalListView lVList = ViewBindings.findChildViewById(rootView, id);
      if (lVList == null) {
        break missingId;
      }

      id = R.id.llAddLanguageLayout;
      LinearLayout llAddLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddLanguageLayout == null) {
        break missingId;
      }

      id = R.id.llAddPlacesLayout;
      LinearLayout llAddPlacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlacesLayout == null) {
        break missingId;
      }

      id = R.id.lllangugelayout;
      LinearLayout lllangugelayout = ViewBindings.findChildViewById(rootView, id);
      if (lllangugelayout == null) {
        break missingId;
      }

      id = R.id.pnlConnectionButtons;
      LinearLayout pnlConnectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlConnectionButtons == null) {
        break missingId;
      }

      id = R.id.pnlLang;
      LinearLayout pnlLang = ViewBindings.findChildViewById(rootView, id);
      if (pnlLang == null) {
        break missingId;
      }

      id = R.id.pnlLanguageButtons;
      LinearLayout pnlLanguageButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguageButtons == null) {
        break missingId;
      }

      id = R.id.pnlPlace;
      LinearLayout pnlPlace = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlace == null) {
        break missingId;
      }

      id = R.id.rLAppPBLanguage;
      RelativeLayout rLAppPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLAppPBLanguage == null) {
        break missingId;
      }

      id = R.id.rLPBLanguage;
      RelativeLayout rLPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLPBLanguage == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      // The rating bar belongs to the language panel, alongside pnlLang and tVFluencyTitle checked
      // around it. It is still required even when only the place panel is used.
      RatingBar rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.tVFluencyTitle;
      ControlTextView tVFluencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVFluencyTitle == null) {
        break missingId;
      }

      id = R.id.tVPlaceTitle;
      ControlTextView tVPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      ControlTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Only reached when all twenty-four lookups returned a view. The argument order must follow
      // the constructor's parameter list exactly, root first.
      return new FragmentBottomSheetListPickerOldBinding((LinearLayout) rootView, btnAddCancel,
          btnAddCancel1, btnCancel, btnCancelLang, btnSelect, btnSelect1, editDescription,
          lVAppPBLanguageList, lVList, llAddLanguageLayout, llAddPlacesLayout, lllangugelayout,
          pnlConnectionButtons, pnlLang, pnlLanguageButtons, pnlPlace, rLAppPBLanguage,
          rLPBLanguage, rbLanguage, rlDescription, tVFluencyTitle, tVPlaceTitle, tvTitle,
          txtDescription);
    }
    // id names the lookup that failed. For example, if rlDescription is absent, the message ends
    // with its full resource name, such as com.daltador.alive:id/rlDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
