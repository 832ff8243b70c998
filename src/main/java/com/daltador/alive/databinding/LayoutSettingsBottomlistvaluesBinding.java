/*
 * Binds layout_settings_bottomlistvalues: a LinearLayout root holding a values panel, a ViewStub
 * for an edit view and a header wrapped in ControlSettingsTxtheaderBinding. Both inflate overloads
 * hand the root to bind. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The finished binding keeps the root and
 * the three children for later use.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsBottomlistvaluesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlValues;

  /**
   * Once the stub is inflated it removes itself from the view tree, so this field still points at
   * the stub; the inflated content is the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub stubViewEdit;

  @NonNull
  public final ControlSettingsTxtheaderBinding txtHeader;

  private LayoutSettingsBottomlistvaluesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlValues, @NonNull ViewStub stubViewEdit,
      @NonNull ControlSettingsTxtheaderBinding txtHeader) {
    this.rootView = rootView;
    this.pnlValues = pnlValues;
    this.stubViewEdit = stubViewEdit;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.layout_settings_bottomlistvalues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBottomlistvaluesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // The order is pnlValues, stubViewEdit, then txtHeader; with both of the last two missing, the
    // message names stubViewEdit.
    missingId: {
      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.stubViewEdit;
      ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (stubViewEdit == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      // Fetched as a plain View, because its concrete type is checked by the nested binding's own
      // bind.
      View txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }
      // The nested bind runs before the binding is built, so a failure inside it throws before any
      // object exists.
      ControlSettingsTxtheaderBinding txtHeader_binding = ControlSettingsTxtheaderBinding.bind(txtHeader);

      return new LayoutSettingsBottomlistvaluesBinding((LinearLayout) rootView, pnlValues, stubViewEdit,
          txtHeader_binding);
    }
    // Only a break reaches here; getResourceName turns the id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
