/*
 * Binds the fragment_momentsfilters layout's views to typed final fields. inflate inflates the
 * layout and passes the root to bind, and bind can also be called on a view inflated elsewhere.
 * bind runs 16 lookups in field order and stops at the first one that returns null, turning that
 * id into an exception message. Only when every lookup succeeds does it cast the root to
 * RelativeLayout and call the private constructor. This guarantees that every field of a returned
 * binding is non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMomentsfiltersBinding implements ViewBinding {
  /**
   * Root of the bound layout; getRoot exposes it, and every field below was found under it.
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
  public final LinearLayout pnlValues;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValue1;

  /**
   * Callable only from bind, after every argument has passed its null check; the argument order in
   * that call must match this list.
   */
  private FragmentMomentsfiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClearLanguage,
      @NonNull ImageView btnClearLocation, @NonNull ControlTextView btnConfirm,
      @NonNull TextView btnReset, @NonNull ControlKeyboardDetector keyboardDetector,
      @NonNull LinearLayout pnlCategories, @NonNull LinearLayout pnlHeader,
      @NonNull HudRootView pnlHudRoot, @NonNull LinearLayout pnlLanguage,
      @NonNull LinearLayout pnlLocation, @NonNull LinearLayout pnlValue,
      @NonNull LinearLayout pnlValues, @NonNull ControlTextView txtHeader,
      @NonNull TextView txtValue, @NonNull TextView txtValue1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearLanguage = btnClearLanguage;
    this.btnClearLocation = btnClearLocation;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.keyboardDetector = keyboardDetector;
    this.pnlCategories = pnlCategories;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLanguage = pnlLanguage;
    this.pnlLocation = pnlLocation;
    this.pnlValue = pnlValue;
    this.pnlValues = pnlValues;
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
  public static FragmentMomentsfiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsfiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_momentsfilters, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root stays attached to parent.
    return bind(root);
  }

  /**
   * Searches an existing view and inflates nothing.
   */
  @NonNull
  public static FragmentMomentsfiltersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the exact view that was
      // missing.
      id = R.id.btnBack;
      // A rootView that is not a ViewGroup has no children to search, so this lookup returns null
      // and bind fails on btnBack.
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
      // The result is cast to the variable's type, so a view with this id of another class throws
      // ClassCastException, not the missing-view exception.
      ControlTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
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

      // The RelativeLayout cast happens only after every lookup has succeeded.
      return new FragmentMomentsfiltersBinding((RelativeLayout) rootView, btnBack, btnClearLanguage,
          btnClearLocation, btnConfirm, btnReset, keyboardDetector, pnlCategories, pnlHeader,
          pnlHudRoot, pnlLanguage, pnlLocation, pnlValue, pnlValues, txtHeader, txtValue, txtValue1
          );
    }
    // Reached only by a break; the resource name, in package:type/entry form, makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
