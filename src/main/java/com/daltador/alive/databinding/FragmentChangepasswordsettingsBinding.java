/*
 * Binds the fragment_changepasswordsettings layout to typed fields. inflate creates the view tree,
 * and bind resolves a back button, a header panel and four included sub-layouts. Each include is
 * found as a plain View and then handed to the bind method of its own binding class, so the public
 * fields hold nested bindings rather than raw views. Three of the includes share
 * LayoutSettingsKeyValueBinding and one uses LayoutSettingsBtnBinding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class FragmentChangepasswordsettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final LinearLayout pnlHeader;

  /**
   * Nested binding for the viewAbout include. Like the other three nested fields, it is created
   * only after its view id has been found.
   */
  public final LayoutSettingsKeyValueBinding viewAbout;

  public final LayoutSettingsBtnBinding viewSave;

  public final LayoutSettingsKeyValueBinding viewTypeNewPassword;

  public final LayoutSettingsKeyValueBinding viewTypeOldPassword;

  private FragmentChangepasswordsettingsBinding(LinearLayout rootView,
      ImageView btnBack, LinearLayout pnlHeader,
      LayoutSettingsKeyValueBinding viewAbout, LayoutSettingsBtnBinding viewSave,
      LayoutSettingsKeyValueBinding viewTypeNewPassword,
      LayoutSettingsKeyValueBinding viewTypeOldPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAbout = viewAbout;
    this.viewSave = viewSave;
    this.viewTypeNewPassword = viewTypeNewPassword;
    this.viewTypeOldPassword = viewTypeOldPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangepasswordsettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangepasswordsettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is skipped here so that the call returns the layout root instead of the parent.
    // With attachToParent true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_changepasswordsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangepasswordsettingsBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so leaving the block by break reports the first absent view.
    // The order is btnBack, pnlHeader, then the four includes.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAbout;
      // The include is fetched as a plain View. The null check comes before the nested bind, so a
      // missing include is reported by its own id here.
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAbout = LayoutSettingsKeyValueBinding.bind(viewAbout);

      id = R.id.viewSave;
      View viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewSave = LayoutSettingsBtnBinding.bind(viewSave);

      id = R.id.viewTypeNewPassword;
      View viewTypeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeNewPassword == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewTypeNewPassword = LayoutSettingsKeyValueBinding.bind(viewTypeNewPassword);

      id = R.id.viewTypeOldPassword;
      View viewTypeOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOldPassword == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewTypeOldPassword = LayoutSettingsKeyValueBinding.bind(viewTypeOldPassword);

      // The nested bindings were created in the order viewAbout, viewSave, new password, old
      // password. Any exception thrown by one of those bind calls stops the later lookups. The
      // root is cast to LinearLayout.
      return new FragmentChangepasswordsettingsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewAbout, binding_viewSave, binding_viewTypeNewPassword,
          binding_viewTypeOldPassword);
    }
    // The message holds the full resource name, for example "com.daltador.alive:id/viewSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
