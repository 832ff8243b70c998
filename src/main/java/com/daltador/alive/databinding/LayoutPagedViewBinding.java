/*
 * Wraps the inflated layout_paged_view hierarchy, a LinearLayout root holding a content frame, a
 * tab strip with two tabs, their two selector views and two title texts, in one object whose final
 * fields point straight at those views. Callers either use one of the two inflate methods, which
 * create the root and hand it to bind, or pass an already inflated root to bind themselves. bind
 * resolves every child once, so later code reads fields instead of searching the tree again.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutPagedViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlTabs;

  @NonNull
  public final LinearLayout tabRewards;

  @NonNull
  public final View tabSelector1;

  @NonNull
  public final View tabSelector2;

  @NonNull
  public final LinearLayout tabTransactions;

  @NonNull
  public final TextView txtTitleRewards;

  @NonNull
  public final TextView txtTitleTransactions;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutPagedViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout pnlContent,
      @NonNull LinearLayout pnlTabs, @NonNull LinearLayout tabRewards, @NonNull View tabSelector1,
      @NonNull View tabSelector2, @NonNull LinearLayout tabTransactions,
      @NonNull TextView txtTitleRewards, @NonNull TextView txtTitleTransactions) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlTabs = pnlTabs;
    this.tabRewards = tabRewards;
    this.tabSelector1 = tabSelector1;
    this.tabSelector2 = tabSelector2;
    this.tabTransactions = tabTransactions;
    this.txtTitleRewards = txtTitleRewards;
    this.txtTitleTransactions = txtTitleTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached hierarchy: with a null parent the inflater has no parent to take layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static LayoutPagedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static LayoutPagedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs, rather than parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_paged_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagedViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the identifier being searched for
    // when a break skips past the return.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if pnlTabs is absent,
    // pnlContent has already been found but id holds R.id.pnlTabs, and that is the view the
    // exception reports.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlTabs;
      LinearLayout pnlTabs = ViewBindings.findChildViewById(rootView, id);
      if (pnlTabs == null) {
        break missingId;
      }

      id = R.id.tabRewards;
      LinearLayout tabRewards = ViewBindings.findChildViewById(rootView, id);
      if (tabRewards == null) {
        break missingId;
      }

      id = R.id.tabSelector1;
      View tabSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector1 == null) {
        break missingId;
      }

      id = R.id.tabSelector2;
      View tabSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector2 == null) {
        break missingId;
      }

      id = R.id.tabTransactions;
      LinearLayout tabTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tabTransactions == null) {
        break missingId;
      }

      id = R.id.txtTitleRewards;
      TextView txtTitleRewards = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRewards == null) {
        break missingId;
      }

      id = R.id.txtTitleTransactions;
      TextView txtTitleTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTransactions == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutPagedViewBinding((LinearLayout) rootView, pnlContent, pnlTabs, tabRewards,
          tabSelector1, tabSelector2, tabTransactions, txtTitleRewards, txtTitleTransactions);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
