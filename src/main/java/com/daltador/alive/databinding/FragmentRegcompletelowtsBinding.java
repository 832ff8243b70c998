/*
 * Gives typed access to four TextViews in the regcompletelowts fragment layout, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which finds each
 * TextView in order and hands them to the private constructor. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentRegcompletelowtsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtLowTSInfo;

  private FragmentRegcompletelowtsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView btnSkip, @NonNull TextView txtHeader,
      @NonNull TextView txtLowTSInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.txtHeader = txtHeader;
    this.txtLowTSInfo = txtLowTSInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is never attached here, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_regcompletelowts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just attempted, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtLowTSInfo;
      TextView txtLowTSInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLowTSInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRegcompletelowtsBinding((LinearLayout) rootView, btnNext, btnSkip,
          txtHeader, txtLowTSInfo);
    }
    // For example, if only txtLowTSInfo is absent, id equals R.id.txtLowTSInfo and the message
    // ends with id/txtLowTSInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
