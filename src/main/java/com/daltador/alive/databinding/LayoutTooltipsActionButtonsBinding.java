/*
 * Binds a LinearLayout root holding two Buttons, btnNextAction and btnSkipTutorials. The inflate
 * overloads read the layout and hand its root to bind. bind finds both buttons in that order and
 * builds the binding only when both exist; otherwise it throws naming the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutTooltipsActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextAction;

  @NonNull
  public final Button btnSkipTutorials;

  /**
   * Private; bind is the only caller, after both buttons were found.
   */
  private LayoutTooltipsActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextAction, @NonNull Button btnSkipTutorials) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.btnSkipTutorials = btnSkipTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag decides whether addView attaches the root,
    // and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_tooltips_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipsActionButtonsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // If btnNextAction is found but btnSkipTutorials is not, id is left as R.id.btnSkipTutorials
    // and the message names it.
    missingId: {
      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.btnSkipTutorials;
      Button btnSkipTutorials = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTutorials == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTooltipsActionButtonsBinding((LinearLayout) rootView, btnNextAction,
          btnSkipTutorials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
