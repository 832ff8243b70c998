/*
 * Wraps the vocabulary header layout: a LinearLayout root with an expand/collapse image and a name
 * text view. inflate builds the tree and delegates to bind, which looks up the two children by ID
 * and fails fast when either is missing. The pnlTop field is the root itself rather than a child,
 * so pnlTop and getRoot() return the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVocabheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ControlTextView txtName;

  private LayoutVocabheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpandCollapse, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so that attaching is controlled only by attachToParent. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_vocabheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabheaderBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so that after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // pnlTop needs no lookup and no null check. Its ID sits on the root, and findChildViewById
      // searches only below rootView, so the root itself is reused here.
      LinearLayout pnlTop = (LinearLayout) rootView;

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new LayoutVocabheaderBinding((LinearLayout) rootView, imgExpandCollapse, pnlTop,
          txtName);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
