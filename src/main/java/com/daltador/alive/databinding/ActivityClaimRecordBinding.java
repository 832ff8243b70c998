/*
 * Binds the activity_claim_record layout to public final fields: a LinearLayout root, a header
 * frame, a back image and a container frame. inflate creates the tree, and bind looks up the three
 * children by id. bind throws with the name of the first missing child; otherwise the private
 * constructor stores them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class ActivityClaimRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final FrameLayout pnlHeader;

  public final ImageView viewBack;

  private ActivityClaimRecordBinding(LinearLayout rootView,
      FrameLayout flContainer, FrameLayout pnlHeader,
      ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClaimRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClaimRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params only. addView attaches afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_claim_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClaimRecordBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // flContainer is checked first, so a layout missing both it and pnlHeader reports
      // flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout passes all lookups and
      // then fails with ClassCastException.
      return new ActivityClaimRecordBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
