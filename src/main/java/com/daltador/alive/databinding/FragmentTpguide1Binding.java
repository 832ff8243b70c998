/*
 * Turns the fragment_tpguide1 layout into a typed holder of its views, so callers reach the two
 * ControlTextView buttons, the two images, the panels, the scroll view and the text view through
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed order. It calls the private constructor only when all ten
 * children are present. The first absent child stops the search and is reported by resource name
 * in a NullPointerException. Once built, the object only hands back the references it captured.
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

public final class FragmentTpguide1Binding implements ViewBinding {
  /**
   * The same view that was passed to bind, after the cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnDoLater;

  @NonNull
  public final ControlTextView btnNext;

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

  private FragmentTpguide1Binding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnDoLater, @NonNull ControlTextView btnNext,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRght, @NonNull RelativeLayout pnlButtons,
      @NonNull LinearLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlPlace, @NonNull ScrollView scrollView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btnDoLater = btnDoLater;
    this.btnNext = btnNext;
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
  public static FragmentTpguide1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpguide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, where true would make the
    // inflater return parent. A non-null parent still supplies layout params, and attaching
    // happens by hand on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tpguide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpguide1Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // not found. Example: if btnDoLater and btnNext exist but imgLeft does not, the block exits
    // with id equal to R.id.imgLeft, and imgRght onward is never searched.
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

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new FragmentTpguide1Binding((RelativeLayout) rootView, btnDoLater, btnNext, imgLeft,
          imgRght, pnlButtons, pnlContent, pnlHeader, pnlPlace, scrollView, txt);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
