/*
 * Binds the fragment_pk_invite_center_page layout, a FrameLayout root, to a refresh container, a
 * list and a nested binding for an included empty-state layout. inflate builds the tree and calls
 * bind. bind finds each required view by id. For the included view it delegates to
 * LayoutPkListEmptyBinding.bind and stores the nested binding instead of the raw view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;

public final class FragmentPkInviteCenterPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Holds the binding object of the included layout, not a View, so its children are reached
   * through this field.
   */
  @NonNull
  public final LayoutPkListEmptyBinding viewEmpty;

  private FragmentPkInviteCenterPageBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvContent,
      @NonNull LayoutPkListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvContent = rvContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back. A non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pk_invite_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkInviteCenterPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshView;
      SwipeRefreshLayout refreshView =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // These resource ids use underscores (rv_content, view_empty) while the fields use camel
      // case, so renaming one side does not rename the other.
      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Taken as a plain View so it can be handed to the nested binding below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Only runs after the null check, so the nested bind always gets a found view.
      LayoutPkListEmptyBinding binding_viewEmpty = LayoutPkListEmptyBinding.bind(viewEmpty);

      return new FragmentPkInviteCenterPageBinding((FrameLayout) rootView, refreshView, rvContent,
          binding_viewEmpty);
    }
    // Names the failed id; only reached through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
