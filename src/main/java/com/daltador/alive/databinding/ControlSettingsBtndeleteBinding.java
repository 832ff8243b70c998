/*
 * Wraps the control_settings_btndelete layout, whose root is a single ImageView exposed both as
 * the root and as btnDelete.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class ControlSettingsBtndeleteBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView btnDelete;

  private ControlSettingsBtndeleteBinding(@NonNull ImageView rootView,
      @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_btndelete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsBtndeleteBinding bind(@NonNull View rootView) {
    // A null argument would otherwise get through, since casting null to ImageView succeeds and no
    // lookup dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnDelete is the root itself, so whatever is set on it applies to the whole inflated layout.
    // A root that is not an ImageView throws ClassCastException.
    ImageView btnDelete = (ImageView) rootView;

    return new ControlSettingsBtndeleteBinding((ImageView) rootView, btnDelete);
  }
}
