/*
 * Wraps the activity_clubs_leader layout, giving typed access to a LinearLayout root and four
 * required children: a FrameLayout, two ImageViews and a nested LinearLayout. inflate builds the
 * tree and bind resolves each child by id under the root in declaration order. The private
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists.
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

public final class ActivityClubsLeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final ImageView viewAction;

  public final ImageView viewBack;

  public final LinearLayout viewTop;

  private ActivityClubsLeaderBinding(LinearLayout rootView, FrameLayout flContainer,
      ImageView viewAction, ImageView viewBack, LinearLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewAction = viewAction;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClubsLeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClubsLeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clubs_leader, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so callers that attach must
    // supply parent; the one-argument overload passes null with false and never reaches this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClubsLeaderBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups stop at the first null, so with viewAction and viewTop both absent only viewAction
    // is reported and viewTop is never searched.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a root of any other type makes this cast throw
      // ClassCastException.
      return new ActivityClubsLeaderBinding((LinearLayout) rootView, flContainer, viewAction,
          viewBack, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
