/*
 * Binds layout_settings_value_verified: an ImageView named img and a TextView under a LinearLayout
 * root. inflate hands the new root to bind, which finds img and then txtValue. It throws with the
 * resource name of whichever is missing first.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutSettingsValueVerifiedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView img;

  public final TextView txtValue;

  private LayoutSettingsValueVerifiedBinding(LinearLayout rootView, ImageView img,
      TextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.txtValue = txtValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueVerifiedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueVerifiedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root itself. Parent only contributes layout params
    // unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.layout_settings_value_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueVerifiedBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If rootView has neither child, the message names img, since img is checked first.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The binding keeps the views found here and never looks them up again, so views replaced in
      // rootView later are not reflected.
      return new LayoutSettingsValueVerifiedBinding((LinearLayout) rootView, img, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
