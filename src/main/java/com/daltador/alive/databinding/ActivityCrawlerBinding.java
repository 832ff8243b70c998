/*
 * Binds the activity_crawler layout, whose LinearLayout root contains a ControlTextView btnAction,
 * a nested settings-switch layout, an EditText and two TextViews. bind resolves the children in
 * order, but chkButtonAdvancedMode is not stored directly: it is wrapped in its own
 * ControlSettingsSwitchBinding, so callers reach that switch's views through a second binding.
 * rootLayout is the root itself, taken by cast rather than looked up.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityCrawlerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView btnAction;

  /**
   * Binding for an included sub-layout, built by ControlSettingsSwitchBinding.bind from the child
   * view with id chkButtonAdvancedMode.
   */
  public final ControlSettingsSwitchBinding chkButtonAdvancedMode;

  public final LinearLayout rootLayout;

  public final EditText txtLog;

  public final TextView txtParameters;

  public final TextView txtTime;

  private ActivityCrawlerBinding(LinearLayout rootView, ControlTextView btnAction,
      ControlSettingsSwitchBinding chkButtonAdvancedMode, LinearLayout rootLayout, EditText txtLog,
      TextView txtParameters, TextView txtTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.chkButtonAdvancedMode = chkButtonAdvancedMode;
    this.rootLayout = rootLayout;
    this.txtLog = txtLog;
    this.txtParameters = txtParameters;
    this.txtTime = txtTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCrawlerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCrawlerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crawler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCrawlerBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      ControlTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chkButtonAdvancedMode;
      View chkButtonAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (chkButtonAdvancedMode == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view; any
      // exception it throws propagates out of this bind unchanged.
      ControlSettingsSwitchBinding binding_chkButtonAdvancedMode = ControlSettingsSwitchBinding.bind(chkButtonAdvancedMode);

      // Taken from the root itself rather than searched for, so rootLayout and getRoot() return
      // the same object and this step cannot take the missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtLog;
      EditText txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtParameters;
      TextView txtParameters = ViewBindings.findChildViewById(rootView, id);
      if (txtParameters == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityCrawlerBinding((LinearLayout) rootView, btnAction,
          binding_chkButtonAdvancedMode, rootLayout, txtLog, txtParameters, txtTime);
    }
    // For a tree that has btnAction and chkButtonAdvancedMode but no txtLog, id was last set to
    // R.id.txtLog, so txtLog is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
