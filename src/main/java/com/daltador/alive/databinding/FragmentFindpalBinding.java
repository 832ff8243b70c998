/*
 * Binds the fragment_findpal layout, a RelativeLayout root with header controls, a profile list,
 * an info text and a ViewStub. The inflate overloads build the tree and pass it to bind. bind
 * finds seven required children in a fixed order and creates the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentFindpalBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot. pnlRoot is a separate LinearLayout found by id
   * inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final AttractionsRecyclerView listProfiles;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final TextView txtInfo;

  /**
   * Refers to the stub as found at bind time. After ViewStub.inflate replaces the stub in the
   * hierarchy, this field still points to the stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub viewStubTsFindPal;

  private FragmentFindpalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFilter, @NonNull AttractionsRecyclerView listProfiles,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlRoot, @NonNull TextView txtInfo,
      @NonNull ViewStub viewStubTsFindPal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.listProfiles = listProfiles;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.txtInfo = txtInfo;
    this.viewStubTsFindPal = viewStubTsFindPal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching is done by addView below, which requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_findpal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each failed check breaks out with id holding the failing view's id. For example, a missing
    // viewStubTsFindPal leaves id at R.id.viewStubTsFindPal after the six earlier lookups succeed.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      AttractionsRecyclerView listProfiles = ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlRoot;
      LinearLayout pnlRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoot == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.viewStubTsFindPal;
      ViewStub viewStubTsFindPal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTsFindPal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentFindpalBinding((RelativeLayout) rootView, btnBack, btnFilter, listProfiles,
          pnlHeader, pnlRoot, txtInfo, viewStubTsFindPal);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
