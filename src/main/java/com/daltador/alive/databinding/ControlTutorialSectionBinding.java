/*
 * Binds the tutorial section layout, a LinearLayout root with one required LinearLayout child,
 * pnlCategorySubItems. inflate builds control_tutorial_section and hands it to bind, which finds
 * that child by id. bind either returns a binding holding both views or throws a
 * NullPointerException that names the missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class ControlTutorialSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This view is found by id in bind rather than taken from rootView.
   */
  public final LinearLayout pnlCategorySubItems;

  private ControlTutorialSectionBinding(LinearLayout rootView,
      LinearLayout pnlCategorySubItems) {
    this.rootView = rootView;
    this.pnlCategorySubItems = pnlCategorySubItems;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlTutorialSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTutorialSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params from
    // it without attaching the view.
    View root = inflater.inflate(R.layout.control_tutorial_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTutorialSectionBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pnlCategorySubItems;
      LinearLayout pnlCategorySubItems =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlCategorySubItems == null) {
        break missingId;
      }

      return new ControlTutorialSectionBinding((LinearLayout) rootView, pnlCategorySubItems);
    }
    // This line is reached only through break missingId, so id here is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
