/*
 * Binds activity_recharge, a LinearLayout root whose required children are a FrameLayout
 * flContainer, a FrameLayout pnlHeader, an ImageView viewBack and a Material AppBarLayout viewTop.
 * Either inflate overload builds the tree and passes it to bind. bind resolves the children in
 * that fixed order. It aborts at the first missing one with a NullPointerException carrying its
 * resource name, so every field of a returned binding is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final AppBarLayout viewTop;

  /**
   * Private; only bind creates instances, after all four lookups have succeeded.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader, @NonNull ImageView viewBack,
      @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that attaching happens only below; asking to attach
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so id always matches the lookup that just
      // failed; if pnlHeader is missing, the message names pnlHeader even though flContainer was
      // found.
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

      id = R.id.viewTop;
      // The result is cast to AppBarLayout to match the declared type, so a view with id viewTop
      // of another class throws ClassCastException instead of taking the missing-view path.
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, flContainer, pnlHeader, viewBack,
          viewTop);
    }
    // Reached only by a break; the name comes from the root's resources, which use the same
    // resource table as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
