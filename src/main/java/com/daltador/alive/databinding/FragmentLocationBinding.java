/*
 * Binds the fragment_location layout: a RelativeLayout root holding nine required descendants of
 * several widget types, among them ImageViews, a RecyclerView, a ControlKeyboardDetector, a
 * HudRootView and a ControlSearchCompleteTextView. inflate only produces the view tree and hands
 * it to bind. bind fetches all nine children by id in a fixed sequence and constructs the binding
 * only after every one is found. A failed lookup leaves no partial object: bind throws instead,
 * naming the missing id, so each public field is non-null for the life of a binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot. Unlike the child views, it is reachable only through that
   * getter.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlSearch;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  private FragmentLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView img, @NonNull ImageView imgCancel,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull RecyclerView list,
      @NonNull LinearLayout pnlHeader, @NonNull HudRootView pnlHudRoot,
      @NonNull RelativeLayout pnlSearch, @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.img = img;
    this.imgCancel = imgCancel;
    this.keyboardDetector = keyboardDetector;
    this.list = list;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlSearch = pnlSearch;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while returning
    // the inflated root rather than parent. Attaching is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookup order matters: if both img and list are absent, the break after img fires first, and
    // only img's id reaches the exception message.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlSearch;
      RelativeLayout pnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (pnlSearch == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a root that is not a
      // RelativeLayout surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentLocationBinding((RelativeLayout) rootView, btnBack, img, imgCancel,
          keyboardDetector, list, pnlHeader, pnlHudRoot, pnlSearch, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
