/*
 * Binds the layout_pk_zoom resource, a FrameLayout root with two CircularImageView avatars, one
 * for the main side and one for the customer side. inflate builds the tree and passes its root to
 * bind. bind looks up both children and either returns a binding with non-null fields or throws
 * NullPointerException naming the absent id.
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

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutPkZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both avatar fields use CircularImageView from the siyamed shapeimageview library. A plain
   * ImageView under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final CircularImageView ivAvatarCustomer;

  @NonNull
  public final CircularImageView ivAvatarMain;

  private LayoutPkZoomBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatarCustomer, @NonNull CircularImageView ivAvatarMain) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_pk_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkZoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // ivAvatarCustomer is checked first, so if both ids are missing the message names
    // ivAvatarCustomer.
    missingId: {
      id = R.id.ivAvatarCustomer;
      CircularImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircularImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass.
      return new LayoutPkZoomBinding((FrameLayout) rootView, ivAvatarCustomer, ivAvatarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
