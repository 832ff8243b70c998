/*
 * Inflates the dialog_multi_pk_setting layout, or wraps a tree already inflated from it, and keeps
 * its LinearLayout root with eight child views: four CheckBoxes, a ProgressBar and three
 * LinearLayouts. Both inflate overloads hand the tree to bind, which resolves the eight ids in
 * declaration order and constructs the binding only when all are present. The references are final
 * and no method here alters any view's state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogMultiPkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAcceptAnyInvite;

  @NonNull
  public final CheckBox cbAcceptInvite;

  @NonNull
  public final CheckBox cbAcceptOnlyInvite;

  @NonNull
  public final CheckBox cbSetting;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout viewAcceptAnyInvite;

  @NonNull
  public final LinearLayout viewAcceptOnlyInvite;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private DialogMultiPkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAcceptAnyInvite, @NonNull CheckBox cbAcceptInvite,
      @NonNull CheckBox cbAcceptOnlyInvite, @NonNull CheckBox cbSetting,
      @NonNull ProgressBar progress, @NonNull LinearLayout viewAcceptAnyInvite,
      @NonNull LinearLayout viewAcceptOnlyInvite, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.cbAcceptAnyInvite = cbAcceptAnyInvite;
    this.cbAcceptInvite = cbAcceptInvite;
    this.cbAcceptOnlyInvite = cbAcceptOnlyInvite;
    this.cbSetting = cbSetting;
    this.progress = progress;
    this.viewAcceptAnyInvite = viewAcceptAnyInvite;
    this.viewAcceptOnlyInvite = viewAcceptOnlyInvite;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root's layout_
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root rather than parent; parent still lets the
    // root's LayoutParams be generated.
    View root = inflater.inflate(R.layout.dialog_multi_pk_setting, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error: the first view missing, say cbAcceptInvite with cbSetting
    // also absent, is the one named.
    missingId: {
      id = R.id.cbAcceptAnyInvite;
      CheckBox cbAcceptAnyInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptAnyInvite == null) {
        break missingId;
      }

      id = R.id.cbAcceptInvite;
      CheckBox cbAcceptInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptInvite == null) {
        break missingId;
      }

      id = R.id.cbAcceptOnlyInvite;
      CheckBox cbAcceptOnlyInvite = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptOnlyInvite == null) {
        break missingId;
      }

      id = R.id.cbSetting;
      CheckBox cbSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewAcceptAnyInvite;
      LinearLayout viewAcceptAnyInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceptAnyInvite == null) {
        break missingId;
      }

      id = R.id.viewAcceptOnlyInvite;
      LinearLayout viewAcceptOnlyInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewAcceptOnlyInvite == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all eight
      // children were found.
      return new DialogMultiPkSettingBinding((LinearLayout) rootView, cbAcceptAnyInvite,
          cbAcceptInvite, cbAcceptOnlyInvite, cbSetting, progress, viewAcceptAnyInvite,
          viewAcceptOnlyInvite, viewContent);
    }
    // id is still the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
