/*
 * Binds the layout_settings_key_prevalue_value tree, whose root must be a LinearLayout, to one
 * object with typed references to eight descendants, two of them ViewStubs. The inflate overloads
 * produce the tree and bind validates it. Every child must be found by id before the constructor
 * runs, so no field is ever null.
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

public final class LayoutSettingsKeyPrevalueValueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout pnlContent;

  public final LinearLayout pnlHeader;

  public final FrameLayout pnlImgHeader;

  public final FrameLayout pnlPreValue;

  public final LinearLayout pnlValue;

  public final LinearLayout pnlValueRoot;

  public final ViewStub viewStubSummary;

  /**
   * viewStubSummary and viewStubSummaryValue each reference a stub that can be inflated once.
   * Afterwards the field still holds the detached stub, not the inflated content.
   */
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsKeyPrevalueValueBinding(LinearLayout rootView,
      LinearLayout pnlContent, LinearLayout pnlHeader,
      FrameLayout pnlImgHeader, FrameLayout pnlPreValue,
      LinearLayout pnlValue, LinearLayout pnlValueRoot,
      ViewStub viewStubSummary, ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlPreValue = pnlPreValue;
    this.pnlValue = pnlValue;
    this.pnlValueRoot = pnlValueRoot;
    this.viewStubSummary = viewStubSummary;
    this.viewStubSummaryValue = viewStubSummaryValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsKeyPrevalueValueBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsKeyPrevalueValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root rather than parent, which is what
    // bind must receive. Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.layout_settings_key_prevalue_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsKeyPrevalueValueBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. With pnlContent, pnlHeader and
      // pnlImgHeader found but pnlPreValue absent, id stays R.id.pnlPreValue and later children
      // are never searched.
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

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlPreValue;
      FrameLayout pnlPreValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlPreValue == null) {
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

      // rootView is cast only now, so a root that is not a LinearLayout but still contains all
      // eight children raises ClassCastException here.
      return new LayoutSettingsKeyPrevalueValueBinding((LinearLayout) rootView, pnlContent,
          pnlHeader, pnlImgHeader, pnlPreValue, pnlValue, pnlValueRoot, viewStubSummary,
          viewStubSummaryValue);
    }
    // This is reached only through a break, so id always holds the id of the failing lookup;
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
