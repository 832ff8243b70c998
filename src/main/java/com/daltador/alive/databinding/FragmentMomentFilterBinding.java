/*
 * Wraps an inflated moment-filter layout and hands out typed references to its root and sixteen
 * public view fields. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated view straight to bind. bind looks up each child by id in a fixed order
 * and builds the object only when every lookup succeeds; the first id with no match becomes a
 * NullPointerException naming that resource. Every reference is final and set once at
 * construction, so an instance stays tied to the one view tree it was built from.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;

/**
 * Holds only final view references, so one instance belongs to one inflated tree and cannot be
 * pointed at another.
 */
public final class FragmentMomentFilterBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearLanguage;

  @NonNull
  public final ImageView btnClearLocation;

  @NonNull
  public final ControlTextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final GridView gridCategory;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final LinearLayout pnlLanguage;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValue1;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view;
   * arguments are stored as given with no further checks.
   */
  private FragmentMomentFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearLanguage, @NonNull ImageView btnClearLocation,
      @NonNull ControlTextView btnConfirm, @NonNull TextView btnReset, @NonNull GridView gridCategory,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull LinearLayout pnlCategories,
      @NonNull LinearLayout pnlHeader, @NonNull HudRootView pnlHudRoot,
      @NonNull LinearLayout pnlLanguage, @NonNull LinearLayout pnlLocation,
      @NonNull LinearLayout pnlValue, @NonNull ControlTextView txtHeader, @NonNull TextView txtValue,
      @NonNull TextView txtValue1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearLanguage = btnClearLanguage;
    this.btnClearLocation = btnClearLocation;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.gridCategory = gridCategory;
    this.keyboardDetector = keyboardDetector;
    this.pnlCategories = pnlCategories;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLanguage = pnlLanguage;
    this.pnlLocation = pnlLocation;
    this.pnlValue = pnlValue;
    this.txtHeader = txtHeader;
    this.txtValue = txtValue;
    this.txtValue1 = txtValue1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent: the parent still supplies layout
    // params for the root, and attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.fragment_moment_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup writes its id into id before searching, and a null result breaks out of the
    // block past the return, so id names the first missing view in the order listed. Example: if
    // btnBack is found but btnClearLanguage is not, id holds R.id.btnClearLanguage when the block
    // ends.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearLanguage;
      ImageView btnClearLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLanguage == null) {
        break missingId;
      }

      id = R.id.btnClearLocation;
      ImageView btnClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLocation == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ControlTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.gridCategory;
      GridView gridCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridCategory == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlLanguage;
      LinearLayout pnlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguage == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentMomentFilterBinding((RelativeLayout) rootView, btnBack, btnClearLanguage,
          btnClearLocation, btnConfirm, btnReset, gridCategory, keyboardDetector, pnlCategories,
          pnlHeader, pnlHudRoot, pnlLanguage, pnlLocation, pnlValue, txtHeader, txtValue,
          txtValue1);
    }
    // Runs only after a break; getResourceName turns the saved numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
