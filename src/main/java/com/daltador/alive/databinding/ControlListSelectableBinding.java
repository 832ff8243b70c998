/*
 * Gives typed access to the views of the control_list_selectable layout, which has the same
 * Buttons, list and containers as the search list plus a second RelativeLayout and three more
 * TextViews. inflate creates the tree and hands its root to bind. bind resolves all ten ids in a
 * fixed order and builds the binding through the private constructor, so no field is ever null.
 * The root must be a RelativeLayout, and the first id that can't be found stops binding with an
 * exception naming that id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControlListSelectableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final AttractionsRecyclerView lvItems;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final TextView tVChooseTitle;

  @NonNull
  public final TextView tVReset;

  @NonNull
  public final TextView tVSelected;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so bind is the only way to create an instance, and each argument it passes has
   * already been checked for null.
   */
  private ControlListSelectableBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull RelativeLayout layoutSelect,
      @NonNull AttractionsRecyclerView lvItems, @NonNull LinearLayout menuButtons,
      @NonNull RelativeLayout rlMargin, @NonNull TextView tVChooseTitle, @NonNull TextView tVReset,
      @NonNull TextView tVSelected, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutSelect = layoutSelect;
    this.lvItems = lvItems;
    this.menuButtons = menuButtons;
    this.rlMargin = rlMargin;
    this.tVChooseTitle = tVChooseTitle;
    this.tVReset = tVReset;
    this.tVSelected = tVSelected;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlListSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left unattached and without container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlListSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; when the flag is true the root is added by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_list_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlListSelectableBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports: if both tVReset and
      // txtHeader are absent, the message names tVReset because it is checked first.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.lvItems;
      AttractionsRecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.rlMargin;
      RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.tVChooseTitle;
      TextView tVChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVChooseTitle == null) {
        break missingId;
      }

      id = R.id.tVReset;
      TextView tVReset = ViewBindings.findChildViewById(rootView, id);
      if (tVReset == null) {
        break missingId;
      }

      id = R.id.tVSelected;
      TextView tVSelected = ViewBindings.findChildViewById(rootView, id);
      if (tVSelected == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view whose root isn't a
      // RelativeLayout.
      return new ControlListSelectableBinding((RelativeLayout) rootView, btnCancel, btnOk,
          layoutSelect, lvItems, menuButtons, rlMargin, tVChooseTitle, tVReset, tVSelected,
          txtHeader);
    }
    // Only reached through a break, at which point id holds the first id that failed to resolve;
    // getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
