/*
 * Binds the control_imgtxtvalue layout to typed fields for an image, a value panel, a progress bar
 * and two text views under a RelativeLayout root. inflate produces the view tree and gives its
 * root to bind. bind resolves the five children in declaration order. It returns a binding only
 * when all five exist, and otherwise throws naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImgtxtvalueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  public final ControlTextView txtValue;

  /**
   * Private, so every field is non-null by construction: only bind calls this, after all lookups
   * succeed.
   */
  private ControlImgtxtvalueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout pnlValue, @NonNull ProgressBar progress, @NonNull ControlTextView txt,
      @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.pnlValue = pnlValue;
    this.progress = progress;
    this.txt = txt;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImgtxtvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImgtxtvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when parent is given, because attach is false here. It is
    // added to parent afterwards only if attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.control_imgtxtvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImgtxtvalueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both progress and txt are absent the exception reports progress,
    // the earlier one.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new ControlImgtxtvalueBinding((RelativeLayout) rootView, img, pnlValue, progress, txt,
          txtValue);
    }
    // Turns the failing id into its resource name, such as com.daltador.alive:id/pnlValue, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
