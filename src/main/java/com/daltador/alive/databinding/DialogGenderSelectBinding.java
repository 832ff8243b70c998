/*
 * Turns layout dialog_gender_select into typed view references. There are two buttons, three
 * checkbox, label and row triples for any, female and male, and an inner container. bind checks
 * all twelve children in declaration order and throws on the first one missing. The resulting
 * object keeps them as final fields beside the LinearLayout root. The inflate overloads are only
 * ways to create the tree before bind runs.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGenderSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final CheckBox cbAny;

  public final CheckBox cbFemale;

  public final CheckBox cbMale;

  public final ControlTextView tvAny;

  public final ControlTextView tvFemale;

  public final ControlTextView tvMale;

  public final LinearLayout viewAny;

  public final LinearLayout viewFemale;

  public final LinearLayout viewMale;

  /**
   * Found by its own ID inside the tree, so it is a separate reference from rootView, which is the
   * layout's top view returned by getRoot.
   */
  public final LinearLayout viewRoot;

  /**
   * Private; called only from bind after all twelve lookups returned non-null views.
   */
  private DialogGenderSelectBinding(LinearLayout rootView, Button btnCancel,
      Button btnOk, CheckBox cbAny, CheckBox cbFemale,
      CheckBox cbMale, ControlTextView tvAny, ControlTextView tvFemale,
      ControlTextView tvMale, LinearLayout viewAny,
      LinearLayout viewFemale, LinearLayout viewMale,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbAny = cbAny;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.tvAny = tvAny;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.viewAny = viewAny;
    this.viewFemale = viewFemale;
    this.viewMale = viewMale;
    this.viewRoot = viewRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGenderSelectBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  public static DialogGenderSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to size the root; adding it to the parent is the
    // separate step below.
    View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGenderSelectBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order matches the field order, and only the first missing view is reported;
      // later absences stay hidden until that one is present.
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

      id = R.id.cbAny;
      CheckBox cbAny = ViewBindings.findChildViewById(rootView, id);
      if (cbAny == null) {
        break missingId;
      }

      id = R.id.cbFemale;
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cbMale;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.tvAny;
      ControlTextView tvAny = ViewBindings.findChildViewById(rootView, id);
      if (tvAny == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      ControlTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      ControlTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.viewAny;
      LinearLayout viewAny = ViewBindings.findChildViewById(rootView, id);
      if (viewAny == null) {
        break missingId;
      }

      id = R.id.viewFemale;
      LinearLayout viewFemale = ViewBindings.findChildViewById(rootView, id);
      if (viewFemale == null) {
        break missingId;
      }

      id = R.id.viewMale;
      LinearLayout viewMale = ViewBindings.findChildViewById(rootView, id);
      if (viewMale == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogGenderSelectBinding((LinearLayout) rootView, btnCancel, btnOk, cbAny,
          cbFemale, cbMale, tvAny, tvFemale, tvMale, viewAny, viewFemale, viewMale, viewRoot);
    }
    // The ID from the step that broke out, for example R.id.viewMale when only that row is absent,
    // is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
