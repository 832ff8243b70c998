/*
 * Binds the layout_settings_language tree, rooted in a LinearLayout, to typed references for eight
 * descendants: top and bottom panels, header panels, value panels and two ViewStubs. Both inflate
 * overloads lead into bind, which resolves each id in turn and constructs the holder only when
 * none is missing. Afterwards the fields are final and are never resolved again.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout pnlBottom;

  public final LinearLayout pnlHeader;

  public final FrameLayout pnlImgHeader;

  public final LinearLayout pnlTop;

  public final LinearLayout pnlValue;

  public final LinearLayout pnlValueRoot;

  public final ViewStub viewStubSummary;

  /**
   * Holds the stub, not its future content. After inflate the stub leaves the hierarchy, so the
   * field then points at a detached view.
   */
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsLanguageBinding(LinearLayout rootView,
      LinearLayout pnlBottom, LinearLayout pnlHeader,
      FrameLayout pnlImgHeader, LinearLayout pnlTop,
      LinearLayout pnlValue, LinearLayout pnlValueRoot,
      ViewStub viewStubSummary, ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlBottom = pnlBottom;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlTop = pnlTop;
    this.pnlValue = pnlValue;
    this.pnlValueRoot = pnlValueRoot;
    this.viewStubSummary = viewStubSummary;
    this.viewStubSummaryValue = viewStubSummaryValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsLanguageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams; a later addView without params falls
    // back to the container's defaults.
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the root rather than
    // parent. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing child leaves it inside parent when
    // the exception propagates.
    return bind(root);
  }

  public static LayoutSettingsLanguageBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Example: if pnlBottom itself is missing, the first check breaks with id R.id.pnlBottom,
      // and none of the other seven ids is searched.
      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.pnlValueRoot;
      LinearLayout pnlValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueRoot == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      id = R.id.viewStubSummaryValue;
      ViewStub viewStubSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummaryValue == null) {
        break missingId;
      }

      return new LayoutSettingsLanguageBinding((LinearLayout) rootView, pnlBottom, pnlHeader,
          pnlImgHeader, pnlTop, pnlValue, pnlValueRoot, viewStubSummary, viewStubSummaryValue);
    }
    // Resolves the failing id to its package:type/entry name, so the exception names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
