/*
 * Holds typed references to the views of the add-language bottom-sheet layout, so callers don't
 * need repeated id lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * resolves the seven required children and builds the instance through the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. Every field is final and
 * set once, so an instance only ever refers to the tree it was bound to.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentBottomSheetAddLanguageBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is any other type
   * fails with ClassCastException instead of producing a binding.
   */
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final ControlTextView btnSelect;

  public final LinearLayout llAddLanguageLayout;

  public final LinearLayout pnlLang;

  public final LinearLayout pnlLanguageButtons;

  public final RatingBar rbLanguage;

  public final ControlTextView tVFluencyTitle;

  private FragmentBottomSheetAddLanguageBinding(LinearLayout rootView,
      Button btnCancel, ControlTextView btnSelect,
      LinearLayout llAddLanguageLayout, LinearLayout pnlLang,
      LinearLayout pnlLanguageButtons, RatingBar rbLanguage,
      ControlTextView tVFluencyTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.llAddLanguageLayout = llAddLanguageLayout;
    this.pnlLang = pnlLang;
    this.pnlLanguageButtons = pnlLanguageButtons;
    this.rbLanguage = rbLanguage;
    this.tVFluencyTitle = tVFluencyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetAddLanguageBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetAddLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetAddLanguageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.llAddLanguageLayout;
      LinearLayout llAddLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddLanguageLayout == null) {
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

      id = R.id.rbLanguage;
      RatingBar rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tVFluencyTitle;
      ControlTextView tVFluencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVFluencyTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned a view, so none of the new binding's fields
      // is null.
      return new FragmentBottomSheetAddLanguageBinding((LinearLayout) rootView, btnCancel,
          btnSelect, llAddLanguageLayout, pnlLang, pnlLanguageButtons, rbLanguage, tVFluencyTitle);
    }
    // id still holds the id that failed. For example, if only rbLanguage is absent, the message
    // ends with its full resource name, such as com.daltador.alive:id/rbLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
