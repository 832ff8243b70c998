/*
 * Binds the views of the activity_club_association layout, including a Material AppBarLayout, to
 * typed fields. inflate builds the tree from that layout and forwards its root to bind, which
 * finds four children by id in a fixed sequence. If all four are present, the private constructor
 * stores them with the root; otherwise bind throws a NullPointerException naming the first id not
 * found.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityClubAssociationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final FrameLayout pnlHeader;

  public final ImageView viewBack;

  /**
   * The layout's view with this id must be an AppBarLayout or a subclass, since the generic lookup
   * result is cast on assignment in bind and fails with ClassCastException for any other type.
   */
  public final AppBarLayout viewTop;

  private ActivityClubAssociationBinding(LinearLayout rootView,
      FrameLayout flContainer, FrameLayout pnlHeader, ImageView viewBack,
      AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClubAssociationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClubAssociationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; addView below attaches only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_club_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClubAssociationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // viewTop is looked up last, so it is reported only when flContainer, pnlHeader and viewBack
      // were all found.
      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityClubAssociationBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewBack, viewTop);
    }
    // Turns the int id back into its resource name so the message names the view; for example, a
    // missing viewTop yields a name ending in id/viewTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
