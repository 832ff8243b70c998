/*
 * Gives typed access to nine child views of the control_multiselect layout: two buttons, a
 * SectionalListView, a button row, a nested RelativeLayout and four text views. The root must be a
 * RelativeLayout. The inflate overloads create the tree and delegate to bind, which checks every
 * id in a fixed order before building the binding. If any view is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.UnderlineTextView;
import com.daltador.alive.ui.custom.SectionalListView;

public final class ControlMultiselectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from rlMargin even though both are RelativeLayouts.
   */
  private final RelativeLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final SectionalListView lvItems;

  public final LinearLayout menuButtons;

  public final RelativeLayout rlMargin;

  public final TextView txtHeader;

  public final UnderlineTextView txtReset;

  public final ControlTextView txtSelection;

  public final ControlTextView txtSuggestion;

  private ControlMultiselectBinding(RelativeLayout rootView, Button btnCancel,
      Button btnOk, SectionalListView lvItems, LinearLayout menuButtons,
      RelativeLayout rlMargin, TextView txtHeader,
      UnderlineTextView txtReset, ControlTextView txtSelection,
      ControlTextView txtSuggestion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lvItems = lvItems;
    this.menuButtons = menuButtons;
    this.rlMargin = rlMargin;
    this.txtHeader = txtHeader;
    this.txtReset = txtReset;
    this.txtSelection = txtSelection;
    this.txtSuggestion = txtSuggestion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached; the caller is responsible for adding getRoot to
   * a container.
   */
  public static ControlMultiselectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlMultiselectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the inflated layout itself, not
    // the parent that inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.control_multiselect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlMultiselectBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. Breaking out leaves id
    // holding the failing view's id for the message below.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lvItems;
      // The cast is applied to whatever view has this id. A view of another class throws
      // ClassCastException rather than taking the missing-view path, and the same holds for every
      // cast in this method.
      SectionalListView lvItems = (SectionalListView) ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      LinearLayout menuButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      // rlMargin is looked up as a child separately from the root. Its id must exist among
      // rootView's children even though the root is also a RelativeLayout.
      RelativeLayout rlMargin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtReset;
      UnderlineTextView txtReset = (UnderlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txtSelection;
      ControlTextView txtSelection = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      id = R.id.txtSuggestion;
      ControlTextView txtSuggestion = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ControlMultiselectBinding((RelativeLayout) rootView, btnCancel, btnOk, lvItems,
          menuButtons, rlMargin, txtHeader, txtReset, txtSelection, txtSuggestion);
    }
    // Example: with txtReset missing, id equals R.id.txtReset when the block exits; txtSelection
    // and txtSuggestion are never searched, and the message carries txtReset's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
