/*
 * Binds the club association item layout, R.layout.fragment_club_association_item, to its
 * FrameLayout root plus a RecyclerView and a ControlTextView. inflate builds the tree and bind
 * looks up both children. bind returns a binding only when both exist and otherwise throws, naming
 * the first missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentClubAssociationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewApproveAll;

  /**
   * Only bind calls this, passing views it has already checked against null.
   */
  private FragmentClubAssociationItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView viewApproveAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewApproveAll = viewApproveAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubAssociationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubAssociationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching below keeps the value bound equal to
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_club_association_item, parent, false);
    // Requires a non-null parent whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubAssociationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The layout ID is recycler_view while the field is recyclerView, so renaming the ID means
      // updating this reference. Because it is checked first, its absence is the one reported even
      // if viewApproveAll is also missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewApproveAll;
      ControlTextView viewApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewApproveAll == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException on this
      // cast.
      return new FragmentClubAssociationItemBinding((FrameLayout) rootView, recyclerView,
          viewApproveAll);
    }
    // Runs only after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
