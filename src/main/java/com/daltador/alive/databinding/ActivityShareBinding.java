/*
 * Binds the share screen layout: a LinearLayout root containing back and search ImageViews, an
 * AttractionsRecyclerView, a FrameLayout content panel and a LinearLayout header. The inflate
 * overloads create the tree and pass it to bind. bind resolves five children by ID in sequence,
 * reuses the root as pnlRoot, and constructs the binding once all are found. A child that cannot
 * be found stops binding with a NullPointerException carrying its resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AttractionsRecyclerView lvFreeChats;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull AttractionsRecyclerView lvFreeChats,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.lvFreeChats = lvFreeChats;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below instead of by the inflater, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Order matters for diagnostics: if both btnSearch and pnlHeader are missing, only btnSearch
      // is reported, because the break happens at the first failure.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lvFreeChats;
      AttractionsRecyclerView lvFreeChats = ViewBindings.findChildViewById(rootView, id);
      if (lvFreeChats == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // pnlRoot is the root itself, cast after all lookups succeed. A root other than a
      // LinearLayout throws ClassCastException only at this point.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      return new ActivityShareBinding((LinearLayout) rootView, btnBack, btnSearch, lvFreeChats,
          pnlContent, pnlHeader, pnlRoot);
    }
    // id holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
