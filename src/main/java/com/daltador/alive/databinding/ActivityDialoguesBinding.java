/*
 * Binds the activity_dialogues layout, whose RelativeLayout root holds a LinearLayout pnlContent,
 * a ControlConnectionState pnlStates and a HudRootView viewHud. bind checks those three children
 * by id, reuses the root itself as pnlRoot, and only then builds the binding. A missing child ends
 * in a NullPointerException carrying its resource name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

public final class ActivityDialoguesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout pnlContent;

  /**
   * Refers to the same RelativeLayout object that getRoot() returns.
   */
  public final RelativeLayout pnlRoot;

  public final ControlConnectionState pnlStates;

  public final HudRootView viewHud;

  private ActivityDialoguesBinding(RelativeLayout rootView, LinearLayout pnlContent,
      RelativeLayout pnlRoot, ControlConnectionState pnlStates, HudRootView viewHud) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
    this.pnlStates = pnlStates;
    this.viewHud = viewHud;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDialoguesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDialoguesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialogues, parent, false);
    if (attachToParent) {
      // Attaching after inflate keeps root pointing at the inflated RelativeLayout, so bind
      // receives the layout root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDialoguesBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // pnlRoot is the root cast rather than found by lookup, so it cannot trip the missing-view
      // path; a root of another type throws ClassCastException here, before pnlStates is searched.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.pnlStates;
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      id = R.id.viewHud;
      HudRootView viewHud = ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      return new ActivityDialoguesBinding((RelativeLayout) rootView, pnlContent, pnlRoot, pnlStates,
          viewHud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
