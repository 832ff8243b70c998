/*
 * Wraps the fragment_tpguide3 layout in a typed object holding two ControlTextView buttons, a
 * RelativeLayout button panel, two LinearLayout panels and a ScrollView, with the root kept as a
 * RelativeLayout. Both inflate overloads end in bind, which finds the six required children by id
 * in the order written. It builds the object only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTpguide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnDownloadLater;

  @NonNull
  public final ControlTextView btnDownloadNow;

  @NonNull
  public final RelativeLayout pnlButtons;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ScrollView scrollView;

  private FragmentTpguide3Binding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnDownloadLater, @NonNull ControlTextView btnDownloadNow,
      @NonNull RelativeLayout pnlButtons, @NonNull LinearLayout pnlContent,
      @NonNull LinearLayout pnlHeader, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnDownloadLater = btnDownloadLater;
    this.btnDownloadNow = btnDownloadNow;
    this.pnlButtons = pnlButtons;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpguide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to lend layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpguide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects. When
    // attachToParent is true the root is added afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tpguide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpguide3Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Example: with btnDownloadLater present and btnDownloadNow absent, the block exits after the
    // second lookup with id still R.id.btnDownloadNow, and the panels are never searched.
    missingId: {
      id = R.id.btnDownloadLater;
      ControlTextView btnDownloadLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadLater == null) {
        break missingId;
      }

      id = R.id.btnDownloadNow;
      ControlTextView btnDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadNow == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All six children were found; the root cast requires the given view to be a RelativeLayout.
      return new FragmentTpguide3Binding((RelativeLayout) rootView, btnDownloadLater, btnDownloadNow,
          pnlButtons, pnlContent, pnlHeader, scrollView);
    }
    // Runs only after a break; the resource name makes the failure identify which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
