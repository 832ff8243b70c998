/*
 * Binds the views of the activity_automated_tests layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each required child by id in a fixed order, casts it to its field type
 * and passes them all to the private constructor. bind can also take a root inflated elsewhere. A
 * missing child stops binding with an exception that names its id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityAutomatedTestsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView btnAction;

  public final RelativeLayout btnChooseEmail;

  public final RelativeLayout btnIntensity;

  public final TextView etxtEnterEmail;

  public final TextView etxtEnterIntensity;

  public final ListView lvLogEntries;

  /**
   * Holds the same object that getRoot() returns, because bind casts the root itself instead of
   * searching for a child.
   */
  public final LinearLayout rootLayout;

  public final EditText txtLog;

  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityAutomatedTestsBinding(LinearLayout rootView,
      ControlTextView btnAction, RelativeLayout btnChooseEmail,
      RelativeLayout btnIntensity, TextView etxtEnterEmail,
      TextView etxtEnterIntensity, ListView lvLogEntries,
      LinearLayout rootLayout, EditText txtLog, TextView txtTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnChooseEmail = btnChooseEmail;
    this.btnIntensity = btnIntensity;
    this.etxtEnterEmail = etxtEnterEmail;
    this.etxtEnterIntensity = etxtEnterIntensity;
    this.lvLogEntries = lvLogEntries;
    this.rootLayout = rootLayout;
    this.txtLog = txtLog;
    this.txtTime = txtTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params taken from
   * a container.
   */
  public static ActivityAutomatedTestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAutomatedTestsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards; parent is still passed so
    // the inflater can build the root's layout params from it. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_automated_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAutomatedTestsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      ControlTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnChooseEmail;
      RelativeLayout btnChooseEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseEmail == null) {
        break missingId;
      }

      id = R.id.btnIntensity;
      RelativeLayout btnIntensity = ViewBindings.findChildViewById(rootView, id);
      if (btnIntensity == null) {
        break missingId;
      }

      id = R.id.etxtEnterEmail;
      TextView etxtEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEnterEmail == null) {
        break missingId;
      }

      id = R.id.etxtEnterIntensity;
      TextView etxtEnterIntensity = ViewBindings.findChildViewById(rootView, id);
      if (etxtEnterIntensity == null) {
        break missingId;
      }

      id = R.id.lvLogEntries;
      ListView lvLogEntries = ViewBindings.findChildViewById(rootView, id);
      if (lvLogEntries == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rootLayout, and a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtLog;
      EditText txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ActivityAutomatedTestsBinding((LinearLayout) rootView, btnAction, btnChooseEmail,
          btnIntensity, etxtEnterEmail, etxtEnterIntensity, lvLogEntries, rootLayout, txtLog,
          txtTime);
    }
    // Example: if btnAction is found but btnChooseEmail is not, id still holds
    // R.id.btnChooseEmail, so the message ends with a name of the form package:id/btnChooseEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
