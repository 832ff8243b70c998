/*
 * Binds activity_profile, whose FrameLayout root is exposed both as the private rootView and as
 * the public viewContainer, plus a pnlContent FrameLayout found below it. Either inflate overload
 * builds the tree and passes it to bind. bind requires pnlContent and throws a
 * NullPointerException naming it if that child is not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Only bind calls this, and the rootView and viewContainer it passes are the same object.
   */
  private ActivityProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pnlContent,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent just provides layout parameters, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // viewContainer is the root cast to FrameLayout, not a search result, so pnlContent is the
      // only view that needs a null check.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ActivityProfileBinding((FrameLayout) rootView, pnlContent, viewContainer);
    }
    // Only one lookup comes before this point, so id can only be R.id.pnlContent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
