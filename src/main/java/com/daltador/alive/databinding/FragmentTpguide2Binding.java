/*
 * Gives fragment_tpguide2 a typed set of view references: two ControlTextView buttons, four check
 * rows held as LayoutTpItemCheckBinding objects, two images, four panels, a scroll view and a text
 * view. The inflate overloads build the view tree and pass its root to bind. bind looks up each of
 * the fourteen required children by id and stops at the first missing one, throwing a
 * NullPointerException that carries that id's resource name. The four check rows are found as
 * plain Views and then wrapped by LayoutTpItemCheckBinding.bind. The finished object only returns
 * what bind captured.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTpguide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnDoLater;

  @NonNull
  public final ControlTextView btnNext;

  /**
   * Holds a nested binding object rather than the included row's root view.
   */
  @NonNull
  public final LayoutTpItemCheckBinding chkAdvice;

  @NonNull
  public final LayoutTpItemCheckBinding chkMealTogether;

  @NonNull
  public final LayoutTpItemCheckBinding chkPlaceToStay;

  @NonNull
  public final LayoutTpItemCheckBinding chkTravelGuide;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRght;

  @NonNull
  public final RelativeLayout pnlButtons;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlPlace;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txt;

  private FragmentTpguide2Binding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnDoLater, @NonNull ControlTextView btnNext,
      @NonNull LayoutTpItemCheckBinding chkAdvice,
      @NonNull LayoutTpItemCheckBinding chkMealTogether,
      @NonNull LayoutTpItemCheckBinding chkPlaceToStay,
      @NonNull LayoutTpItemCheckBinding chkTravelGuide, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRght, @NonNull RelativeLayout pnlButtons,
      @NonNull LinearLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlPlace, @NonNull ScrollView scrollView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btnDoLater = btnDoLater;
    this.btnNext = btnNext;
    this.chkAdvice = chkAdvice;
    this.chkMealTogether = chkMealTogether;
    this.chkPlaceToStay = chkPlaceToStay;
    this.chkTravelGuide = chkTravelGuide;
    this.imgLeft = imgLeft;
    this.imgRght = imgRght;
    this.pnlButtons = pnlButtons;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlPlace = pnlPlace;
    this.scrollView = scrollView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpguide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpguide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value that bind needs. A parent, if given, only
    // supplies layout params here, and the root is attached on the next lines, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tpguide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpguide2Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order written, so an earlier missing child is reported even when
    // later ones are missing too. Example: with both buttons present but chkAdvice and txt absent,
    // the exception names chkAdvice.
    missingId: {
      id = R.id.btnDoLater;
      ControlTextView btnDoLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLater == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chkAdvice;
      // Looked up as a plain View, since the field stores a binding built from it rather than the
      // view itself.
      View chkAdvice = ViewBindings.findChildViewById(rootView, id);
      if (chkAdvice == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so whatever it does with this row happens
      // before chkMealTogether and the rest are searched.
      LayoutTpItemCheckBinding binding_chkAdvice = LayoutTpItemCheckBinding.bind(chkAdvice);

      id = R.id.chkMealTogether;
      View chkMealTogether = ViewBindings.findChildViewById(rootView, id);
      if (chkMealTogether == null) {
        break missingId;
      }
      LayoutTpItemCheckBinding binding_chkMealTogether = LayoutTpItemCheckBinding.bind(chkMealTogether);

      id = R.id.chkPlaceToStay;
      View chkPlaceToStay = ViewBindings.findChildViewById(rootView, id);
      if (chkPlaceToStay == null) {
        break missingId;
      }
      LayoutTpItemCheckBinding binding_chkPlaceToStay = LayoutTpItemCheckBinding.bind(chkPlaceToStay);

      id = R.id.chkTravelGuide;
      View chkTravelGuide = ViewBindings.findChildViewById(rootView, id);
      if (chkTravelGuide == null) {
        break missingId;
      }
      LayoutTpItemCheckBinding binding_chkTravelGuide = LayoutTpItemCheckBinding.bind(chkTravelGuide);

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRght;
      ImageView imgRght = ViewBindings.findChildViewById(rootView, id);
      if (imgRght == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlPlace;
      LinearLayout pnlPlace = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlace == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only with all fourteen lookups non-null; the root cast throws ClassCastException
      // if the view handed to bind is not a RelativeLayout.
      return new FragmentTpguide2Binding((RelativeLayout) rootView, btnDoLater, btnNext,
          binding_chkAdvice, binding_chkMealTogether, binding_chkPlaceToStay,
          binding_chkTravelGuide, imgLeft, imgRght, pnlButtons, pnlContent, pnlHeader, pnlPlace,
          scrollView, txt);
    }
    // Turns the id left by the break into its resource name, so a missing chkTravelGuide is
    // reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
