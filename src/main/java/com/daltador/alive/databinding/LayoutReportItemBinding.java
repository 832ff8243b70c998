/*
 * Binds one entry of layout_report_item: a CheckBox, two TextViews and a plain View under a
 * FrameLayout root. inflate builds the tree and calls bind, which looks up the four children in
 * order. bind throws naming the first one absent, and otherwise returns a holder whose fields all
 * point into the same tree.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbReport;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvText;

  /**
   * Typed only as View, so any widget with this id satisfies it.
   */
  @NonNull
  public final View viewLine;

  private LayoutReportItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbReport,
      @NonNull TextView tvDescription, @NonNull TextView tvText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbReport = cbReport;
    this.tvDescription = tvDescription;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If cbReport is present but
      // tvDescription is absent, id is R.id.tvDescription when the block is left, and tvText and
      // viewLine are never searched.
      id = R.id.cbReport;
      CheckBox cbReport = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReport == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // There is no cast here, so whatever view carries this id is accepted, and only its absence
      // leads to the throw.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all four children were found. The FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new LayoutReportItemBinding((FrameLayout) rootView, cbReport, tvDescription, tvText,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
