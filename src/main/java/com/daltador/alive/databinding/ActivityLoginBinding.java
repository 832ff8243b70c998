/*
 * Gives typed access to the activity_login layout: a CoordinatorLayout root with a fragment panel,
 * an included section wrapped in its own binding, and a RelativeLayout. inflate builds the layout
 * and hands its root to bind. bind checks the children in order and passes the included view to
 * the nested binding's bind. It throws a NullPointerException naming the first missing ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltador.alive.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  /**
   * Holds a nested binding object rather than a view, so the included section's views are reached
   * through it.
   */
  @NonNull
  public final LayoutFacadeaccestoservicesBinding progressLayout;

  @NonNull
  public final RelativeLayout viewRefText;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pnlFragment,
      @NonNull LayoutFacadeaccestoservicesBinding progressLayout,
      @NonNull RelativeLayout viewRefText) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
    this.progressLayout = progressLayout;
    this.viewRefText = viewRefText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlFragment;
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Looked up as a plain View, because the included section's root type is handled by the
      // nested binding rather than checked here.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Runs before viewRefText is checked, so any exception thrown by the nested bind comes
      // before a missing viewRefText could be reported.
      LayoutFacadeaccestoservicesBinding binding_progressLayout = LayoutFacadeaccestoservicesBinding.bind(progressLayout);

      id = R.id.viewRefText;
      RelativeLayout viewRefText = ViewBindings.findChildViewById(rootView, id);
      if (viewRefText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, pnlFragment,
          binding_progressLayout, viewRefText);
    }
    // id still holds the lookup that broke out of the block, for example R.id.viewRefText, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
