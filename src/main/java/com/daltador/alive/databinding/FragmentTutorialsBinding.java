/*
 * Binds the tutorials layout to typed view references. Both inflate overloads build the tree from
 * R.layout.fragment_tutorials and pass its root to bind. bind finds five required children and
 * stores them, with the root, in a final instance. Callers can also call bind directly on a tree
 * they already inflated; either way a missing id ends in the same NullPointerException. Each call
 * returns a new, independent instance.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentTutorialsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of any other
   * class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView listTutorials;

  @NonNull
  public final RelativeLayout placeHolder;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ViewStub viewStubProgressInProcess;

  /**
   * Private, so only bind creates instances, and only after every child lookup has returned
   * non-null.
   */
  private FragmentTutorialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView listTutorials, @NonNull RelativeLayout placeHolder,
      @NonNull LinearLayout pnlHeader, @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listTutorials = listTutorials;
    this.placeHolder = placeHolder;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens only through the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listTutorials;
      ListView listTutorials = ViewBindings.findChildViewById(rootView, id);
      if (listTutorials == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a non-LinearLayout root throws
      // ClassCastException, not the missing-view error.
      return new FragmentTutorialsBinding((LinearLayout) rootView, btnBack, listTutorials,
          placeHolder, pnlHeader, viewStubProgressInProcess);
    }
    // For example "com.daltador.alive:id/btnBack" when btnBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
